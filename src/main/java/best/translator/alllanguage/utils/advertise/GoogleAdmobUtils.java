package best.translator.alllanguage.utils.advertise;

import android.app.Activity;
import android.widget.RelativeLayout;

import best.translator.alllanguage.models.Setting;
import best.translator.alllanguage.realm.RealmController;
import best.translator.alllanguage.realm.RealmKey;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import io.realm.RealmResults;

/**
 * Puts the banner into a screen's banner slot; the ad unit id comes from the stored settings so it
 * can change without a new build.
 */
public class GoogleAdmobUtils {

    public static void initBanner(Activity activity, RelativeLayout adViewBanner) {
        String adUnitId = "";
        RealmResults list = RealmController.with(activity).querryObject(Setting.class, RealmKey.SETTING_KEY, RealmKey.ADMOB_BANNER_ID);
        if (list != null && list.size() != 0) {
            adUnitId = ((Setting) list.first()).getSetting_string_values();
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adUnitId);
        adViewBanner.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
