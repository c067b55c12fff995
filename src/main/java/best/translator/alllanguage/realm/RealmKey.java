/*
 * Holds shared string constants; SETTING_KEY equals the Setting field name setting_key, so it can
 * serve as the field name in string-based Realm queries like those in RealmController.
 */
package best.translator.alllanguage.realm;

public interface RealmKey {
    String SETTING_KEY = "setting_key";

    String FAN_Ads_id_interstitial_language_activity = "FAN_Ads_id_interstitial_language_activity";
    String FAN_Ads_id_interstitial_main_activity = "FAN_Ads_id_interstitial_main_activity";

    String NUMBER_OPEN_APP_TO_ACTIVE_ADS = "number_open_app_to_active_ads";
    String FAN_NUMBER_OPEN_LANGUAGE_ACTIVE_ADS = "FAN_number_open_language_to_active_ads";
    String FAN_NUMBER_CLICK_TO_ACTIVE_ADS = "FAN_number_click_btn_to_active_ads";

    String ADMOB_BANNER_ID = "Admob_banner_id";
    String ADMOB_INTERSTITIAL_ID = "Admob_interstitial_id";
    String ADMOB_PUBLISHER_ID = "Admob_publisher_ID";
    String ADMOB_APP_ID = "Admob_app_id";

}
