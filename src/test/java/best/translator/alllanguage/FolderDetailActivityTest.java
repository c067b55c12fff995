/*
 * Tests FolderDetailActivity together with CreateFlashCardActivity, which it launches for a
 * result. Tests seed folders and cards through TestStore and open the detail screen with subject
 * id and title extras. They take over the launched screens' role by building
 * CreateFlashCardActivity from the captured intent and passing its outcome back with
 * receiveResult. Language choice is driven the same way through the LanguageActivity request, and
 * SessionManager is read to see which languages were remembered. Rows come from row, which idles
 * the main looper first; speech is read through ShadowTextToSpeech.
 */
package best.translator.alllanguage;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import best.translator.alllanguage.activity.CreateFlashCardActivity;
import best.translator.alllanguage.activity.FolderDetailActivity;
import best.translator.alllanguage.activity.LanguageActivity;
import best.translator.alllanguage.models.realmmodel.HistoryModel;
import best.translator.alllanguage.models.realmmodel.SubjectModel;
import best.translator.alllanguage.realm.RealmController;
import best.translator.alllanguage.utils.SessionManager;

import com.wajahatkarim3.easyflipview.EasyFlipView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FolderDetailActivityTest {
    /**
     * The controller returned by reset, used to count cards and to read folders and their card
     * lists.
     */
    private RealmController mStore;

    @Before
    public void setUp() {
        // Each test starts from the store state that TestStore.reset builds.
        mStore = TestStore.reset();
    }

    @After
    public void tearDown() {
        shadowOf(getMainLooper()).idle();
    }

    /** A folder's cards: add one with picked languages, see it, flip it, hear both sides, edit it. */
    @Test
    public void addsFlipsSpeaksAndEditsACard() {
        TestStore.addFolder(1, "Animals");
        FolderDetailActivity detail = open(1, "Animals");
        // A folder with no cards shows the empty layout, and a folder other than History shows the
        // add button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnAddNewCard).getVisibility());

        click(detail.findViewById(R.id.btnAddNewCard));
        // getNextStartedActivityForResult takes the oldest request not yet read and removes it, so
        // each call here sees the request made by the tap just before it.
        ShadowActivity.IntentForResult add = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(CreateFlashCardActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(1, add.intent.getIntExtra("EXTRA_SUBJECT_MODEL_ID_KEY", -1));
        // The create screen is built from the very intent the detail screen sent, so it gets the
        // same folder id.
        CreateFlashCardActivity create = Robolectric.buildActivity(CreateFlashCardActivity.class, add.intent).setup().get();
        // pick answers each language request with a display name and a code, German/de for the
        // from side and Italian/it for the to side.
        pick(create, R.id.btnFromLang, "from", "German", "de");
        pick(create, R.id.btnToLang, "to", "Italian", "it");
        save(create, "Hund", "Cane");
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The card is read through folder 1's own list, which shows that saving also links it into
        // that folder.
        HistoryModel card = ((SubjectModel) mStore.getSingleObject(SubjectModel.class, 1)).getHistoryList().get(0);
        // Joining the six fields into one string lets a single assert check all of them in order.
        assertEquals("de German Hund it Italian Cane", String.join(" ", card.getFromLangCode(), card.getFromLangText(),
                card.getFromText(), card.getToLangCode(), card.getToLangText(), card.getToText()));
        // Picking languages also records their codes in SessionManager, read back here for both
        // sides.
        SessionManager session = new SessionManager();
        assertEquals("de", session.getFromLangCode(null));
        assertEquals("it", session.getToLangCode(null));

        // The detail screen gets the create screen's OK through receiveResult, after which it
        // shows the detail layout with the new card.
        shadowOf(detail).receiveResult(add.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detailLayout).getVisibility());
        View row = row(detail, 0);
        assertEquals("Cane", ((TextView) row.findViewById(R.id.tvToText)).getText().toString());
        EasyFlipView flip = row.findViewById(R.id.flipView);
        // The state before the tap is recorded so the assert only needs the flip to change it,
        // whichever side it starts on.
        EasyFlipView.FlipState before = flip.getCurrentFlipState();
        click(flip);
        assertNotEquals(before, flip.getCurrentFlipState());
        // The front sound button speaks the translation ("Cane") and the back one the source text
        // ("Hund").
        assertEquals("Cane", spoken(row.findViewById(R.id.btnSoundFront)));
        assertEquals("Hund", spoken(row.findViewById(R.id.btnSoundBack)));

        // Edit sends the card's creation timestamp as the history id extra; reading it with a
        // default of 0 makes a missing extra fail the compare.
        click(row.findViewById(R.id.btnEdit1));
        ShadowActivity.IntentForResult edit = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(card.getCreateAtTimeStamp(), edit.intent.getLongExtra("EXTRA_HISTORY_MODEL_ID_KEY", 0));
        create = Robolectric.buildActivity(CreateFlashCardActivity.class, edit.intent).setup().get();
        save(create, "Hund", "Cagnolino");
        // Saving in edit mode changes the existing card: the count stays 1 and the card object
        // already held shows the new text.
        assertEquals(1, mStore.countObject(HistoryModel.class));
        assertEquals("Cagnolino", card.getToText());
        // After the edit's OK result the row shows the new translation.
        shadowOf(detail).receiveResult(edit.intent, Activity.RESULT_OK, null);
        assertEquals("Cagnolino", ((TextView) row(detail, 0).findViewById(R.id.tvToText)).getText().toString());
    }

    /** Empty text stores nothing and keeps the screen open; a new card starts from the saved languages. */
    @Test
    public void emptyTextStoresNothing() {
        TestStore.addFolder(1, "Animals");
        // Only the from language is preset; the create screen shows its name on the from button.
        new SessionManager().saveFromLang("de", "German");
        Intent intent = new Intent().putExtra("EXTRA_SUBJECT_MODEL_ID_KEY", 1);
        CreateFlashCardActivity create = Robolectric.buildActivity(CreateFlashCardActivity.class, intent).setup().get();
        assertEquals("German", ((TextView) create.findViewById(R.id.btnFromLang)).getText().toString());
        // A to text of a single space counts as empty: the screen stays open and no card is
        // stored.
        save(create, "Hund", " ");
        assertFalse(create.isFinishing());
        assertEquals(0, mStore.countObject(HistoryModel.class));
    }

    /** History (id 0) has no add button and lists its cards newest first. */
    @Test
    public void historyHasNoAddButtonAndListsNewestFirst() {
        // The second argument sets the order: in History the 2000 entry is listed above the 1000
        // one.
        TestStore.addCard(0, 1000L, "old", "vieux", false);
        TestStore.addCard(0, 2000L, "new", "nouveau", false);
        FolderDetailActivity detail = open(0, "History");
        // History, id 0, hides the add button.
        assertEquals(View.GONE, detail.findViewById(R.id.btnAddNewCard).getVisibility());
        assertEquals("new", ((TextView) row(detail, 0).findViewById(R.id.tvFromText)).getText().toString());
        assertEquals("old", ((TextView) row(detail, 1).findViewById(R.id.tvFromText)).getText().toString());
    }

    /** A flipped card alone shows its back while scrolling reuses rows; taps on a row the list has shifted before redraw do nothing; a speech engine is shut down when replaced and on leaving. */
    @Test
    public void flipsFollowCardsAndSpeechEnginesAreShutDown() {
        TestStore.addFolder(1, "Animals");
        // Twelve cards give more rows than the list lays out at once, so scrolling has to reuse
        // row views.
        for (int i = 0; i < 12; i++) {
            TestStore.addCard(1, i, "from" + i, "to" + i, false);
        }
        // The controller is kept so the test can end the lifecycle and check the last speech
        // engine.
        ActivityController<FolderDetailActivity> controller = Robolectric.buildActivity(FolderDetailActivity.class,
                new Intent().putExtra("EXTRA_SUBJECT_MODEL_ID_KEY", 1)).setup();
        FolderDetailActivity detail = controller.get();
        RecyclerView list = detail.findViewById(R.id.folderdetailRecyclerView);
        // Only card 0 is flipped; every visible row is checked after each scroll step.
        click(row(detail, 0).findViewById(R.id.flipView));
        // Eight steps of 300 pixels go down 2400 pixels and the next eight come back by the same
        // amount, so both the reuse going down and the rebinding going up are covered.
        for (int step = 0; step < 16; step++) {
            list.scrollBy(0, step < 8 ? 300 : -300);
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                // Each visible row shows its back only when it is bound to card 0, so a reused
                // view that once held card 0 has to show its front for any other card.
                assertEquals(list.getChildAdapterPosition(card) == 0, ((EasyFlipView) card.findViewById(R.id.flipView))
                        .getCurrentFlipState() == EasyFlipView.FlipState.BACK_SIDE);
            }
        }

        // This sound button is held, then a card is added and the button tapped before any
        // relayout, so the held view belongs to a row whose position may have shifted.
        View sound = row(detail, 0).findViewById(R.id.btnSoundFront);
        TestStore.addCard(1, 98, "old", "alt", false);
        // The same is done with the edit button: after a card is added, its stale tap must start
        // no create screen.
        click(sound);
        View edit = row(detail, 0).findViewById(R.id.btnEdit1);
        TestStore.addCard(1, 99, "new", "neu", false);
        click(edit);
        // null means no activity was started for a result.
        assertNull(shadowOf(detail).getNextStartedActivityForResult());

        // These taps go through fresh rows; the front engine must be shut once the back tap makes
        // a new one, and destroy shuts down the last.
        click(row(detail, 0).findViewById(R.id.btnSoundFront));
        ShadowTextToSpeech front = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        click(row(detail, 0).findViewById(R.id.btnSoundBack));
        ShadowTextToSpeech back = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertTrue(front.isShutdown());
        controller.pause().stop().destroy();
        assertTrue(back.isShutdown());
    }

    /**
     * Opens the detail screen with both the folder id and the title extras, as the folder grid
     * sends them.
     */
    private static FolderDetailActivity open(int id, String title) {
        Intent intent = new Intent().putExtra("EXTRA_SUBJECT_MODEL_ID_KEY", id)
                .putExtra("EXTRA_SUBJECT_MODEL_TITLE_KEY", title);
        return Robolectric.buildActivity(FolderDetailActivity.class, intent).setup().get();
    }

    private static View row(Activity detail, int position) {
        // Idles first so the list has run its posted updates; a position with no laid-out row
        // gives a null holder and a NullPointerException.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = detail.findViewById(R.id.folderdetailRecyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        // performClick runs the listener at once; the idle runs what it posted.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Taps a language button, checks that the request goes to LanguageActivity with "lang" naming
     * the side, then returns the chosen name and code with RESULT_OK.
     */
    private static void pick(Activity create, int button, String side, String lang, String code) {
        click(create.findViewById(button));
        ShadowActivity.IntentForResult picker = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(LanguageActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(side, picker.intent.getStringExtra("lang"));
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("selectedLang", lang).putExtra("selectedLangCode", code));
    }

    /**
     * Fills both text fields and taps save; the calling test checks whether the screen finished
     * and what was stored.
     */
    private static void save(Activity create, String fromText, String toText) {
        ((EditText) create.findViewById(R.id.edtFromText)).setText(fromText);
        ((EditText) create.findViewById(R.id.edtToText)).setText(toText);
        click(create.findViewById(R.id.btnSave));
    }

    /** Robolectric never starts the engine itself, so the test answers its init. */
    private static String spoken(View button) {
        click(button);
        // The engine checked is the latest instance, the one the tap just made.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts.getLastSpokenText();
    }
}
