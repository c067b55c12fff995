package best.translator.alllanguage.models;

/**
 * One language of the picker; plain fields so SessionManager can store the list as JSON.
 */
public class LanguageModel {

    private String name;
    private String code;

    public LanguageModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
