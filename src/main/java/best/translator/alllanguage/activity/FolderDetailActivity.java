/*
 * Shows the flash cards (HistoryModel) stored under one folder, which the starting intent names by
 * id and title. onCreate loads that SubjectModel from Realm and chooses between the empty and
 * detail layouts from the size of its history list. The card list is rebuilt on each onResume,
 * newest first. Adding or editing a card opens CreateFlashCardActivity with request 301. A
 * RESULT_OK for that request reloads the folder and rebuilds the layouts and the list.
 */
package best.translator.alllanguage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.translator.alllanguage.R;
import best.translator.alllanguage.adapter.FolderDetailAdapter;
import best.translator.alllanguage.adapter.FolderDetailAdapterDelegate;
import best.translator.alllanguage.models.realmmodel.HistoryModel;
import best.translator.alllanguage.models.realmmodel.SubjectModel;
import best.translator.alllanguage.realm.RealmController;
import best.translator.alllanguage.utils.advertise.GoogleAdmobUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Sort;

public class FolderDetailActivity extends AppCompatActivity implements FolderDetailAdapterDelegate {

    @BindView(R.id.adViewBanner)
    RelativeLayout mAdViewBanner;

    @BindView(R.id.emptyLayout)
    ConstraintLayout mEmptyLayout;

    @BindView(R.id.detailLayout)
    ConstraintLayout mDetailLayout;

    @BindView(R.id.tvTitle)
    TextView mTvTitle;

    @BindView(R.id.folderdetailRecyclerView)
    RecyclerView mFolderdetailRecyclerView;

    @BindView(R.id.btnAddNewCard)
    FloatingActionButton btnAddNewCard;

    private FolderDetailAdapter adapter;

    String subjectTitle;

    /**
     * Falls back to 0 when the intent has no id extra; setupView hides the add button for id 0.
     */
    int subjectId;

    SubjectModel subjectModel;

    @OnClick(R.id.imgBack)
    public void onBtnBackClicked() {
        finish();
    }

    @OnClick(R.id.btnAddNewCard)
    public void onBtnAddNewCardClicked() {
        Intent intent = new Intent(this, CreateFlashCardActivity.class);
        intent.putExtra("EXTRA_SUBJECT_MODEL_ID_KEY", subjectId);
        // Add and edit both use request 301, so onActivityResult handles one code for both.
        startActivityForResult(intent, 301);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_detail);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            subjectTitle = getIntent().getStringExtra("EXTRA_SUBJECT_MODEL_TITLE_KEY");
            subjectId = getIntent().getIntExtra("EXTRA_SUBJECT_MODEL_ID_KEY", 0);
        }

        /* Bind RealmController to activity */
        RealmController.with(this).refesh();

        // Must come before setupView, since setupDisplayView reads this folder's history list.
        subjectModel = (SubjectModel) RealmController.with(this).getSingleObject(SubjectModel.class, subjectId);

        setupView();

        GoogleAdmobUtils.initBanner(this, mAdViewBanner);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is rebuilt on each resume, including the first after onCreate, so the list
        // shows the cards currently in Realm.
        setupRecyclerView(mFolderdetailRecyclerView);
    }

    /**
     * Detaching the adapter shuts down its speech engine, which is bound to this screen.
     */
    @Override
    protected void onDestroy() {
        mFolderdetailRecyclerView.setAdapter(null);
        super.onDestroy();
    }

    private void setupView() {
        mTvTitle.setText(subjectTitle);
        // Id 0 leaves no folder to add cards to, so the add button is hidden.
        if (subjectId == 0) {
            btnAddNewCard.setVisibility(View.GONE);
        } else {
            btnAddNewCard.setVisibility(View.VISIBLE);
        }


        setupDisplayView();
    }

    private void setupDisplayView() {
        // For example, a folder with 3 cards shows the detail layout, and one with 0 cards shows
        // the empty layout.
        if (subjectModel.getHistoryList().size() != 0 ) {
            mEmptyLayout.setVisibility(ConstraintLayout.GONE);
            mDetailLayout.setVisibility(ConstraintLayout.VISIBLE);
        } else {
            mDetailLayout.setVisibility(ConstraintLayout.GONE);
            mEmptyLayout.setVisibility(ConstraintLayout.VISIBLE);
        }

    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        RealmController realmController = RealmController.with(this);
        // Only cards owned by this folder's id are listed, sorted by createAtTimeStamp descending
        // so the newest comes first.
        adapter = new FolderDetailAdapter(this, realmController.getAllByOwnerSortList(HistoryModel.class, subjectModel.getId(), "createAtTimeStamp", Sort.DESCENDING), subjectModel, realmController.getRealm());
        adapter.setDelegate(this);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.requestFocus();

    }

    @Override
    public void editItemDidClicked(HistoryModel historyModel) {
        Intent intent = new Intent(this, CreateFlashCardActivity.class);
        // The card's creation timestamp is passed as its identifying key, together with the folder
        // id.
        intent.putExtra("EXTRA_HISTORY_MODEL_ID_KEY", historyModel.getCreateAtTimeStamp());
        intent.putExtra("EXTRA_SUBJECT_MODEL_ID_KEY", subjectId);
        startActivityForResult(intent, 301);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 301 && resultCode == RESULT_OK) {
            // The folder is fetched again so the empty/detail choice uses the updated card count,
            // and then the list is rebuilt.
            subjectModel = (SubjectModel) RealmController.with(this).getSingleObject(SubjectModel.class, subjectId);
            setupDisplayView();
            setupRecyclerView(mFolderdetailRecyclerView);
        }
    }
}
