package best.translator.alllanguage.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

import best.translator.alllanguage.adapter.LanguagesAdapter;

import java.util.Set;

/**
 * Draws the language list's first-letter index down its right edge, over the rows so scrolling
 * does not move it.
 */
public class FastScrollRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * How far from the right edge the letters are centred; FastScrollRecyclerView's touch strip
     * follows it.
     */
    static final int INDEX_CENTRE_DP = 12;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public FastScrollRecyclerViewItemDecoration(Context context) {
        // Sizes are in dp so the index reads the same on every screen density.
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(12 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The letters are read on every draw because the screen may swap in a new adapter and map.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Set<String> letters = ((LanguagesAdapter) parent.getAdapter()).getMapIndex().keySet();
        float x = parent.getWidth() - INDEX_CENTRE_DP * mDensity;
        float step = (float) parent.getHeight() / letters.size();
        int i = 0;
        for (String letter : letters) {
            canvas.drawText(letter, x, step * (i + 0.5f) + mPaint.getTextSize() / 2, mPaint);
            i++;
        }
    }
}
