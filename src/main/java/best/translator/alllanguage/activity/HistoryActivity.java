/*
 * Shows the saved translation history in a list sorted by createAtTimeStamp, descending, and
 * offers an edit mode that is switched from the toolbar menu and reveals a bottom bar with
 * select-all, favorite and delete. The adapter owns selection and deletion and reports back
 * through the HistoryAdapterDelegate callbacks. didSelectItem swaps the bottom-bar buttons,
 * didDeleteItems rebuilds the list, and didDeselectAllItem leaves edit mode. The isEditted flag is
 * the shared state: the activity keeps it and copies it into each adapter it builds. Edit mode can
 * only change after onCreateOptionsMenu has set editItem.
 */
package best.translator.alllanguage.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.translator.alllanguage.R;
import best.translator.alllanguage.adapter.HistoryAdapter;
import best.translator.alllanguage.adapter.HistoryAdapterDelegate;
import best.translator.alllanguage.models.realmmodel.HistoryModel;
import best.translator.alllanguage.models.realmmodel.SubjectModel;
import best.translator.alllanguage.realm.RealmController;
import best.translator.alllanguage.utils.advertise.GoogleAdmobUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class HistoryActivity extends AppCompatActivity implements HistoryAdapterDelegate {

    @BindView(R.id.historyRecyclerView)
    RecyclerView mHistoryRecyclerView;
    @BindView(R.id.bottomToolbar)
    LinearLayout mBottomToolbar;
    @BindView(R.id.btnSelectAll)
    TextView mBtnSelectAll;
    @BindView(R.id.btnFavoriteAll)
    TextView mBtnFavoriteAll;
    @BindView(R.id.btnDelete)
    TextView mBtnDelete;
    @BindView(R.id.adViewBanner)
    RelativeLayout mAdViewBanner;
    @BindView(R.id.emptyLayout)
    ConstraintLayout mEmptyLayout;
    /**
     * Assigned only in onCreateOptionsMenu; onBtnEditClicked sets its icon, so edit mode cannot be
     * toggled before the menu exists.
     */
    MenuItem editItem;
    /**
     * True while in edit mode; it decides the bottom bar's visibility and the menu icon, and is
     * copied into every adapter built.
     */
    private boolean isEditted = false;
    /**
     * Replaced by a new instance on every didDeleteItems call, so keep no other reference to it.
     */
    private HistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        // Runs before setupRecyclerView so whatever refesh does happens before the history query
        // below.
        RealmController.with(this).refesh();
        // Must come before setupView, because setupDisplayView reads adapter.getItemCount() and
        // the adapter is created here.
        setupRecyclerView(mHistoryRecyclerView);
        setupView();
        GoogleAdmobUtils.initBanner(this,mAdViewBanner);
    }

    /**
     * Detaching the adapter shuts down its speech engine, which is bound to this screen.
     */
    @Override
    protected void onDestroy() {
        mHistoryRecyclerView.setAdapter(null);
        super.onDestroy();
    }

    private void setupView() {
        Toolbar toolbar = findViewById(R.id.historyToolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is non-null
        // here; the title is hidden in favour of the toolbar's own views.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setupDisplayView();
        setupDisplayBottomToolbar();
    }

    private void setupDisplayBottomToolbar() {
        if (isEditted) {
            mBottomToolbar.setVisibility(View.VISIBLE);
        } else {
            mBottomToolbar.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        RealmController instance = RealmController.with(this);
        // RealmResults is a live query sorted on createAtTimeStamp, highest value first.
        RealmResults<HistoryModel> list = instance.getAllByOwnerSortList(HistoryModel.class, 0, "createAtTimeStamp", Sort.DESCENDING);
        SubjectModel currentSubject = (SubjectModel) instance.getSingleObject(SubjectModel.class, 0);
        Realm realm = instance.getRealm();
        adapter = new HistoryAdapter(this, list, currentSubject, realm, this);
        // A rebuilt adapter takes the current mode, so the rows keep showing edit controls after a
        // delete made in edit mode.
        adapter.setEditted(isEditted);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.requestFocus();
    }

    /**
     * Both the back image and the get-started button do the same thing and just close the screen.
     */
    @OnClick({R.id.imgBack, R.id.btnGetStarted})
    public void onBtnBackClicked() {
        finish();
    }

    @OnClick(R.id.btnSelectAll)
    public void onBtnSelectAllClicked() {
        adapter.selectAllAction();
    }

    @OnClick(R.id.btnFavoriteAll)
    public void onBtnFavoriteAllClicked() {
        adapter.favoriteSelectedItem();
    }

    @OnClick(R.id.btnDelete)
    public void onBtnDeleteClicked() {
        adapter.deleteSelectedItem();
    }

    /**
     * Shows the empty layout whenever History itself holds no entries; cards in other folders do
     * not count. It runs at setup and again after each delete.
     */
    private void setupDisplayView() {
        if (adapter.getItemCount() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
            mHistoryRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mHistoryRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void didSelectItem(int count) {
        // count is the number of selected rows reported by the adapter; for example, 2 hides
        // select-all and shows delete and favorite, and 0 reverses that.
        if (count != 0) {
            mBtnSelectAll.setVisibility(View.GONE);
            mBtnDelete.setVisibility(View.VISIBLE);
            mBtnFavoriteAll.setVisibility(View.VISIBLE);
        } else {
            mBtnSelectAll.setVisibility(View.VISIBLE);
            mBtnDelete.setVisibility(View.GONE);
            mBtnFavoriteAll.setVisibility(View.GONE);
        }
    }

    @Override
    public void didDeleteItems() {
        // Instead of notifying the old adapter, a fresh query and a new adapter are built, and
        // then the empty view is re-evaluated against the new count.
        setupRecyclerView(mHistoryRecyclerView);
        setupDisplayView();
        // When the last entry is gone, edit mode is left so the bottom bar hides and the menu icon
        // goes back to edit.
        if (adapter.getItemCount() == 0) {
            onBtnEditClicked(false);
        }
    }

    @Override
    public void didDeselectAllItem() {
        onBtnEditClicked(false);
    }

    /**
     * The only place edit mode changes: it sets the icon, toolbar and adapter flag, then
     * notifyDataSetChanged redraws every row in the new mode.
     */
    public void onBtnEditClicked(boolean isCheckEdited) {
        isEditted = isCheckEdited;
        if (isEditted) {
            editItem.setIcon(R.drawable.btn_done);
        } else {
            editItem.setIcon(R.drawable.ic_edit);
        }
        setupDisplayBottomToolbar();
        adapter.setEditted(isEditted);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history_edit, menu);
        editItem = menu.findItem(R.id.action_edit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == R.id.action_edit) {
            // With no entries the edit button does nothing, so edit mode is never entered on an
            // empty list.
            boolean isExisting = adapter.getItemCount() > 0;
            if (!isExisting) {
                return super.onOptionsItemSelected(item);
            }
            // Flips the mode; for example, from false it shows the done icon and the bottom bar.
            onBtnEditClicked(!isEditted);
            return super.onOptionsItemSelected(item);
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
