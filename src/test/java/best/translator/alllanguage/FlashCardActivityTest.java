/*
 * Tests FlashCardActivity's folder grid. Folders are added, renamed and deleted through
 * AlertDialogs and a more-action overlay, and each step is checked both in the grid cells and in
 * the SubjectModel objects read back through mStore. open fills mActivity and mGrid, which row and
 * title then read. row idles the main looper before every lookup, so grid changes have been
 * applied by then. answer takes the newest dialog, types into the first EditText it finds by a
 * depth-first search, and presses the positive button.
 */
package best.translator.alllanguage;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import best.translator.alllanguage.activity.FlashCardActivity;
import best.translator.alllanguage.activity.FolderDetailActivity;
import best.translator.alllanguage.models.realmmodel.SubjectModel;
import best.translator.alllanguage.realm.RealmController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlashCardActivityTest {
    /**
     * The controller returned by reset, used to read folders back by id and to count them.
     */
    private RealmController mStore;
    /**
     * Both set by open; row and title read them, so each test has to call open before either.
     */
    private FlashCardActivity mActivity;
    private RecyclerView mGrid;

    @Before
    public void setUp() {
        mStore = TestStore.reset();
    }

    @After
    public void tearDown() {
        shadowOf(getMainLooper()).idle();
    }

    /** Folder grid: create a folder, rename it, open it and delete it through the screen. */
    @Test
    public void createsRenamesOpensAndDeletesAFolder() {
        // On an empty store the grid holds History at 0 plus one more cell. Tapping that last cell
        // starts a new folder, so it sits at 1 here and at 2 once a folder exists.
        open();
        assertEquals(2, mGrid.getAdapter().getItemCount());
        assertEquals("History", title(0));
        // Tapping the last cell opens the name dialog; answering "Verbs" adds a cell, giving 3,
        // and the folder gets id 1, the first after History's 0.
        click(row(1));
        answer("Verbs");
        assertEquals(3, mGrid.getAdapter().getItemCount());
        assertEquals("Verbs", title(1));
        assertEquals("Verbs", ((SubjectModel) mStore.getSingleObject(SubjectModel.class, 1)).getTitle());

        // A single overlay per screen: more-action on a row fills it with that folder's name and
        // shows it, and a tap on the overlay itself hides it again.
        View overlay = mActivity.findViewById(R.id.editFolderLayoutContainer);
        click(row(1).findViewById(R.id.btnMoreAction));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("Verbs", ((TextView) mActivity.findViewById(R.id.tvFolderName)).getText().toString());
        click(overlay);
        assertEquals(View.GONE, overlay.getVisibility());
        click(row(1).findViewById(R.id.btnMoreAction));
        // Rename uses the same dialog as create; pressing OK both renames the cell and hides the
        // overlay.
        click(mActivity.findViewById(R.id.btnRename));
        answer("Nouns");
        assertEquals("Nouns", title(1));
        assertEquals(View.GONE, overlay.getVisibility());

        // Tapping a folder cell opens its detail screen with the folder's id and current title as
        // extras, so the title already shows the rename.
        click(row(1));
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(FolderDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("EXTRA_SUBJECT_MODEL_ID_KEY", -1));
        assertEquals("Nouns", started.getStringExtra("EXTRA_SUBJECT_MODEL_TITLE_KEY"));

        click(row(1).findViewById(R.id.btnMoreAction));
        click(mActivity.findViewById(R.id.btnDeleteFolder));
        // The delete confirmation has no text field, so null skips the typing and only OK is
        // pressed.
        answer(null);
        assertEquals(2, mGrid.getAdapter().getItemCount());
        // getSingleObject returns null once id 1 is gone.
        assertNull(mStore.getSingleObject(SubjectModel.class, 1));
    }

    /** Empty names neither create nor rename a folder, and History alone has no more-action. */
    @Test
    public void refusesEmptyNamesAndKeepsHistoryFixed() {
        TestStore.addFolder(1, "Verbs");
        open();
        // History has no more-action button; other folders keep theirs.
        assertEquals(View.GONE, row(0).findViewById(R.id.btnMoreAction).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.btnMoreAction).getVisibility());
        // With History and Verbs present, the cell that starts a new folder is at position 2.
        click(row(2));
        // An empty name adds nothing, so the store still counts two folders: History and Verbs.
        answer("");
        assertEquals(2, mStore.countObject(SubjectModel.class));
        click(row(1).findViewById(R.id.btnMoreAction));
        click(mActivity.findViewById(R.id.btnRename));
        // An empty rename leaves the old title in place.
        answer("");
        assertEquals("Verbs", title(1));
    }

    /** A new folder takes the id after the highest one left, so a deleted top id is reused. */
    @Test
    public void nextIdFollowsTheHighestFolderLeft() {
        TestStore.addFolder(1, "Verbs");
        TestStore.addFolder(2, "Nouns");
        open();
        // Position 2 holds "Nouns", id 2, the highest id.
        click(row(2).findViewById(R.id.btnMoreAction));
        click(mActivity.findViewById(R.id.btnDeleteFolder));
        answer(null);
        // The next id is the highest left plus one: after deleting 2, ids 0 and 1 remain, so 1 + 1
        // = 2, and the freed id is handed out again.
        assertEquals(2, mStore.getNextId(SubjectModel.class));
        // After the delete, the cell that starts a new folder moves back from 3 to 2.
        click(row(2));
        answer("Colors");
        assertEquals("Colors", ((SubjectModel) mStore.getSingleObject(SubjectModel.class, 2)).getTitle());
        assertEquals("Colors", title(2));
    }

    private void open() {
        // setup() runs without a following idle here; row does the idling before each lookup.
        mActivity = Robolectric.buildActivity(FlashCardActivity.class).setup().get();
        mGrid = mActivity.findViewById(R.id.gridRecyclerView);
    }

    private View row(int position) {
        // Idles first so the grid has run its posted updates; a position with no laid-out cell
        // gives a null holder and a NullPointerException.
        shadowOf(getMainLooper()).idle();
        return mGrid.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.tvFolderTitle)).getText().toString();
    }

    private static void click(View view) {
        // performClick runs the listener at once; idling then runs what it posted, such as showing
        // or dismissing a dialog.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Types the text (if any) into the open dialog and presses OK. */
    private static void answer(String text) {
        // The cast assumes the newest dialog is a support AlertDialog, as every dialog these tests
        // answer is.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) {
            // The text goes into the first EditText under the dialog's decor view.
            findEditText(dialog.getWindow().getDecorView()).setText(text);
        }
        // Pressing OK through click idles afterwards, so the dialog's effect on the grid and store
        // is done before the next assert.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static EditText findEditText(View view) {
        // A match ends the search at once, and the first EditText in child order wins.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // For a view that is not a ViewGroup the condition fails at once, so a leaf that is not an
        // EditText falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
