// Stand-in for the interface Realm's annotation processor generates for realmmodel.HistoryModel.
package io.realm;

/**
 * The backlink "owner" has a getter only: the store fills it, nothing else sets it.
 */
public interface best_translator_alllanguage_models_realmmodel_HistoryModelRealmProxyInterface {
    String realmGet$fromLangCode();
    void realmSet$fromLangCode(String value);
    String realmGet$fromLangText();
    void realmSet$fromLangText(String value);
    String realmGet$toLangCode();
    void realmSet$toLangCode(String value);
    String realmGet$toLangText();
    void realmSet$toLangText(String value);
    String realmGet$fromText();
    void realmSet$fromText(String value);
    String realmGet$toText();
    void realmSet$toText(String value);
    boolean realmGet$isFavories();
    void realmSet$isFavories(boolean value);
    boolean realmGet$mIsBackVisible();
    void realmSet$mIsBackVisible(boolean value);
    long realmGet$createAtTimeStamp();
    void realmSet$createAtTimeStamp(long value);
    RealmResults realmGet$owner();
}
