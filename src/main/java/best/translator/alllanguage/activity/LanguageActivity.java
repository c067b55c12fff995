/*
 * Lets the user pick a language from a searchable list sorted by name with a fast-scroll letter
 * index, then returns the chosen name and code to the caller through setResult. The list is read
 * from SessionManager storage. Only when that is empty is it fetched from the API through RxJava,
 * then sorted, indexed, shown in a new adapter and saved for later openings. Each opening also
 * increments a stored counter, and when the counter reaches a threshold read from a Realm Setting
 * it is reset and a Facebook interstitial is loaded behind a blocking loading dialog. Pending
 * requests are cleared in onPause, while the dialog and the ad are released in onDestroy.
 */
package best.translator.alllanguage.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import best.translator.alllanguage.R;
import best.translator.alllanguage.adapter.LanguagesAdapter;
import best.translator.alllanguage.api.API;
import best.translator.alllanguage.api.RestAdapter;
import best.translator.alllanguage.api.callback.LangsCode;
import best.translator.alllanguage.api.callback.ResponseLanguages;
import best.translator.alllanguage.models.LanguageModel;
import best.translator.alllanguage.models.Setting;
import best.translator.alllanguage.realm.RealmController;
import best.translator.alllanguage.realm.RealmKey;
import best.translator.alllanguage.utils.FastScrollRecyclerViewItemDecoration;
import best.translator.alllanguage.utils.GlobalData;
import best.translator.alllanguage.utils.SessionManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LanguageActivity extends AppCompatActivity {
    /**
     * Created only when the open counter reaches its threshold, so it is null on most openings.
     */
    private InterstitialAd interstitialAd;
    private static final String TAG = "LanguageActivity";
    private ProgressDialog pd;
    /**
     * Maps each first letter to the position of the first name that starts with it in the sorted
     * list; it is given to the adapter for the fast-scroll index.
     */
    HashMap<String, Integer> mapIndex;
    private List<LanguageModel> languagesList;
    private SessionManager session;
    private LanguagesAdapter mAdapter;
    /**
     * Kept so the adapter built from a fetched list answers taps like the first one.
     */
    private LanguagesAdapter.OnItemClickListener onItemClickListener;
    private RecyclerView mRecyclerView;
    private EditText etSearch;
    private CompositeDisposable disposable;
    private String selectedLang;
    private String selectedLangCode;
    private TextView title;
    private ImageView btnBack;
    private Button btnDone;
    /**
     * The blocking loading dialog shown while an interstitial loads; built by initDialog.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        Toolbar toolbar = findViewById(R.id.mainToolbar);
        setSupportActionBar(toolbar);
        title = findViewById(R.id.toolbartv);
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(view -> {
            finish();
        });
        GlobalData.hideSoftInput(this);
        // The "lang" extra chooses the toolbar title: "from" or "to", case-insensitive; any other
        // value leaves the title as the layout sets it.
        if (getIntent() != null) {
            String lang = getIntent().getStringExtra("lang");
            if (lang.equalsIgnoreCase("from")) {
                Log.d(TAG, "onCreate: from");
                title.setText(R.string.title_language_activity_from);
            } else if (lang.equalsIgnoreCase("to")) {
                Log.d(TAG, "onCreate: to");
                title.setText(R.string.title_language_activity_to);
            }
        }
        initViews();
        showInterstitialFAN();
    }

    private void initViews() {
        // The dialog is built before showInterstitialFAN runs, so showloading normally finds it
        // ready.
        initDialog();
        btnDone = findViewById(R.id.btnDone);
        mRecyclerView = findViewById(R.id.fsrLanguages);
        etSearch = findViewById(R.id.edt_search);
        session = new SessionManager();


        languagesList = new ArrayList<>();
        // Replaces the empty list made just above; a null result means nothing is stored yet and
        // is handled next.
        languagesList = session.getLanguages();

        if (languagesList == null) {
            languagesList = new ArrayList<>();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Sorting must come before the index is calculated, because the index records positions in
        // sorted order.
        Collections.sort(languagesList, new SortComparator());
        mapIndex = calculateIndexesForName(languagesList);
        mAdapter = new LanguagesAdapter(languagesList, mapIndex);
        mRecyclerView.setAdapter(mAdapter);

        FastScrollRecyclerViewItemDecoration decoration = new FastScrollRecyclerViewItemDecoration(this);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        disposable = new CompositeDisposable();
        pd = new ProgressDialog(this);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Both branches pass the same untrimmed text, so whitespace-only input reaches the
                // filter unchanged.
                if (s.toString().trim().length() > 0) {
                    mAdapter.getFilter().filter(s.toString());
                } else if (s.toString().trim().length() == 0) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }
        });


        // The listener is stored in the field while it is set; it resolves position through the
        // mAdapter field, so after handleResponse swaps adapters the lookup uses the new one.
        mAdapter.setOnItemClickListener(onItemClickListener = (view, position) -> {
            LanguageModel selectedLangModel = mAdapter.getLang(position);

            selectedLang = selectedLangModel.getName();
            selectedLangCode = selectedLangModel.getCode();

            Log.d(TAG, "initViews: " + selectedLang);
            // A non-null name finishes the screen with RESULT_OK and both extras; a null name
            // keeps it open with a toast.
            if (selectedLang != null) {
                GlobalData.hideSoftInput(this);
                Intent intent = new Intent();
                intent.putExtra("selectedLang", selectedLang);
                intent.putExtra("selectedLangCode", selectedLangCode);
                setResult(RESULT_OK, intent);
                finish();
                // Called right after finish so the closing uses a fade instead of the default
                // animation.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else
                Toast.makeText(this, "Please select Language", Toast.LENGTH_SHORT).show();
        });
        // With nothing stored yet the list is fetched once; handleResponse stores it for later.
        if (languagesList.isEmpty()) {
            getLanguages();
        }

    }

    /**
     * For example, sorted names Afrikaans, Albanian, Basque give {"A"=0, "B"=2}; letters are
     * upper-cased so "a" and "A" share a key, and LinkedHashMap keeps the letters in list order.
     */
    private HashMap<String, Integer> calculateIndexesForName(List<LanguageModel> items) {
        HashMap<String, Integer> mapIndex = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < items.size(); i++) {
            String name = items.get(i).getName();
            String index = name.substring(0, 1);
            index = index.toUpperCase();
            if (!mapIndex.containsKey(index)) {
                mapIndex.put(index, i);
            }
        }
        return mapIndex;
    }

    private void getLanguages() {

        API apiService = RestAdapter.createAPI();

        // The request runs on the io scheduler and delivers on the main thread; the progress
        // dialog shows on subscribe, doFinally hides it after success, error or disposal, and the
        // disposable lets onPause cancel it.
        disposable.add(apiService.getLanguages(GlobalData.final_key, "en")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showPD())

                .doFinally(() -> hidePD())
                .subscribe(this::handleResponse, this::handleError));
    }

    /**
     * A null response leaves the current list and adapter unchanged.
     */
    private void handleResponse(ResponseLanguages response) {

        if (response != null) {
            languagesList = new ArrayList<>();
            LangsCode langsCode = response.getLangs();
            // The LangsCode object is round-tripped through Gson into a String-to-String map, so
            // each of its serialized fields becomes one entry without naming the fields.
            String langs = new Gson().toJson(langsCode);
            HashMap<String, String> retMap = new Gson().fromJson(langs, new TypeToken<HashMap<String, String>>() {
            }.getType());
            for (Map.Entry<String, String> entry : retMap.entrySet()) {
                languagesList.add(new LanguageModel(entry.getValue(), entry.getKey()));
            }
            Collections.sort(languagesList, new SortComparator());
            mapIndex = calculateIndexesForName(languagesList);
            // A new adapter is built rather than updating the old one, so the stored click
            // listener must be attached again.
            mAdapter = new LanguagesAdapter(languagesList, mapIndex);
            mAdapter.setOnItemClickListener(onItemClickListener);
            mRecyclerView.setAdapter(mAdapter);
            // Saved so the next opening reads the list from storage and skips the network call.
            session.saveLanguages(languagesList);
        }

    }

    /**
     * Errors are only logged; the list stays as it was, empty when nothing was stored.
     */
    private void handleError(Throwable throwable) {
        Log.e(TAG, "handleError: " + throwable.getLocalizedMessage());
    }


    private void showPD() {
        pd.setMessage(getString(R.string.please_wait));
        pd.show();
    }

    private void hidePD() {
        pd.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // clear rather than dispose, so the same container can accept new subscriptions; clearing
        // a pending fetch also runs its doFinally, which hides the progress dialog.
        if (disposable != null && !disposable.isDisposed())
            disposable.clear();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a loading dialog still showing if the screen closes before the ad reports
        // back.
        hideLoading();
        // The interstitial's listener refers to this screen, so the ad is released with it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Non-LanguageModel values compare as empty strings; String.compareTo is case-sensitive, so
     * "Zulu" sorts before "afrikaans".
     */
    public class SortComparator implements Comparator<Object> {
        public int compare(Object obj1, Object obj2) {
            String str1 = obj1 instanceof LanguageModel ? ((LanguageModel) obj1).getName() : "";
            String str2 = obj2 instanceof LanguageModel ? ((LanguageModel) obj2).getName() : "";

            return (str1.compareTo(str2));
        }
    }

    public void showInterstitialFAN() {
        // The counter is incremented and saved first, then read back, so the comparison below sees
        // this opening.
        SessionManager.getInstance().saveNumberOpenLanguage(SessionManager.getInstance().getNumberOpenLanguage() + 1);
        int numberOpenLanguage = SessionManager.getInstance().getNumberOpenLanguage();
        // Default used when no Setting row exists; with it, openings 1 to 8 show no ad and the
        // ninth does.
        int FAN_number_open_language_to_active_ads = 9;
        RealmResults list = RealmController.with(this).querryObject(Setting.class, RealmKey.SETTING_KEY, RealmKey.FAN_NUMBER_OPEN_LANGUAGE_ACTIVE_ADS);
        if (list != null && list.size() != 0) {
            Setting settingFAN_number_open_language_to_active_ads = (Setting) list.first();
            if (settingFAN_number_open_language_to_active_ads != null) {
                FAN_number_open_language_to_active_ads = settingFAN_number_open_language_to_active_ads.getSetting_int_values();
            }
        }
        String FAN_Ads_id_interstitial_language_activity = "";
        RealmResults adIdList = RealmController.with(this).querryObject(Setting.class, RealmKey.SETTING_KEY, RealmKey.FAN_Ads_id_interstitial_language_activity);
        if (adIdList != null && adIdList.size() != 0) {
            Setting setting = (Setting) adIdList.first();
            if (setting != null) {
                FAN_Ads_id_interstitial_language_activity = setting.getSetting_string_values();
            }
        }
        // On reaching the threshold the counter restarts at 0, so with 9 the next ad comes nine
        // openings later.
        if (numberOpenLanguage >= FAN_number_open_language_to_active_ads) {
            SessionManager.getInstance().saveNumberOpenLanguage(0);
            // The loading dialog blocks the screen until the ad either loads or fails.
            showloading();
            interstitialAd = new InterstitialAd(this.getApplicationContext(), FAN_Ads_id_interstitial_language_activity);
            interstitialAd.loadAd();
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // On failure the error is shown and the dialog hidden so the list becomes
                    // usable.
                    Toast.makeText(LanguageActivity.this, adError.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    hideLoading();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The dialog is hidden before show so it does not sit over the ad.
                    hideLoading();
                    interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Toast.makeText(LanguageActivity.this, "onAdClicked", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Toast.makeText(LanguageActivity.this, "onLoggingImpression", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void showloading() {
        // Rebuilds the dialog if it was never created.
        if (dialog == null) {
            initDialog();
        }
        dialog.show();
    }

    public void hideLoading() {
        // Only a dialog that is showing is dismissed, so this can be called from onDestroy and the
        // ad callbacks in any state.
        if ((dialog != null) && (dialog.isShowing())) {
            dialog.dismiss();
        }
    }

    private void initDialog() {
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView, hence this order.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_loading);
        // Together with the key listener below, this lets only code dismiss the dialog; taps
        // outside it do nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // swallow all keys so the loading dialog cannot be dismissed
                return true;
            }
        });
    }

}
