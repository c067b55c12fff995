// Stand-in for Facebook Audience Network's AdError (com.facebook.ads): ad services are not rebuilt here.
package com.facebook.ads;

/**
 * Carries the reason a load failed, which LanguageActivity shows in a toast.
 */
public class AdError {

    private final String mErrorMessage;

    public AdError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
