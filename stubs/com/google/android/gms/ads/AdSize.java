// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads): ad services are not rebuilt here.
package com.google.android.gms.ads;

/**
 * The banner size GoogleAdmobUtils asks for; the stand-in banner ignores it.
 */
public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
