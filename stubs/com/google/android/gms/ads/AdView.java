// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads): ad services are not rebuilt
// here, so the banner is an empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Keeps the banner slot in the layout while showing no ad.
 */
public class AdView extends View {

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
