// Stand-in for Facebook Audience Network's InterstitialAdListener (com.facebook.ads): ad services
// are not rebuilt here.
package com.facebook.ads;

/**
 * The callbacks LanguageActivity overrides; the stand-in only ever calls onError.
 */
public interface InterstitialAdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
