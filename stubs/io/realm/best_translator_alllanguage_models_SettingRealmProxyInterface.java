// Stand-in for the interface Realm's annotation processor generates for models.Setting.
package io.realm;

/**
 * Declares a getter and setter pair for each of five fields.
 */
public interface best_translator_alllanguage_models_SettingRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$setting_key();
    void realmSet$setting_key(String value);
    String realmGet$setting_string_values();
    void realmSet$setting_string_values(String value);
    String realmGet$setting_option_string();
    void realmSet$setting_option_string(String value);
    int realmGet$setting_int_values();
    void realmSet$setting_int_values(int value);
}
