/*
 * Records one translation as a Realm object, with source and target language codes and names,
 * source and translated text, a favourite flag and a back-visible flag, keyed by its creation time
 * in milliseconds. SubjectModel objects hold records in their historyList, and Realm exposes that
 * reverse link here as owner. Both constructors give every field a value through the setters and
 * stamp the current time.
 */
package best.translator.alllanguage.models.realmmodel;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.best_translator_alllanguage_models_realmmodel_HistoryModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HistoryModel extends RealmObject
        implements best_translator_alllanguage_models_realmmodel_HistoryModelRealmProxyInterface {
    /**
     * Realm stores these under their field names, so any query that passes a field name as a
     * string, such as those in RealmController, must match them exactly.
     */
    private String fromLangCode, fromLangText, toLangCode, toLangText, fromText, toText;
    private boolean isFavories, mIsBackVisible;
    /**
     * As primary key the creation time identifies the record, so copyToRealmOrUpdate with an equal
     * timestamp replaces the stored record instead of adding another.
     */
    @PrimaryKey
    private long createAtTimeStamp;
    /**
     * Filled by Realm from every SubjectModel whose historyList contains this record; the owner.id
     * filters in RealmController follow this link.
     */
    @LinkingObjects("historyList")
    private RealmResults<SubjectModel> owner;

    public HistoryModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults run through the setters so a proxy instance writes them to its row; the empty
        // strings keep the text getters from returning null on a fresh record.
        setFavories(false);
        setmIsBackVisible(false);
        realmSet$owner(null);
        setFromLangCode("");
        setFromLangText("");
        setFromText("");
        setToLangCode("");
        setToLangText("");
        setToText("");
        // Stamped last with the current time; two records built within the same millisecond get
        // the same key value.
        setCreateAtTimeStamp(System.currentTimeMillis());
    }

    /**
     * Arguments run from source to target: language code, language name and text for the source,
     * then the same three for the target.
     */
    public HistoryModel(String fromLangCode, String fromLangText, String fromText, String toLangCode, String toLangText, String toText) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setFavories(false);
        setmIsBackVisible(false);
        realmSet$owner(null);
        setFromLangCode(fromLangCode);
        setFromLangText(fromLangText);
        setFromText(fromText);
        setToLangCode(toLangCode);
        setToLangText(toLangText);
        setToText(toText);
        setCreateAtTimeStamp(System.currentTimeMillis());
    }

    public String getFromLangCode() {
        return realmGet$fromLangCode();
    }

    public void setFromLangCode(String fromLangCode) {
        realmSet$fromLangCode(fromLangCode);
    }

    public String getFromLangText() {
        return realmGet$fromLangText();
    }

    public void setFromLangText(String fromLangText) {
        realmSet$fromLangText(fromLangText);
    }

    public String getToLangCode() {
        return realmGet$toLangCode();
    }

    public void setToLangCode(String toLangCode) {
        realmSet$toLangCode(toLangCode);
    }

    public String getToLangText() {
        return realmGet$toLangText();
    }

    public void setToLangText(String toLangText) {
        realmSet$toLangText(toLangText);
    }

    public String getFromText() {
        return realmGet$fromText();
    }

    public void setFromText(String fromText) {
        realmSet$fromText(fromText);
    }

    public String getToText() {
        return realmGet$toText();
    }

    public void setToText(String toText) {
        realmSet$toText(toText);
    }

    public boolean isFavories() {
        return realmGet$isFavories();
    }

    public void setFavories(boolean favories) {
        realmSet$isFavories(favories);
    }

    public long getCreateAtTimeStamp() {
        return realmGet$createAtTimeStamp();
    }

    public void setCreateAtTimeStamp(long createAtTimeStamp) {
        realmSet$createAtTimeStamp(createAtTimeStamp);
    }

    public void setCreateAtTimeStamp() {
        realmSet$createAtTimeStamp(System.currentTimeMillis());
    }

    /**
     * Returns the first linking SubjectModel, which needs a managed record held by at least one
     * subject: on a new instance owner is null, and first() throws when the results are empty.
     */
    public SubjectModel getOwner() {
        return (SubjectModel) realmGet$owner().first();
    }

    public boolean ismIsBackVisible() {
        return realmGet$mIsBackVisible();
    }

    public void setmIsBackVisible(boolean mIsBackVisible) {
        realmSet$mIsBackVisible(mIsBackVisible);
    }

    @Override
    public long realmGet$createAtTimeStamp() {
        return createAtTimeStamp;
    }

    @Override
    public String realmGet$fromLangCode() {
        return fromLangCode;
    }

    @Override
    public String realmGet$fromLangText() {
        return fromLangText;
    }

    @Override
    public String realmGet$fromText() {
        return fromText;
    }

    @Override
    public boolean realmGet$isFavories() {
        return isFavories;
    }

    @Override
    public boolean realmGet$mIsBackVisible() {
        return mIsBackVisible;
    }

    @Override
    public RealmResults realmGet$owner() {
        return owner;
    }

    @Override
    public String realmGet$toLangCode() {
        return toLangCode;
    }

    @Override
    public String realmGet$toLangText() {
        return toLangText;
    }

    @Override
    public String realmGet$toText() {
        return toText;
    }

    @Override
    public void realmSet$createAtTimeStamp(long value) {
        this.createAtTimeStamp = value;
    }

    @Override
    public void realmSet$fromLangCode(String value) {
        this.fromLangCode = value;
    }

    @Override
    public void realmSet$fromLangText(String value) {
        this.fromLangText = value;
    }

    @Override
    public void realmSet$fromText(String value) {
        this.fromText = value;
    }

    @Override
    public void realmSet$isFavories(boolean value) {
        this.isFavories = value;
    }

    @Override
    public void realmSet$mIsBackVisible(boolean value) {
        this.mIsBackVisible = value;
    }

    public void realmSet$owner(RealmResults value) {
        this.owner = value;
    }

    @Override
    public void realmSet$toLangCode(String value) {
        this.toLangCode = value;
    }

    @Override
    public void realmSet$toLangText(String value) {
        this.toLangText = value;
    }

    @Override
    public void realmSet$toText(String value) {
        this.toText = value;
    }
}
