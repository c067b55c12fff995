/*
 * Robolectric tests drive the language picker screen through an intent whose "lang" extra selects
 * the "from" or "to" title. They check the fetched or stored list, the search filter, the letter
 * index, the ad-threshold dialog and a failed fetch. setUp resets the store and points the
 * "translator.api.url" system property at a free port, so a fetch fails unless a test starts
 * LanguageServer and points the property at that server's port instead. The fetch, the filter and
 * the ad answer reach the test through the main looper. Tests therefore idle the looper, and await
 * polls a condition between idles.
 */
package best.translator.alllanguage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import best.translator.alllanguage.activity.LanguageActivity;
import best.translator.alllanguage.adapter.LanguagesAdapter;
import best.translator.alllanguage.models.LanguageModel;
import best.translator.alllanguage.models.Setting;
import best.translator.alllanguage.realm.RealmController;
import best.translator.alllanguage.utils.SessionManager;

import com.sun.net.httpserver.HttpServer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import translator.server.LanguageServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    /**
     * Set only by the test that starts the server and null in all the others, which is why
     * tearDown checks it before stopping.
     */
    private HttpServer mServer;

    @Before
    public void setUp() throws Exception {
        // The store outlives each test, so this wipes cards, folders and Setting rows (a threshold
        // row from one test would otherwise change another) and recreates the History folder.
        TestStore.reset();
        // Nothing listens on a freed port, so a fetch fails unless a test starts the server.
        try (ServerSocket socket = new ServerSocket(0)) {
            pointAt(socket.getLocalPort());
        }
    }

    @After
    public void tearDown() {
        // Runs tasks still queued on the main looper, such as an ad answer posted by
        // InterstitialAd.loadAd, so they finish inside this test before the server goes away.
        shadowOf(getMainLooper()).idle();
        if (mServer != null) {
            mServer.stop(0);
        }
    }

    /** First opening fetches the list from the service, stores it, and a filtered pick returns its code. */
    @Test
    public void fetchesStoresAndReturnsFilteredPick() throws Exception {
        // Port 0 lets the system choose a free port; the port actually bound is read back from
        // getAddress and replaces the dead port set in setUp.
        mServer = LanguageServer.start(0);
        pointAt(mServer.getAddress().getPort());
        LanguageActivity activity = open("from");
        assertEquals("Translate from", ((TextView) activity.findViewById(R.id.toolbartv)).getText().toString());
        // The served list is expected to hold more than 50 languages; await gives it up to about 5
        // seconds to arrive.
        await(() -> adapter(activity).getItemCount() > 50);
        int all = adapter(activity).getItemCount();
        // A new SessionManager reads back exactly as many languages as the screen shows, which
        // proves the fetched list was saved.
        assertEquals(all, new SessionManager().getLanguages().size());

        ((EditText) activity.findViewById(R.id.edt_search)).setText("germ");
        // Filtering answers from another thread, so the test waits until the count drops below the
        // full list.
        await(() -> adapter(activity).getItemCount() < all);
        RecyclerView list = activity.findViewById(R.id.fsrLanguages);
        // The first row after typing "germ" is expected to be German; clicking it finishes the
        // screen with RESULT_OK and puts the name and code in the result intent.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("German", result.getStringExtra("selectedLang"));
        assertEquals("de", result.getStringExtra("selectedLangCode"));
    }

    /** A stored list shows sorted with its letter index; search ignores case, clearing resets; back returns nothing. */
    @Test
    public void storedListSortsIndexesFiltersAndBackCancels() throws Exception {
        // The five languages are saved out of alphabetical order, so the assertions below show
        // that the screen sorts them by name.
        storeLanguages();
        LanguageActivity activity = open("to");
        assertEquals("Translate to", ((TextView) activity.findViewById(R.id.toolbartv)).getText().toString());
        LanguagesAdapter adapter = adapter(activity);
        String[] names = new String[adapter.getItemCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = adapter.getLang(i).getName();
        }
        assertArrayEquals(new String[]{"Arabic", "Armenian", "Basque", "Bengali", "Czech"}, names);
        // Each first letter maps to the position of its first language: A to 0 (Arabic), B to 2
        // (Basque), C to 4 (Czech).
        assertEquals("{A=0, B=2, C=4}", adapter.getMapIndex().toString());

        EditText search = activity.findViewById(R.id.edt_search);
        // The upper-case "AR" still matches Arabic and Armenian, which shows the search ignores
        // case; Armenian then sits at position 1.
        search.setText("AR");
        await(() -> adapter.getItemCount() == 2);
        assertEquals("Armenian", adapter.getLang(1).getName());
        // An empty search brings back all five languages.
        search.setText("");
        await(() -> adapter.getItemCount() == 5);

        // The back button finishes with RESULT_CANCELED and no result intent.
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    /** A touch on the letter index brings that letter's first language to the top and picks nothing, also while searching. */
    @Test
    public void letterIndexJumpsWithoutPicking() throws Exception {
        // Builds 26 letters times 3 languages, 78 in all, named like "Alang0" and coded like "A0",
        // so letter k starts at position 3k.
        List<LanguageModel> languages = new ArrayList<>();
        for (char letter = 'A'; letter <= 'Z'; letter++) {
            for (int i = 0; i < 3; i++) {
                languages.add(new LanguageModel(letter + "lang" + i, letter + "" + i));
            }
        }
        new SessionManager().saveLanguages(languages);
        LanguageActivity activity = open("to");
        RecyclerView list = activity.findViewById(R.id.fsrLanguages);
        // Index 19 is T (A is 0), whose first language sits at 19 * 3 = 57.
        touchIndex(list, 19);
        assertEquals(57, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // Child 0 is the first row laid out on screen, so it must be the row for Tlang0.
        assertEquals("Tlang0", ((TextView) list.getChildAt(0).findViewById(R.id.tvLanguageName)).getText().toString());

        ((EditText) activity.findViewById(R.id.edt_search)).setText("blang");
        // "blang" matches Blang0 to Blang2; the B touch that follows lands in the strip while the
        // search is active, and must not count as a click on a row.
        await(() -> adapter(activity).getItemCount() == 3);
        touchIndex(list, 1);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }

    /** A Setting row's threshold shows the loading dialog on the 2nd opening; the ad's answer closes it, the count restarts. */
    @Test
    public void interstitialThresholdFromSetting() {
        storeLanguages();
        // Stores a Setting row under the threshold key with the value 2; the test expects the
        // screen to read this as the number of openings before the ad dialog.
        Realm realm = RealmController.getInstance().getRealm();
        realm.beginTransaction();
        Setting setting = new Setting();
        setting.setSetting_key("FAN_number_open_language_to_active_ads");
        setting.setSetting_int_values(2);
        realm.copyToRealm(setting);
        realm.commitTransaction();

        open("from");
        // The first opening only counts 1, which is below the threshold of 2, so no dialog exists
        // yet.
        assertEquals(1, SessionManager.getInstance().getNumberOpenLanguage());
        assertNull(ShadowDialog.getLatestDialog());
        // The second opening reaches 2: the loading dialog shows, the ad answers with "No fill",
        // the dialog closes, the message is toasted and the counter drops to 0.
        open("from");
        shadowOf(getMainLooper()).idle();
        // Opening idles the looper, so the no-fill answer has already closed the shown dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No fill"));
        assertEquals(0, SessionManager.getInstance().getNumberOpenLanguage());
    }

    /** With the service down the list stays empty, nothing is stored, and the screen stays up. */
    @Test
    public void fetchFailureLeavesEmptyList() throws Exception {
        // No server runs, so the fetch goes to the freed port from setUp and fails.
        LanguageActivity activity = open("from");
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog closes once the failure arrives; waiting on it avoids checking the
        // list too early.
        await(() -> !progress.isShowing());
        assertEquals(0, adapter(activity).getItemCount());
        // The stored list stays null (not empty), as on a fresh install, because nothing was
        // saved.
        assertNull(new SessionManager().getLanguages());
        assertFalse(activity.isFinishing());
    }

    private static void pointAt(int port) {
        // Only the port changes between calls; the host is always the loopback address.
        System.setProperty("translator.api.url", "http://127.0.0.1:" + port + "/api/v1.5/tr.json/");
    }

    private static void storeLanguages() {
        new SessionManager().saveLanguages(Arrays.asList(new LanguageModel("Bengali", "bn"),
                new LanguageModel("Arabic", "ar"), new LanguageModel("Czech", "cs"),
                new LanguageModel("Basque", "eu"), new LanguageModel("Armenian", "hy")));
    }

    private static LanguageActivity open(String lang) {
        Intent intent = new Intent().putExtra("lang", lang);
        // setup() takes the activity through create, start and resume, so its views and first
        // requests exist before the test touches it.
        return Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
    }

    /** Touches the index strip at the right edge where the decoration draws the given letter of 26. */
    private static void touchIndex(RecyclerView list, int letter) {
        // The strip is split into 26 equal slots, and letter + 0.5 aims at the middle of one; with
        // a height of 520, letter 19 gives 520 * 19.5 / 26 = 390. The x of width - 4 keeps the
        // touch at the right edge.
        float y = list.getHeight() * (letter + 0.5f) / 26;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, list.getWidth() - 4, y, 0));
        // The UP event completes the gesture, and the idle that follows lets the jump take effect
        // before the caller checks the list.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, list.getWidth() - 4, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    private static LanguagesAdapter adapter(Activity activity) {
        return (LanguagesAdapter) ((RecyclerView) activity.findViewById(R.id.fsrLanguages)).getAdapter();
    }

    /** The fetch and the filter answer from other threads through the main looper. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart, about 5 seconds in all; the last idle and assert
        // turn a timeout into a test failure instead of a silent pass.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
