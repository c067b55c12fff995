// Stand-in for EasyFlipView (com.wajahatkarim3.easyflipview), which is not served here: a plain
// visibility swap between the card's two sides, without animation.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a card's two sides and shows one at a time; as in the library's layouts, the first child
 * is the back side and the second the front side. Taps are left to the caller's click listener.
 */
public class EasyFlipView extends FrameLayout {

    public enum FlipState { FRONT_SIDE, BACK_SIDE }

    private FlipState mFlipState = FlipState.FRONT_SIDE;
    /** Kept only so callers can set it; the swap is instant. */
    private int mFlipDuration;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide(FlipState.FRONT_SIDE);
    }

    public FlipState getCurrentFlipState() {
        return mFlipState;
    }

    public void setFlipDuration(int flipDuration) {
        mFlipDuration = flipDuration;
    }

    public void flipTheView() {
        showSide(mFlipState == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE);
    }

    private void showSide(FlipState state) {
        mFlipState = state;
        getChildAt(0).setVisibility(state == FlipState.BACK_SIDE ? View.VISIBLE : View.GONE);
        getChildAt(1).setVisibility(state == FlipState.FRONT_SIDE ? View.VISIBLE : View.GONE);
    }
}
