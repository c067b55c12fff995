/*
 * Robolectric tests drive FavoritesActivity through its views. Each test seeds the store with
 * entries through TestStore, opens the screen, taps row buttons, and checks both the HistoryModel
 * objects and what the list shows. The click and open helpers idle the main looper after each
 * action, so any work the tap or the setup posted has run before the asserts. The row helper lays
 * the RecyclerView out before it looks up a holder. Speech is checked through Robolectric's
 * text-to-speech shadow, read back from the latest instance after each tap.
 */
package best.translator.alllanguage;

import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import best.translator.alllanguage.activity.FavoritesActivity;
import best.translator.alllanguage.adapter.FavoriteAdapter;
import best.translator.alllanguage.models.realmmodel.HistoryModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    @Before
    public void setUp() {
        // Each test starts from the store state that TestStore.reset builds; the controller it
        // returns is not needed in this class.
        TestStore.reset();
    }

    @After
    public void tearDown() {
        // Runs any tasks still queued on the main looper, so nothing posted during a test is left
        // pending when the next test resets the store.
        shadowOf(getMainLooper()).idle();
    }

    /** Favorites are listed; unfavoriting one drops it from the list, the last one brings the empty state; speech speaks the translation, back closes. */
    @Test
    public void listsUnfavoritesAndSpeaksFavorites() {
        // The returned model is kept so its favorite flag can be read straight after the tap; only
        // the two entries made with true are favorites, which is why two rows are expected.
        HistoryModel first = TestStore.addCard(0, 100, "hello", "bonjour", true);
        TestStore.addCard(0, 200, "plain", "simple", false);
        TestStore.addCard(0, 300, "thanks", "merci", true);
        FavoritesActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.favoriteRecyclerView);
        // getChildCount counts laid-out rows, and in the fixed 480 by 800 area both favorites are
        // laid out, so the count matches the number of favorites.
        assertEquals(2, layOut(list).getChildCount());

        // Unfavoriting row 0 ("hello") moves "thanks" up to position 0, which the next asserts
        // check through the same row index.
        click(row(list, 0).findViewById(R.id.btnFavorite));
        assertFalse(first.isFavories());
        assertEquals(1, layOut(list).getChildCount());
        assertEquals("thanks", ((TextView) row(list, 0).findViewById(R.id.tvFromText)).getText().toString());

        click(row(list, 0).findViewById(R.id.btnSpeech));
        // Speaking waits for the engine's init callback; only after the listener gets SUCCESS does
        // the shadow report the translation side, "merci", as spoken.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("merci", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // Unfavoriting the last favorite hides the list and shows the empty layout in its place.
        click(row(list, 0).findViewById(R.id.btnFavorite));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        click(activity.findViewById(R.id.imgBack));
        assertTrue(activity.isFinishing());
    }

    /** Each speech tap shuts the engine before down, as leaving does the last; a tap on a shifted row before redraw changes nothing. */
    @Test
    public void speechEnginesAndTapsOnShiftedRows() {
        HistoryModel first = TestStore.addCard(0, 100, "hello", "bonjour", true);
        TestStore.addCard(0, 200, "thanks", "merci", true);
        HistoryModel third = TestStore.addCard(0, 300, "yes", "oui", true);
        // The controller is kept, instead of going through open, so the test can later drive
        // pause, stop and destroy and check the last engine.
        ActivityController<FavoritesActivity> controller = Robolectric.buildActivity(FavoritesActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.favoriteRecyclerView);
        click(row(list, 0).findViewById(R.id.btnSpeech));
        // The shadow of the latest instance is taken after each tap, so the first engine can still
        // be checked once the second tap has been handled.
        ShadowTextToSpeech bonjour = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        click(row(list, 1).findViewById(R.id.btnSpeech));
        ShadowTextToSpeech merci = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertTrue(bonjour.isShutdown());

        // The star of row 1 ("thanks") is held before the adapter is told of a change at position
        // 0 and before any relayout, so this view belongs to a row whose position has shifted.
        View secondStar = row(list, 1).findViewById(R.id.btnFavorite);
        ((FavoriteAdapter) list.getAdapter()).updateItemFavorite(0);
        // The stale tap must not act on whatever now sits at its old position: the first entry is
        // unfavorited and the third is still a favorite.
        secondStar.performClick();
        assertFalse(first.isFavories());
        assertTrue(third.isFavories());
        // Ending the lifecycle must shut down the engine made by the last speech tap.
        controller.pause().stop().destroy();
        assertTrue(merci.isShutdown());
    }

    /** With no favorite entries the empty layout shows instead of the list. */
    @Test
    public void emptyFavorites() {
        // Only a non-favorite entry exists, so the favorites list is empty from the start.
        TestStore.addCard(0, 100, "plain", "simple", false);
        FavoritesActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.favoriteRecyclerView).getVisibility());
    }

    private static FavoritesActivity open() {
        // setup() takes the activity through create, start, resume and visible; idling afterwards
        // lets work posted during startup finish before the first lookup.
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void click(View view) {
        // performClick runs the listener at once; the idle that follows runs anything the listener
        // posted.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Lays the list out so its rows reflect the adapter's latest changes. */
    private static RecyclerView layOut(RecyclerView list) {
        // Exact specs give the list a fixed 480 by 800 size, so every test measures and counts
        // rows against the same area.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no laid-out row, so
        // asking for a row beyond the list throws NullPointerException here.
        return layOut(list).findViewHolderForAdapterPosition(position).itemView;
    }
}
