package best.translator.alllanguage.api.callback;

import java.util.LinkedHashMap;

/**
 * Language code to name; a map rather than fixed fields so any code the service sends survives
 * LanguageActivity's Gson round trip.
 */
public class LangsCode extends LinkedHashMap<String, String> {
}
