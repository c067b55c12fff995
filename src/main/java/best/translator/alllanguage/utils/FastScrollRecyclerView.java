package best.translator.alllanguage.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import best.translator.alllanguage.adapter.LanguagesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The language list whose letter index, drawn by FastScrollRecyclerViewItemDecoration, answers
 * touches: a touch on it scrolls the touched letter's first language to the top and never reaches
 * the row beneath.
 */
public class FastScrollRecyclerView extends RecyclerView {
    /** The strip reaches as far past the letters' centre line as the letters are from the edge. */
    private static final int INDEX_WIDTH_DP = 2 * FastScrollRecyclerViewItemDecoration.INDEX_CENTRE_DP;
    /** Set by a touch that starts on the index, so the rest of that gesture stays with it. */
    private boolean mTouchingIndex;

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float density = getResources().getDisplayMetrics().density;
            mTouchingIndex = event.getX() >= getWidth() - INDEX_WIDTH_DP * density;
        }
        if (!mTouchingIndex) {
            return super.dispatchTouchEvent(event);
        }
        // The letters share the height evenly in the map's order, as the decoration draws them.
        List<Integer> positions = new ArrayList<>(((LanguagesAdapter) getAdapter()).getMapIndex().values());
        if (!positions.isEmpty()) {
            int letter = (int) (event.getY() * positions.size() / getHeight());
            // The map holds positions in the full list; while searching, the layout manager drops
            // one past the narrowed list's end.
            int position = positions.get(Math.max(0, Math.min(letter, positions.size() - 1)));
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
        return true;
    }
}
