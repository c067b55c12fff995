// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads): ad services are not rebuilt
// here, so the banner is an empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Keeps the banner slot in the layout while showing no ad; an empty layout wraps to nothing, where
 * a plain View would take all the free height from the screen's content.
 */
public class AdView extends FrameLayout {

    private AdSize mAdSize;
    private String mAdUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    /** Loads nothing: there is no ad service to ask. */
    public void loadAd(AdRequest request) {
    }
}
