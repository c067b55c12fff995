/*
 * Preference file name and keys shared by both rating dialogs.
 */
package best.translator.alllanguage.utils;

public interface RateCommon {
    String PREF_NAME = "APP_RATER";

    String LAUNCHES = "LAUNCHES";

    String LAST_PROMPT = "LAST_PROMPT";

    String DISABLED = "DISABLED";
}
