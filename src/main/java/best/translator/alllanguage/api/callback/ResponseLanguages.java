package best.translator.alllanguage.api.callback;

/**
 * Gson model of the language list answer; only langs is read, so the dirs array is not mapped.
 */
public class ResponseLanguages {

    private LangsCode langs;

    public LangsCode getLangs() {
        return langs;
    }
}
