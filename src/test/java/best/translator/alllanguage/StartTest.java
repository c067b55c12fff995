/*
 * Resets the store, starts the launcher activity found through the package manager, and clicks its
 * History, Favorites and Flash card buttons in turn. After each click the test checks that the
 * matching activity was started, then builds that activity from the same intent and checks that it
 * set up without finishing.
 */
package best.translator.alllanguage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import best.translator.alllanguage.activity.FavoritesActivity;
import best.translator.alllanguage.activity.FlashCardActivity;
import best.translator.alllanguage.activity.HistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestStore.reset();
    }

    @After
    public void tearDown() {
        shadowOf(getMainLooper()).idle();
    }

    /** The launcher Android starts leads by taps to the History, Favorites and Flash card screens, and each opens. */
    @Test
    public void launcherOpensEveryScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails here if the manifest declares no launcher activity.
        assertNotNull(launch);
        Class<? extends Activity> launcherClass = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity launcher = Robolectric.buildActivity(launcherClass, launch).setup().get();

        // buttons[i] must start screens[i]; both arrays keep the same order.
        int[] buttons = {R.id.btnHistory, R.id.btnFavorites, R.id.btnFlashCard};
        Class<?>[] screens = {HistoryActivity.class, FavoritesActivity.class, FlashCardActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            launcher.findViewById(buttons[i]).performClick();
            shadowOf(getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // the intent from its own click.
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Passing the started intent gives the screen the same extras the launcher set.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
            shadowOf(getMainLooper()).idle();
            // The screen's name is the failure message, so a failure shows which screen closed
            // itself.
            assertFalse(screens[i].getSimpleName(), screen.isFinishing());
        }
    }
}
