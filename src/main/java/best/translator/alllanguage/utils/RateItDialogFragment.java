/*
 * Decides on each app launch whether to ask for a rating, and shows a two-button prompt that hands
 * off to the star-rating dialog. The static show method reads and updates a launch counter and a
 * last-prompt time in the APP_RATER preferences. It then either resets them and displays this
 * fragment, or just saves the new count. A tap on the positive button opens RatingDialogFragment.
 * That dialog's submit button sets the DISABLED flag, which makes show stop counting and
 * prompting.
 */
package best.translator.alllanguage.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import best.translator.alllanguage.R;

import static best.translator.alllanguage.utils.RateCommon.DISABLED;
import static best.translator.alllanguage.utils.RateCommon.LAST_PROMPT;
import static best.translator.alllanguage.utils.RateCommon.LAUNCHES;
import static best.translator.alllanguage.utils.RateCommon.PREF_NAME;

public class RateItDialogFragment extends DialogFragment {
    private FragmentManager fragmentManager;

    private static final int DAYS_UNTIL_PROMPT = 0;
    private static final int LAUNCHES_UNTIL_PROMPT = 2;

    /**
     * With zero days the wait is zero, so the time check in show only needs the current time to be
     * strictly after the last prompt.
     */
    private static final int MILLIS_UNTIL_PROMPT = DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000;

    /**
     * Counts app launches and displays the rate dialog once enough launches
     * have passed since the last prompt, unless rating was disabled.
     *
     * @param context         context of parent activity
     * @param fragmentManager fragment manager of parent activity
     */
    public static void show(Context context, FragmentManager fragmentManager) {
        SharedPreferences prefs = getSharedPreferences(context);

        SharedPreferences.Editor editor = prefs.edit();

        long currentTime = System.currentTimeMillis();
        long lastPrompt = prefs.getLong(LAST_PROMPT, 0);

        // On a first run with no stored time, now is recorded as the baseline, so the wait is
        // measured from the first launch.
        if (lastPrompt == 0) {
            editor.putLong(LAST_PROMPT, currentTime);
            lastPrompt = currentTime;
        }

        boolean shouldPrompt = false;

        // Once rating is disabled, the counter is left untouched and no prompt is shown.
        if (!prefs.getBoolean(DISABLED, false)) {
            int launches = prefs.getInt(LAUNCHES, 0) + 1;

            // Example: stored counts 0, 1 and 2 become 1, 2 and 3 on successive calls. Only the
            // third exceeds 2 and prompts, provided the clock has moved past lastPrompt.
            if (launches > LAUNCHES_UNTIL_PROMPT && (currentTime > (lastPrompt + MILLIS_UNTIL_PROMPT))) {
                shouldPrompt = true;
            }

            editor.putInt(LAUNCHES, launches);
        }

        if (shouldPrompt) {
            // This overwrites the incremented count with 0 and restarts the timer, so the next
            // prompt needs another three launches. apply writes asynchronously, while commit below
            // writes synchronously.
            editor.putInt(LAUNCHES, 0).putLong(LAST_PROMPT, System.currentTimeMillis()).apply();

            RateItDialogFragment dialog = new RateItDialogFragment();
            dialog.show(fragmentManager, null);
        } else {
            editor.commit();
        }
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Uses this dialog's own fragment manager to add the star dialog before this one is dismissed.
     */
    public void rateApp(FragmentActivity activity) {
        RatingDialogFragment.show(activity, getFragmentManager());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.rate_dialog_layout, null, false);
        builder.setView(view);

        final Button btnNevermind = view.findViewById(R.id.btnNegative);
        final Button btnYes = view.findViewById(R.id.btnPositive);

        btnNevermind.setOnClickListener(v -> dismiss());
        btnYes.setOnClickListener(v -> {
            rateApp(getActivity());
            dismiss();
        });

        return builder.create();
    }
}
