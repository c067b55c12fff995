/*
 * Robolectric tests for HistoryActivity, the list of History's own entries (folder id 0). They
 * seed entries through TestStore and check the newest-first order and the row buttons for favorite
 * and speech. They also cover the edit mode entered from the toolbar menu, where rows show
 * checkboxes and a bottom toolbar offers select-all, favorite-all and delete. assertToolbar checks
 * the toolbar's two visibility states: select-all alone while nothing is ticked, and favorite plus
 * delete while something is. Every action is followed by a main-looper idle, and row measures and
 * lays out the list before each lookup.
 */
package best.translator.alllanguage;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import best.translator.alllanguage.activity.HistoryActivity;
import best.translator.alllanguage.models.realmmodel.HistoryModel;
import best.translator.alllanguage.models.realmmodel.SubjectModel;
import best.translator.alllanguage.realm.RealmController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Before
    public void setUp() {
        // Each test starts from the store state that TestStore.reset builds.
        TestStore.reset();
    }

    @After
    public void tearDown() {
        // Runs any tasks still queued on the main looper, so nothing posted during a test is left
        // pending when the next test resets the store.
        shadowOf(getMainLooper()).idle();
    }

    /** Saved translations list newest first, and can be favorited and spoken per row, then favorited and deleted in bulk. */
    @Test
    public void listsFavoritesAndDeletesEntries() {
        // Entries are added with timestamps 100, 300 and 200, so the order three, two, one comes
        // from the list's sort and not from the order of insertion.
        HistoryModel one = TestStore.addCard(0, 100, "one", "un", false);
        HistoryModel three = TestStore.addCard(0, 300, "three", "trois", false);
        HistoryModel two = TestStore.addCard(0, 200, "two", "deux", false);
        HistoryActivity activity = open();
        for (int i = 0; i < 3; i++) {
            TextView from = row(activity, i).findViewById(R.id.tvFromText);
            // The inline array gives the expected text for each position.
            assertEquals(new String[]{"three", "two", "one"}[i], from.getText().toString());
        }

        // Row 2 holds "one"; its favorite tap sets the flag, and the icon then comes from
        // ic_favorite, shown through getCreatedFromResId.
        click(row(activity, 2).findViewById(R.id.btnFavorite));
        assertTrue(one.isFavories());
        ImageView icon = row(activity, 2).findViewById(R.id.imgvFavorite);
        assertEquals(R.drawable.ic_favorite, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The speech tap on row 2 speaks its translation, "un", once the init listener is answered
        // with SUCCESS.
        click(row(activity, 2).findViewById(R.id.btnSpeech));
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("un", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // Edit mode shows the bottom toolbar and swaps each row's tool buttons for a checkbox.
        menuEdit(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomToolbar).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.btnCheckBoxLayoutContainer).getVisibility());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.toolLayoutContainer).getVisibility());
        click(row(activity, 0).findViewById(R.id.checkBox));
        click(row(activity, 1).findViewById(R.id.checkBox));
        // Once at least one row is ticked, select-all hides and favorite and delete show.
        assertToolbar(activity, View.GONE, View.VISIBLE);
        // Favorite-all marks the ticked rows and then leaves edit mode, so the bottom toolbar
        // hides.
        click(activity.findViewById(R.id.btnFavoriteAll));
        assertTrue(three.isFavories() && two.isFavories());
        assertEquals(View.GONE, activity.findViewById(R.id.bottomToolbar).getVisibility());

        // Edit mode again, with only row 2 ("one") ticked, so delete removes just that entry.
        menuEdit(activity);
        click(row(activity, 2).findViewById(R.id.checkBox));
        click(activity.findViewById(R.id.btnDelete));
        // The deleted entry leaves both the HistoryModel table and the list of the History folder,
        // id 0.
        RealmController store = RealmController.getInstance();
        assertFalse(store.getAllObjects(HistoryModel.class).contains(one));
        assertFalse(((SubjectModel) store.getSingleObject(SubjectModel.class, 0)).getHistoryList().contains(one));
        assertEquals(2, list(activity).getAdapter().getItemCount());
        // The engine from the earlier speech tap is shut down by the time the delete has been
        // handled.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        // Unlike favorite-all, delete keeps edit mode on; with nothing ticked afterwards,
        // select-all is shown again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottomToolbar).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.btnCheckBoxLayoutContainer).getVisibility());
        assertToolbar(activity, View.VISIBLE, View.GONE);
    }

    /** With no entries of its own (a folder's card doesn't count) the empty state shows, edit mode stays off and "get started" closes the screen. */
    @Test
    public void emptyHistory() {
        // A card in folder 1 is not one of History's own entries, so History counts as empty.
        TestStore.addFolder(1, "Words");
        TestStore.addCard(1, 100, "card", "carte", false);
        HistoryActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, list(activity).getVisibility());
        // With no entries, choosing edit leaves the bottom toolbar hidden.
        menuEdit(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.bottomToolbar).getVisibility());
        click(activity.findViewById(R.id.btnGetStarted));
        assertTrue(activity.isFinishing());
    }

    /** "Select all" ticks every row, the buttons follow the number ticked down to none, and deleting all ends edit mode on the empty state. */
    @Test
    public void selectAllAndCounts() {
        TestStore.addCard(0, 1, "a", "b", false);
        TestStore.addCard(0, 2, "c", "d", false);
        HistoryActivity activity = open();
        menuEdit(activity);
        assertToolbar(activity, View.VISIBLE, View.GONE);
        // Select-all ticks both rows, and the loop checks each checkbox.
        click(activity.findViewById(R.id.btnSelectAll));
        for (int i = 0; i < 2; i++) {
            assertTrue(((CheckBox) row(activity, i).findViewById(R.id.checkBox)).isChecked());
        }
        assertToolbar(activity, View.GONE, View.VISIBLE);
        // Unticking one of two keeps favorite and delete shown; unticking the second brings
        // select-all back.
        click(row(activity, 0).findViewById(R.id.checkBox));
        assertToolbar(activity, View.GONE, View.VISIBLE);
        click(row(activity, 1).findViewById(R.id.checkBox));
        assertToolbar(activity, View.VISIBLE, View.GONE);
        assertFalse(((CheckBox) row(activity, 0).findViewById(R.id.checkBox)).isChecked());

        // Selecting all and deleting leaves nothing, so the empty state shows, edit mode ends and
        // the menu icon returns to ic_edit.
        click(activity.findViewById(R.id.btnSelectAll));
        click(activity.findViewById(R.id.btnDelete));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, list(activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottomToolbar).getVisibility());
        // The edit item is looked up on the toolbar's own menu; the resource its icon was made
        // from shows whether edit mode is off.
        MenuItem edit = ((Toolbar) activity.findViewById(R.id.historyToolbar)).getMenu().findItem(R.id.action_edit);
        assertEquals(R.drawable.ic_edit, shadowOf(edit.getIcon()).getCreatedFromResId());
    }

    private static HistoryActivity open() {
        // setup() takes the activity through create, start, resume and visible; the idle lets
        // startup work finish before the first lookup.
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void menuEdit(HistoryActivity activity) {
        // clickMenuItem fires the options item as if it had been chosen from the menu; the idle
        // then runs what it posted.
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        shadowOf(getMainLooper()).idle();
    }

    private static void click(View view) {
        // performClick runs the listener at once; the idle runs what it posted.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Favorite and delete are checked against one shared value because they show and hide
     * together.
     */
    private static void assertToolbar(Activity activity, int selectAll, int favoriteAndDelete) {
        assertEquals(selectAll, activity.findViewById(R.id.btnSelectAll).getVisibility());
        assertEquals(favoriteAndDelete, activity.findViewById(R.id.btnFavoriteAll).getVisibility());
        assertEquals(favoriteAndDelete, activity.findViewById(R.id.btnDelete).getVisibility());
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.historyRecyclerView);
    }

    /** Lays the list out first so rows reflect the adapter's latest changes. */
    private static View row(Activity activity, int position) {
        RecyclerView list = list(activity);
        // Exact specs give the list a fixed 480 by 800 size, the same in every test.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // A position with no laid-out row gives a null holder and a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
