/*
 * Robolectric tests of RealmController's queries over folders (SubjectModel), cards (HistoryModel)
 * and Setting rows. Each test starts from the store left by TestStore.reset, which holds only the
 * History folder with id 0. Folders and cards are added through the TestStore helpers, and results
 * are compared as lists of ids or timestamps.
 */
package best.translator.alllanguage;

import best.translator.alllanguage.models.Setting;
import best.translator.alllanguage.models.realmmodel.HistoryModel;
import best.translator.alllanguage.models.realmmodel.SubjectModel;
import best.translator.alllanguage.realm.RealmController;
import best.translator.alllanguage.realm.RealmKey;

import io.realm.Realm;
import io.realm.Sort;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RealmControllerTest {
    private RealmController mController;

    @Before
    public void setUp() {
        // Keeps the controller that reset returns, the same one the TestStore helpers reach
        // through getInstance.
        mController = TestStore.reset();
    }

    /**
     * clearAll empties the folders, the History folder (id 0) is made only once (a second call would
     * empty it), new folder ids follow the highest stored id, and lookups and filters see the store.
     */
    @Test
    public void folderIdsCountsAndLookups() {
        // This clears the History folder too, and on an empty table the next id is 1.
        mController.clearAll(SubjectModel.class);
        assertEquals(1, mController.getNextId(SubjectModel.class));
        assertFalse(mController.isExist(SubjectModel.class));
        assertEquals(0, mController.countObject(SubjectModel.class));

        // The card is added between the two calls; the folder count stays at 1 and the card
        // survives, so the second call left History untouched.
        mController.createHistoryIfNeeded();
        TestStore.addCard(0, 100, "one", "un", false);
        mController.createHistoryIfNeeded();
        assertEquals(1, mController.countObject(SubjectModel.class));
        SubjectModel history = (SubjectModel) mController.getSingleObject(SubjectModel.class, 0);
        assertEquals("History", history.getTitle());
        assertEquals(1, history.getHistoryList().size());
        TestStore.addFolder(3, "Verbs");
        SubjectModel nouns = TestStore.addFolder(5, "Nouns");
        // Stored ids are 0, 3 and 5, so the next id is the highest plus one: 6.
        assertEquals(6, mController.getNextId(SubjectModel.class));
        assertTrue(mController.isExist(SubjectModel.class));
        assertEquals(3, mController.countObject(SubjectModel.class));
        assertEquals("Nouns", ((SubjectModel) mController.getSingleObject(SubjectModel.class, 5)).getTitle());
        // No folder has id 4, so the lookup gives null.
        assertNull(mController.getSingleObject(SubjectModel.class, 4));
        // Among ids 0, 3 and 5, filtering on id with the value 3 returns only folder 5.
        assertEquals(Arrays.asList(5), folderIds(mController.getAllFilter(SubjectModel.class, "id", 3)));
        assertEquals(Arrays.asList(0, 3, 5), folderIds(mController.getAllSortList(SubjectModel.class, "id", Sort.ASCENDING)));
        assertEquals(Arrays.asList(5, 3, 0), folderIds(mController.getAllSortList(SubjectModel.class, "id", Sort.DESCENDING)));

        Realm realm = mController.getRealm();
        realm.beginTransaction();
        // Deleting folder 5 leaves 3 as the highest id, so the next id falls back to 4; ids of
        // deleted rows are used again.
        nouns.deleteFromRealm();
        realm.commitTransaction();
        assertEquals(4, mController.getNextId(SubjectModel.class));
    }

    /** A folder's cards come newest first, and favorites are those of the History folder only. */
    @Test
    public void cardsByOwnerNewestFirstAndFavorites() {
        // Folder 0 is the History folder from reset; folder 1 is added here so that one favorite
        // card sits outside History.
        TestStore.addFolder(1, "Words");
        TestStore.addCard(0, 100, "one", "un", true);
        TestStore.addCard(0, 300, "three", "trois", false);
        TestStore.addCard(0, 200, "two", "deux", true);
        TestStore.addCard(1, 400, "four", "quatre", true);

        // The timestamps are stored in the order 100, 300, 200 and read back newest first as 300,
        // 200, 100; folder 1 holds only 400.
        assertEquals(Arrays.asList(300L, 200L, 100L), stamps(mController.getAllByOwnerSortList(HistoryModel.class, 0, "createAtTimeStamp", Sort.DESCENDING)));
        assertEquals(Arrays.asList(400L), stamps(mController.getAllByOwnerSortList(HistoryModel.class, 1, "createAtTimeStamp", Sort.DESCENDING)));
        // Favorites 100 and 200 come from History; 400 is a favorite too but lives in folder 1, so
        // it is left out.
        List<Long> favorites = stamps(mController.querryObjectWithBooleanValueByOwner(HistoryModel.class, 0, "isFavories", true));
        // Sorted here because the query's order is not part of what is checked.
        favorites.sort(null);
        assertEquals(Arrays.asList(100L, 200L), favorites);
    }

    /** Settings are found by a part of their key, as the ad screens look up their ids. */
    @Test
    public void settingsFoundByKeyPart() {
        Realm realm = mController.getRealm();
        realm.beginTransaction();
        for (String key : new String[]{RealmKey.ADMOB_BANNER_ID, RealmKey.ADMOB_INTERSTITIAL_ID, RealmKey.FAN_Ads_id_interstitial_language_activity}) {
            Setting setting = new Setting();
            // Each id is read inside the open transaction, after the previous copy, so the three
            // rows get different ids.
            setting.setId(mController.getNextId(Setting.class));
            setting.setSetting_key(key);
            realm.copyToRealm(setting);
        }
        realm.commitTransaction();

        // The test expects exactly two of the three keys to contain "Admob_", and a full key to
        // match only its own row.
        assertEquals(2, mController.querryObject(Setting.class, RealmKey.SETTING_KEY, "Admob_").size());
        assertEquals(RealmKey.ADMOB_BANNER_ID, ((Setting) mController.querryObject(Setting.class, RealmKey.SETTING_KEY, RealmKey.ADMOB_BANNER_ID).first()).getSetting_key());
        assertEquals(0, mController.querryObject(Setting.class, RealmKey.SETTING_KEY, "missing").size());
    }

    private static List<Integer> folderIds(List<?> folders) {
        List<Integer> ids = new ArrayList<>();
        for (Object folder : folders) {
            ids.add(((SubjectModel) folder).getId());
        }
        return ids;
    }

    private static List<Long> stamps(List<?> cards) {
        List<Long> stamps = new ArrayList<>();
        for (Object card : cards) {
            stamps.add(((HistoryModel) card).getCreateAtTimeStamp());
        }
        return stamps;
    }
}
