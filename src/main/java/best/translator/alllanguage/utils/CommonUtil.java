package best.translator.alllanguage.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

/**
 * Small helpers shared by the screens: grid sizing for the screen width, language flags and HTML
 * text.
 */
public class CommonUtil {

    /**
     * How many item columns of itemWidthDp, at least minSpacingDp apart, fit between the side
     * paddings.
     */
    public static int calculateNoOfColumns(Context context, int itemWidthDp, int minSpacingDp, int paddingDp) {
        float widthDp = availableWidthDp(context, paddingDp);
        return Math.max(1, (int) ((widthDp + minSpacingDp) / (itemWidthDp + minSpacingDp)));
    }

    /**
     * Spacing in pixels that spreads those columns evenly over the available width.
     */
    public static int calculatePadding(Context context, int itemWidthDp, int minSpacingDp, int paddingDp) {
        int columns = calculateNoOfColumns(context, itemWidthDp, minSpacingDp, paddingDp);
        float spacingDp = minSpacingDp;
        if (columns > 1) {
            spacingDp = (availableWidthDp(context, paddingDp) - columns * itemWidthDp) / (columns - 1);
        }
        return Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
    }

    private static float availableWidthDp(Context context, int paddingDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density - 2 * paddingDp;
    }

    /**
     * The app ships no flag art, so each language gets a plain colour of its own, the same for the
     * same code every time.
     */
    public static Drawable getFlag(Context context, String langCode) {
        float hue = (langCode.hashCode() & 0x7fffffff) % 360;
        return new ColorDrawable(Color.HSVToColor(new float[]{hue, 0.6f, 0.85f}));
    }

    /**
     * Translations may carry HTML markup, so they are shown as styled text.
     */
    public static void setHtmlText(TextView textView, String text) {
        textView.setText(Html.fromHtml(text));
    }
}
