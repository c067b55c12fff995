/*
 * Checks SessionManager's defaults and persistence. Before anything is saved, getters return null
 * or 0, and the from and to getters return whatever default the caller passes in. Values saved
 * through one instance are read back by a separate, later instance.
 */
package best.translator.alllanguage;

import best.translator.alllanguage.models.LanguageModel;
import best.translator.alllanguage.utils.SessionManager;

import com.google.cloud.translate.Language;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    /** A fresh install gives callers nulls, zero counters and their own default languages. */
    @Test
    public void freshInstallGivesDefaults() {
        SessionManager session = new SessionManager();
        assertNull(session.getLangCode());
        assertNull(session.getLanguages());
        assertNull(session.getGGLanguages());
        assertEquals(0, session.getNumberSwapLanguageClicked());
        assertEquals(0, session.getNumberOpenLanguage());
        assertEquals(0, session.getNumberOpenAppToActiveAds());
        // With nothing saved, each from and to getter returns its argument unchanged.
        assertEquals("en", session.getFromLangCode("en"));
        assertEquals("English", session.getFromLangText("English"));
        assertEquals("fr", session.getToLangCode("fr"));
        assertEquals("French", session.getToLangText("French"));
    }

    /** What one session saves, a later session (as the next screen makes) reads back. */
    @Test
    public void savedValuesOutliveTheSession() {
        SessionManager session = new SessionManager();
        session.saveLangCode("vi");
        session.saveLanguages(Arrays.asList(new LanguageModel("German", "de"), new LanguageModel("Japanese", "ja")));
        // The Language is built from JSON with Gson, carrying the code "fr" and the name "French".
        Language french = new Gson().fromJson("{\"code\":\"fr\",\"name\":\"French\"}", Language.class);
        session.saveGGLanguage(Arrays.asList(french));
        session.saveNumberSwapLanguageClicked(3);
        session.saveNumberOpenLanguage(5);
        session.saveNumberOpenAppToActiveAds(7);
        session.saveFromLang("de", "German");
        session.saveToLang("ja", "Japanese");

        // A fresh instance with nothing cached proves the values went to lasting storage.
        SessionManager later = new SessionManager();
        assertEquals("vi", later.getLangCode());
        List<LanguageModel> languages = later.getLanguages();
        assertEquals(2, languages.size());
        assertEquals("Japanese", languages.get(1).getName());
        assertEquals("ja", languages.get(1).getCode());
        assertEquals(Arrays.asList(french), later.getGGLanguages());
        assertEquals(3, later.getNumberSwapLanguageClicked());
        assertEquals(5, later.getNumberOpenLanguage());
        assertEquals(7, later.getNumberOpenAppToActiveAds());
        // Once values are saved, they win over the defaults passed in.
        assertEquals("de", later.getFromLangCode("en"));
        assertEquals("German", later.getFromLangText("English"));
        assertEquals("ja", later.getToLangCode("fr"));
        assertEquals("Japanese", later.getToLangText("French"));
    }
}
