/*
 * Shows a five-star rating dialog and sends the user either to the store listing or to a thank-you
 * message. Star taps repaint the stars and set isGoodChoice, which the submit button reads later;
 * four or five stars count as good. Submitting writes DISABLED to the shared APP_RATER
 * preferences, which stops RateItDialogFragment.show from prompting again. Cancel leaves the
 * preferences unchanged.
 */
package best.translator.alllanguage.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import best.translator.alllanguage.R;

import static best.translator.alllanguage.utils.RateCommon.DISABLED;
import static best.translator.alllanguage.utils.RateCommon.PREF_NAME;

public class RatingDialogFragment extends DialogFragment {

    /**
     * Starts false, so submitting without touching a star takes the thank-you path rather than
     * opening the store.
     */
    private boolean isGoodChoice = false;

    /**
     * Kept public with no arguments so the framework can recreate the fragment, as DialogFragment
     * requires.
     */
    public RatingDialogFragment() {

    }

    public static void show(Context context, FragmentManager fragmentManager) {
        RatingDialogFragment dialog = new RatingDialogFragment();
        dialog.show(fragmentManager, null);
    }

    /**
     * Tries the store app's market URI first. If no activity handles it, this falls back to the
     * web listing for the same package name.
     */
    public static void rateApp(Context context) {
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + context.getPackageName()));
            context.startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            viewInBrowser(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        }
    }

    public static void viewInBrowser(Context context, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starts the intent only when some activity can resolve it, so a device with no browser
        // sees nothing happen instead of an exception.
        if (i.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(i);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.rating_dialog_layout, null, false);
        builder.setView(view);

        final ImageView btnStar1 = view.findViewById(R.id.btnStar1);
        final ImageView btnStar2 = view.findViewById(R.id.btnStar2);
        final ImageView btnStar3 = view.findViewById(R.id.btnStar3);
        final ImageView btnStar4 = view.findViewById(R.id.btnStar4);
        final ImageView btnStar5 = view.findViewById(R.id.btnStar5);
        final Button btnYes = view.findViewById(R.id.btnPositive);
        final Button btnCancel = view.findViewById(R.id.btnNegative);

        // Each star listener colors the stars up to and including itself gold and the rest gray.
        // The last tap therefore decides both the picture and isGoodChoice.
        btnStar1.setOnClickListener(v -> {
            btnStar1.setImageResource(R.drawable.star_gold);
            btnStar2.setImageResource(R.drawable.star_gray);
            btnStar3.setImageResource(R.drawable.star_gray);
            btnStar4.setImageResource(R.drawable.star_gray);
            btnStar5.setImageResource(R.drawable.star_gray);

            isGoodChoice = false;
        });

        btnStar2.setOnClickListener(v -> {
            btnStar1.setImageResource(R.drawable.star_gold);
            btnStar2.setImageResource(R.drawable.star_gold);
            btnStar3.setImageResource(R.drawable.star_gray);
            btnStar4.setImageResource(R.drawable.star_gray);
            btnStar5.setImageResource(R.drawable.star_gray);

            isGoodChoice = false;
        });

        btnStar3.setOnClickListener(v -> {
            btnStar1.setImageResource(R.drawable.star_gold);
            btnStar2.setImageResource(R.drawable.star_gold);
            btnStar3.setImageResource(R.drawable.star_gold);
            btnStar4.setImageResource(R.drawable.star_gray);
            btnStar5.setImageResource(R.drawable.star_gray);

            isGoodChoice = false;
        });

        // From four stars up, the choice counts as good and submit will open the store.
        btnStar4.setOnClickListener(v -> {
            btnStar1.setImageResource(R.drawable.star_gold);
            btnStar2.setImageResource(R.drawable.star_gold);
            btnStar3.setImageResource(R.drawable.star_gold);
            btnStar4.setImageResource(R.drawable.star_gold);
            btnStar5.setImageResource(R.drawable.star_gray);

            isGoodChoice = true;
        });

        btnStar5.setOnClickListener(v -> {
            btnStar1.setImageResource(R.drawable.star_gold);
            btnStar2.setImageResource(R.drawable.star_gold);
            btnStar3.setImageResource(R.drawable.star_gold);
            btnStar4.setImageResource(R.drawable.star_gold);
            btnStar5.setImageResource(R.drawable.star_gold);

            isGoodChoice = true;
        });

        btnYes.setOnClickListener(v -> {
            // Written before the branch, so either outcome ends future prompts; apply saves in the
            // background.
            getSharedPreferences(getActivity()).edit().putBoolean(DISABLED, true).apply();
            // One to three stars, or none chosen, end with a toast and no store visit.
            if (!isGoodChoice) {
                Toast.makeText(getActivity(), R.string.rating_thank_msg, Toast.LENGTH_LONG).show();
                dismiss();
            } else {
                rateApp(getActivity());
                dismiss();
            }
        });

        // Cancel closes without disabling, so the counter in RateItDialogFragment.show can prompt
        // again on later launches.
        btnCancel.setOnClickListener(v -> dismiss());

        return builder.create();
    }

    /**
     * Uses the same file name as RateItDialogFragment, so the DISABLED flag written here is the
     * one show reads.
     */
    private SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
