/*
 * Edits or creates one card on a single screen. onCreate loads the card or the last-used
 * languages, each language button goes through LanguageActivity and updates both the fields and
 * SessionManager, and save writes everything in one store transaction. The language code and name
 * fields are the state these steps share, so whatever was picked last is what save stores.
 */
package best.translator.alllanguage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import best.translator.alllanguage.R;
import best.translator.alllanguage.models.realmmodel.HistoryModel;
import best.translator.alllanguage.models.realmmodel.SubjectModel;
import best.translator.alllanguage.realm.RealmController;
import best.translator.alllanguage.utils.SessionManager;

import io.realm.Realm;

/**
 * Creates a card in the folder given by EXTRA_SUBJECT_MODEL_ID_KEY, or edits the card whose
 * createAtTimeStamp is EXTRA_HISTORY_MODEL_ID_KEY, and returns RESULT_OK once it is saved.
 */
public class CreateFlashCardActivity extends AppCompatActivity {
    /**
     * These request codes tell onActivityResult which button the picked language belongs to, so
     * they only need to differ from each other.
     */
    private static final int REQUEST_FROM_LANG = 101;
    private static final int REQUEST_TO_LANG = 102;

    private TextView btnFromLang;
    private TextView btnToLang;
    private EditText edtFromText;
    private EditText edtToText;
    private SessionManager session;
    /**
     * The managed card being edited, or null until save creates one.
     */
    private HistoryModel historyModel;
    private int subjectId;
    private String fromLangCode, fromLangText, toLangCode, toLangText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_flash_card);
        btnFromLang = findViewById(R.id.btnFromLang);
        btnToLang = findViewById(R.id.btnToLang);
        edtFromText = findViewById(R.id.edtFromText);
        edtToText = findViewById(R.id.edtToText);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.title_create_card);
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        btnFromLang.setOnClickListener(v -> pickLanguage("from", REQUEST_FROM_LANG));
        btnToLang.setOnClickListener(v -> pickLanguage("to", REQUEST_TO_LANG));
        findViewById(R.id.btnSave).setOnClickListener(v -> save());

        session = new SessionManager();
        subjectId = getIntent().getIntExtra("EXTRA_SUBJECT_MODEL_ID_KEY", 0);
        // Without the extra the id is 0. When no card carries that stamp the lookup yields null,
        // and the screen starts a new card in subjectId's folder, which also defaults to 0, the
        // History folder.
        long historyId = getIntent().getLongExtra("EXTRA_HISTORY_MODEL_ID_KEY", 0);
        historyModel = RealmController.with(this).getRealm().where(HistoryModel.class)
                .equalTo("createAtTimeStamp", historyId).findFirst();
        if (historyModel != null) {
            fromLangCode = historyModel.getFromLangCode();
            fromLangText = historyModel.getFromLangText();
            toLangCode = historyModel.getToLangCode();
            toLangText = historyModel.getToLangText();
            edtFromText.setText(historyModel.getFromText());
            edtToText.setText(historyModel.getToText());
        } else {
            // A new card starts from the languages the user picked last time.
            fromLangCode = session.getFromLangCode("en");
            fromLangText = session.getFromLangText("English");
            toLangCode = session.getToLangCode("es");
            toLangText = session.getToLangText("Spanish");
        }
        btnFromLang.setText(fromLangText);
        btnToLang.setText(toLangText);
    }

    private void pickLanguage(String lang, int requestCode) {
        Intent intent = new Intent(this, LanguageActivity.class);
        // The "from" or "to" tag and the request code travel separately, and the result is matched
        // by the request code alone.
        intent.putExtra("lang", lang);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without data, leaves both languages as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String langText = data.getStringExtra("selectedLang");
        String langCode = data.getStringExtra("selectedLangCode");
        if (requestCode == REQUEST_FROM_LANG) {
            fromLangCode = langCode;
            fromLangText = langText;
            btnFromLang.setText(langText);
            // The pick is stored right away, so the next new card opens with it even if this card
            // is never saved.
            session.saveFromLang(langCode, langText);
        } else if (requestCode == REQUEST_TO_LANG) {
            toLangCode = langCode;
            toLangText = langText;
            btnToLang.setText(langText);
            session.saveToLang(langCode, langText);
        }
    }

    /**
     * A card needs both texts; with either empty nothing is stored and the screen stays open.
     */
    private void save() {
        String fromText = edtFromText.getText().toString().trim();
        String toText = edtToText.getText().toString().trim();
        if (fromText.isEmpty() || toText.isEmpty()) {
            return;
        }
        // Store objects may only change between beginTransaction and commitTransaction, and both
        // branches below write inside it.
        Realm realm = RealmController.with(this).getRealm();
        realm.beginTransaction();
        if (historyModel == null) {
            // copyToRealm returns the managed copy, and the folder's list must hold that copy
            // rather than the plain object.
            historyModel = realm.copyToRealm(new HistoryModel(fromLangCode, fromLangText, fromText, toLangCode, toLangText, toText));
            SubjectModel subjectModel = (SubjectModel) RealmController.with(this).getSingleObject(SubjectModel.class, subjectId);
            subjectModel.getHistoryList().add(historyModel);
        } else {
            historyModel.setFromLangCode(fromLangCode);
            historyModel.setFromLangText(fromLangText);
            historyModel.setFromText(fromText);
            historyModel.setToLangCode(toLangCode);
            historyModel.setToLangText(toLangText);
            historyModel.setToText(toText);
        }
        realm.commitTransaction();
        // RESULT_OK is set only on this path; leaving by the back button keeps the default
        // cancelled result.
        setResult(RESULT_OK);
        finish();
    }
}
