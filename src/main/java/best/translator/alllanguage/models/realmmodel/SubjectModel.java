/*
 * Store model of a folder with a numeric key, a title and an ordered list of cards. The public
 * getters and setters go through the realmGet$ and realmSet$ methods. On a plain object these read
 * and write the fields directly, and a managed subclass can override them to reach the store.
 */
package best.translator.alllanguage.models.realmmodel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.best_translator_alllanguage_models_realmmodel_SubjectModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A flash-card folder; its historyList is what HistoryModel.owner links back from.
 */
public class SubjectModel extends RealmObject
        implements best_translator_alllanguage_models_realmmodel_SubjectModelRealmProxyInterface {
    /**
     * Id 0 is the History folder; other folders take RealmController.getNextId.
     */
    @PrimaryKey
    private int id;
    private String title;
    /**
     * Ordered list of cards; CreateFlashCardActivity adds each new card here inside its
     * transaction.
     */
    private RealmList<HistoryModel> historyList;

    /**
     * The defaults make the History folder, which RealmController.createHistoryIfNeeded stores as
     * is; createObject then overwrites the id for a new folder.
     */
    public SubjectModel() {
        // This check is true only for a managed proxy subclass, whose context must be injected
        // before the setters below run on it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(0);
        setTitle("History");
        // A plain object starts with an empty list, so getHistoryList does not return null before
        // anything is added.
        setHistoryList(new RealmList<HistoryModel>());
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public RealmList<HistoryModel> getHistoryList() {
        return realmGet$historyList();
    }

    public void setHistoryList(RealmList<HistoryModel> historyList) {
        realmSet$historyList(historyList);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public RealmList<HistoryModel> realmGet$historyList() {
        return historyList;
    }

    @Override
    public void realmSet$historyList(RealmList<HistoryModel> value) {
        this.historyList = value;
    }
}
