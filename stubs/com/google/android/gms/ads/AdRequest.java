// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads): ad services are not rebuilt here.
package com.google.android.gms.ads;

/**
 * An empty request; the stand-in banner loads nothing with it.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
