package best.translator.alllanguage.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * App-wide values and small helpers shared by the screens.
 */
public class GlobalData {

    /** Key of the translation web service; none is kept in the source, it is supplied per build. */
    public static final String final_key = "";

    /**
     * Falls back to the window's decor view when nothing has focus, so the keyboard still closes.
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
