/*
 * Stores app settings in the ApplicationPreference preferences: the chosen language code, cached
 * language lists serialized as JSON with Gson, usage counters, and the last source and target
 * languages. The constructor takes the application context from AppController, opens the
 * preferences and publishes itself through the static instance. getInstance therefore returns null
 * until a SessionManager has been constructed. The preference handle and its editor are static and
 * shared by every caller. Each setter writes through that editor and applies at once, and each
 * getter reads straight from the preferences.
 */
package best.translator.alllanguage.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import best.translator.alllanguage.AppController;
import best.translator.alllanguage.models.LanguageModel;

import com.google.ads.consent.ConsentStatus;
import com.google.cloud.translate.Language;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SessionManager {

    // LogCat tag

    private static final String TAG = "SessionManager";
    private static final String FAN_NUMBER_CLICK_TAG = "FAN_numberSwapLanguageClicked";
    private static final String FAN_NUMBER_OPEN_LANGUAGE_TAG = "FAN_numberOpenLanguage";
    private static final String NUMBER_OPEN_APP_TO_ACTIVE_ADS_TAG = "numberOpenAppToActiveApp";
    private static final String FROM_LANGUAGE_CODE_TAG = "FROM_LANGUAGE_CODE_TAG";
    private static final String FROM_LANGUAGE_TEXT_TAG = "FROM_LANGUAGE_TEXT_TAG";

    private static final String TO_LANGUAGE_CODE_TAG = "TO_LANGUAGE_CODE_TAG";
    private static final String TO_LANGUAGE_TEXT_TAG = "TO_LANGUAGE_TEXT_TAG";

    // Shared Preferences
    private static SharedPreferences pref;
    // Editor for Shared preferences
    private static SharedPreferences.Editor editor;

    /**
     * Set by each constructor call; a later construction replaces it, along with the static pref
     * and editor.
     */
    private static SessionManager instance;
    /**
     * Held in memory only; nothing in this class saves or reads it, and it stays null until a
     * caller assigns it.
     */
    public ConsentStatus consentStatus = null;
    public boolean isRequestLocationInEeaOrUnknown = true;
    /**
     * Equals Context.MODE_PRIVATE, so the preference file is private to this app.
     */
    private static final int PRIVATE_MODE = 0;
    private Context context;

    public SessionManager() {
        this.context = AppController.getInstance();
        instance = this;
        pref = context.getSharedPreferences("ApplicationPreference", PRIVATE_MODE);
        editor = pref.edit();
    }

    public static SessionManager getInstance() {
        return instance;
    }

    public void saveLangCode(String langCode) {
        editor.putString("langCode", langCode);
        editor.apply();
    }

    public String getLangCode() {
        // Returns null when no code has been saved.
        return pref.getString("langCode", null);
    }

    /**
     * Replaces the whole stored list, which getLanguages reads back.
     */
    public void saveLanguages(List<LanguageModel> languages) {
        Gson gson = new Gson();
        String json = gson.toJson(languages);
        editor.putString("languageList", json);
        editor.apply();
    }

    public void saveGGLanguage(List<Language> languages) {
        Gson gson = new Gson();
        String json = gson.toJson(languages);
        editor.putString("gglanguageList", json);
        editor.apply();
    }

    public List<Language> getGGLanguages() {
        Gson gson = new Gson();
        String json = pref.getString("gglanguageList", "");
        Log.d(TAG, "getUser: " + json);
        // An empty stored string, meaning nothing saved yet, makes Gson return null instead of an
        // empty list, so callers must handle null.
        return gson.fromJson(json, new TypeToken<List<Language>>() {
        }.getType());
    }

    public List<LanguageModel> getLanguages() {
        Gson gson = new Gson();
        String json = pref.getString("languageList", "");
        Log.d(TAG, "getUser: " + json);
        return gson.fromJson(json, new TypeToken<List<LanguageModel>>() {
        }.getType());
    }

    /**
     * The counters default to 0 when never saved. Callers read, change and save them back
     * themselves.
     */
    public int getNumberSwapLanguageClicked() {
        return pref.getInt(FAN_NUMBER_CLICK_TAG, 0);
    }

    public void saveNumberSwapLanguageClicked(int value) {
        editor.putInt(FAN_NUMBER_CLICK_TAG, value).apply();
    }

    public int getNumberOpenLanguage() {
        return pref.getInt(FAN_NUMBER_OPEN_LANGUAGE_TAG, 0);
    }

    public void saveNumberOpenLanguage(int value) {
        editor.putInt(FAN_NUMBER_OPEN_LANGUAGE_TAG, value).apply();
    }

    public int getNumberOpenAppToActiveAds() {
        return pref.getInt(NUMBER_OPEN_APP_TO_ACTIVE_ADS_TAG, 0);
    }

    public void saveNumberOpenAppToActiveAds(int value) {
        editor.putInt(NUMBER_OPEN_APP_TO_ACTIVE_ADS_TAG, value).apply();
    }

    public void saveFromLang(String langCode, String langText) {
        // Code and text are applied separately through the same shared editor, so both keys end up
        // stored as a pair.
        editor.putString(FROM_LANGUAGE_CODE_TAG, langCode).apply();
        editor.putString(FROM_LANGUAGE_TEXT_TAG, langText).apply();
    }

    /**
     * The caller's default is returned only when no code was saved.
     */
    public String getFromLangCode(String defLang) {
        return pref.getString(FROM_LANGUAGE_CODE_TAG, defLang);
    }

    public String getFromLangText(String defLang) {
        return pref.getString(FROM_LANGUAGE_TEXT_TAG, defLang);
    }

    public void saveToLang(String langCode, String langText) {
        editor.putString(TO_LANGUAGE_CODE_TAG, langCode).apply();
        editor.putString(TO_LANGUAGE_TEXT_TAG, langText).apply();
    }

    public String getToLangCode(String defLang) {
        return pref.getString(TO_LANGUAGE_CODE_TAG, defLang);
    }

    public String getToLangText(String defLang) {
        return pref.getString(TO_LANGUAGE_TEXT_TAG, defLang);
    }
}
