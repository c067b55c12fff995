/*
 * Robolectric tests of the rating prompts on the main screen. MainActivity is launched again and
 * again, with the main looper clock moved one second before each launch, and the ask dialog is
 * expected on every third launch. Dialogs are found as DialogFragments in the latest activity's
 * support fragment manager, and each button press is followed by a looper idle. The preferences
 * under RateCommon.PREF_NAME carry the prompt state from launch to launch; clearing them lets the
 * prompts return.
 */
package best.translator.alllanguage;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import best.translator.alllanguage.activity.MainActivity;
import best.translator.alllanguage.utils.RateCommon;
import best.translator.alllanguage.utils.RateItDialogFragment;
import best.translator.alllanguage.utils.RatingDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {
    /**
     * Star ids in order, so STARS[n - 1] is star n.
     */
    private static final int[] STARS = {R.id.btnStar1, R.id.btnStar2, R.id.btnStar3, R.id.btnStar4, R.id.btnStar5};

    /**
     * The latest launched activity; shownDialog looks only at this one.
     */
    private MainActivity mActivity;

    @After
    public void tearDown() {
        shadowOf(getMainLooper()).idle();
    }

    /** Only every third launch asks for a rating; "not now" closes the ask and "yes" opens the star dialog. */
    @Test
    public void thirdLaunchAsksAndTheAnswersLeadOn() {
        DialogFragment rate = promptOnThirdLaunch();
        // The "not now" button closes the ask without opening the star dialog.
        click(rate, R.id.btnNegative);
        assertNull(shownDialog());

        // Counting goes on after "not now", so three more launches bring the ask back, and "yes"
        // leads to the star dialog.
        click(promptOnThirdLaunch(), R.id.btnPositive);
        assertTrue(shownDialog() instanceof RatingDialogFragment);
    }

    /**
     * Star N lights stars 1..N; 4-5 stars open the store page and fewer thank the user, both ending the
     * prompts for good, while cancel keeps them.
     */
    @Test
    public void starsDecideBetweenStoreAndThanks() {
        Application app = RuntimeEnvironment.getApplication();
        DialogFragment stars = starDialog();
        // Tapping 2 stars and then cancelling must leave the prompts in place, as the next
        // starDialog call shows by getting a third-launch prompt again.
        tap(stars, 2);
        click(stars, R.id.btnNegative);

        stars = starDialog();
        tap(stars, 5);
        // Tapping 2 after 5 relights only stars 1 and 2; a rating below 4 thanks the user and
        // starts no activity.
        tap(stars, 2);
        click(stars, R.id.btnPositive);
        assertEquals(app.getString(R.string.rating_thank_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNoPromptForThreeLaunches();

        // Wipes the rating preferences so the ask appears again for the 4-star case.
        app.getSharedPreferences(RateCommon.PREF_NAME, 0).edit().clear().commit();
        stars = starDialog();
        tap(stars, 4);
        click(stars, R.id.btnPositive);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is a market details URI built from the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertNoPromptForThreeLaunches();
    }

    /** Launches three times a second apart; the first two must not prompt. */
    private DialogFragment promptOnThirdLaunch() {
        launch();
        assertNull(shownDialog());
        launch();
        assertNull(shownDialog());
        launch();
        DialogFragment rate = shownDialog();
        assertTrue(rate instanceof RateItDialogFragment);
        return rate;
    }

    private DialogFragment starDialog() {
        click(promptOnThirdLaunch(), R.id.btnPositive);
        return shownDialog();
    }

    private void assertNoPromptForThreeLaunches() {
        for (int i = 0; i < 3; i++) {
            launch();
            assertNull(shownDialog());
        }
    }

    private void launch() {
        // Moves the looper clock one second forward, so the launches are a second apart.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    private DialogFragment shownDialog() {
        // Returns the first DialogFragment the manager holds, or null when no dialog is showing.
        for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    private static void click(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps star n and checks that exactly stars 1..n show the gold drawable. */
    private static void tap(DialogFragment dialog, int n) {
        click(dialog, STARS[n - 1]);
        for (int i = 0; i < STARS.length; i++) {
            ImageView star = dialog.getDialog().findViewById(STARS[i]);
            // Star i (counting from 0) must be gold when i < n; for n = 2, stars 1 and 2 are gold
            // and stars 3 to 5 are gray. getCreatedFromResId compares the drawable's resource.
            int expected = i < n ? R.drawable.star_gold : R.drawable.star_gray;
            assertEquals("star " + (i + 1), expected, shadowOf(star.getDrawable()).getCreatedFromResId());
        }
    }
}
