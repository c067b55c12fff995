/*
 * Stores one setting as a Realm record, named by a setting_key string and holding an int value, a
 * string value and an option string. The public getters and setters call the realmGet$ and
 * realmSet$ accessors, so a Realm proxy subclass can redirect them to the database while an
 * unmanaged instance uses the plain fields.
 */
package best.translator.alllanguage.models;

import io.realm.RealmObject;
import io.realm.best_translator_alllanguage_models_SettingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Setting extends RealmObject implements best_translator_alllanguage_models_SettingRealmProxyInterface {
    /**
     * RealmController.getNextId reads the maximum of a field named id, so this field must keep
     * that name for new settings to get increasing ids.
     */
    private int id;
    /*
    setting_key: type key
    setting_int_values: setting value int
    setting_string_values: setting value string
    setting_option_string: option for setting
     */
    private String setting_key, setting_string_values,setting_option_string;
    /**
     * Defaults to 0 when never set, so a 0 cannot tell an unset value apart from a stored zero.
     */
    private int  setting_int_values;

    /**
     * On a managed proxy instance the object context is injected first, so later accessor calls
     * reach the Realm row instead of these fields.
     */
    public Setting() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    /**
     * Each accessor pair goes through its realmGet$ or realmSet$ counterpart below rather than
     * touching the field, which is what lets a proxy override the storage.
     */
    public String getSetting_key() {
        return realmGet$setting_key();
    }

    public void setSetting_key(String setting_key) {
        realmSet$setting_key(setting_key);
    }

    public String getSetting_string_values() {
        return realmGet$setting_string_values();
    }

    public void setSetting_string_values(String setting_string_values) {
        realmSet$setting_string_values(setting_string_values);
    }

    public int getSetting_int_values() {
        return realmGet$setting_int_values();
    }

    public void setSetting_int_values(int setting_int_values) {
        realmSet$setting_int_values(setting_int_values);
    }

    public String getSetting_option_string() {
        return realmGet$setting_option_string();
    }

    public void setSetting_option_string(String setting_option_string) {
        realmSet$setting_option_string(setting_option_string);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$setting_int_values() {
        return setting_int_values;
    }

    @Override
    public String realmGet$setting_key() {
        return setting_key;
    }

    @Override
    public String realmGet$setting_option_string() {
        return setting_option_string;
    }

    @Override
    public String realmGet$setting_string_values() {
        return setting_string_values;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public void realmSet$setting_int_values(int value) {
        this.setting_int_values = value;
    }

    @Override
    public void realmSet$setting_key(String value) {
        this.setting_key = value;
    }

    @Override
    public void realmSet$setting_option_string(String value) {
        this.setting_option_string = value;
    }

    @Override
    public void realmSet$setting_string_values(String value) {
        this.setting_string_values = value;
    }
}
