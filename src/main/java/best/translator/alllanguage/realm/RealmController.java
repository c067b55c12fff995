/*
 * Wraps one Realm instance in a lazily created shared controller and offers generic queries by
 * class: counts, existence, lookup by id, substring search, filters on a linked owner's id, and
 * sorts. Each write runs in its own begin and commit transaction. One of the with methods must run
 * before getInstance returns anything.
 */
package best.translator.alllanguage.realm;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import best.translator.alllanguage.models.realmmodel.SubjectModel;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

public class RealmController {
    /**
     * A Realm instance is bound to the thread that opened it, so this controller works only on the
     * thread of the first with call.
     */
    private final Realm realm;
    private static RealmController instance;

    public RealmController(Application application) {
        realm = Realm.getDefaultInstance();
    }

    /**
     * Creates the shared controller on the first call only; later calls return it whatever is
     * passed. The fragment must be attached, since its activity is read.
     */
    public static RealmController with(Fragment fragment) {
        if (instance == null) {
            instance = new RealmController(fragment.getActivity().getApplication());
        }
        return instance;
    }

    public static RealmController with(Activity activity) {
        if (instance == null) {
            instance = new RealmController(activity.getApplication());
        }
        return instance;
    }

    public static RealmController with(Application application) {
        if (instance == null) {
            instance = new RealmController(application);
        }
        return instance;
    }

    /**
     * Returns null until one of the with methods has run.
     */
    public static RealmController getInstance() {
        return instance;
    }

    public Realm getRealm() {
        return realm;
    }

    public void refesh() {
        realm.refresh();
    }

    public void clearAll(Class<? extends RealmObject> type) {
        realm.beginTransaction();
        realm.delete(type);
        realm.commitTransaction();
    }

    /**
     * Adds one to the current maximum id: with ids 3, 7 and 5 the result is 8; an empty table
     * gives a null maximum and so 1. The class needs a numeric field named id.
     */
    public int getNextId(Class<? extends RealmObject> type){
        Number number  = realm.where(type).max("id");
        int nextId;
        if(number == null) {
            nextId = 1;
        } else {
            nextId = number.intValue() + 1;
        }
        return nextId;
    }

    /**
     * Inserts one default SubjectModel only when none exists, so the store holds at least one
     * subject afterwards.
     */
    public void createHistoryIfNeeded() {
        if (getAllObjects(SubjectModel.class).size() == 0) {
            SubjectModel subjectModel = new SubjectModel();
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(subjectModel);
            realm.commitTransaction();
        }
    }

    public RealmResults getAllObjects(Class<? extends RealmObject> type) {
        return realm.where(type).findAll();
    }

    public long countObject(Class<? extends RealmObject> type) {
        return realm.where(type).count();
    }

    public Boolean isExist(Class<? extends RealmObject> type) {
        return realm.where(type).findFirst() != null;
    }

    public Object getSingleObject(Class<? extends RealmObject> type, int id) {
        return realm.where(type).equalTo("id", id).findFirst();
    }

    /**
     * Keeps records whose string field contains the keyword as a substring.
     */
    public RealmResults querryObject(Class<? extends RealmObject> type, String fieldName, String keyword) {
        return realm.where(type).contains(fieldName, keyword).findAll();
    }

    public RealmResults querryObjectWithBooleanValueByOwner(Class<? extends RealmObject> type, int ownerID, String fieldName, boolean value) {
        return realm.where(type).equalTo("owner.id", ownerID).equalTo(fieldName, value).findAll();
    }

    /**
     * Keeps records whose field is strictly greater than sortTime, so equal values are left out.
     */
    public RealmResults getAllFilter(Class<? extends RealmObject> type, String fieldname, int sortTime) {
        return realm.where(type)
                .greaterThan(fieldname, sortTime)
                .findAll();
    }

    public RealmResults getAllSortList(Class<? extends RealmObject> type, String fieldname, Sort sort) {
        return realm.where(type)
                .findAll().sort(fieldname, sort);
    }

    public RealmResults getAllByOwnerSortList(Class<? extends RealmObject> type, int ownerID, String fieldname, Sort sort) {
        return realm.where(type)
                .equalTo("owner.id", ownerID)
                .findAll().sort(fieldname, sort);
    }
}
