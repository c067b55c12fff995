// Stand-in for the interface Realm's annotation processor generates for realmmodel.SubjectModel.
package io.realm;

import best.translator.alllanguage.models.realmmodel.HistoryModel;

public interface best_translator_alllanguage_models_realmmodel_SubjectModelRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$title();
    void realmSet$title(String value);
    RealmList<HistoryModel> realmGet$historyList();
    void realmSet$historyList(RealmList<HistoryModel> value);
}
