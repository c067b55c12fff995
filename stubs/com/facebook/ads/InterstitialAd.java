// Stand-in for Facebook Audience Network's InterstitialAd (com.facebook.ads): ad services are not
// rebuilt here, so every load ends in a "no fill" error and nothing is shown.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Answers each load later on the main looper, like the real SDK, so a listener set right after
 * loadAd still receives the error.
 */
public class InterstitialAd implements Ad {

    private InterstitialAdListener mListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onError(this, new AdError("No fill: ads are not served in this build"));
            }
        });
    }

    /** Drops the listener, so an answer still pending reaches no screen. */
    public void destroy() {
        mListener = null;
    }

    /** Never loaded, so there is nothing to show. */
    public boolean show() {
        return false;
    }
}
