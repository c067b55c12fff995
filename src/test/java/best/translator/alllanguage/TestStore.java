package best.translator.alllanguage;

import best.translator.alllanguage.models.Setting;
import best.translator.alllanguage.models.realmmodel.HistoryModel;
import best.translator.alllanguage.models.realmmodel.SubjectModel;
import best.translator.alllanguage.realm.RealmController;

import io.realm.Realm;

import org.robolectric.RuntimeEnvironment;

/**
 * The store lives for the whole test run, so each test starts from a fresh install's store: empty
 * but for the History folder.
 */
public final class TestStore {

    public static RealmController reset() {
        RealmController controller = RealmController.with(RuntimeEnvironment.getApplication());
        controller.clearAll(HistoryModel.class);
        controller.clearAll(SubjectModel.class);
        controller.clearAll(Setting.class);
        controller.createHistoryIfNeeded();
        return controller;
    }

    /**
     * Stores a card in a folder the way the app does: the card first, then the folder's link to it.
     */
    public static HistoryModel addCard(int folderId, long createAt, String fromText, String toText, boolean favorite) {
        RealmController controller = RealmController.getInstance();
        Realm realm = controller.getRealm();
        HistoryModel card = new HistoryModel("en", "English", fromText, "fr", "French", toText);
        card.setCreateAtTimeStamp(createAt);
        card.setFavories(favorite);
        realm.beginTransaction();
        card = realm.copyToRealm(card);
        ((SubjectModel) controller.getSingleObject(SubjectModel.class, folderId)).getHistoryList().add(card);
        realm.commitTransaction();
        return card;
    }

    public static SubjectModel addFolder(int id, String title) {
        Realm realm = RealmController.getInstance().getRealm();
        realm.beginTransaction();
        SubjectModel folder = realm.createObject(SubjectModel.class, id);
        folder.setTitle(title);
        realm.commitTransaction();
        return folder;
    }
}
