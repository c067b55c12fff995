/*
 * Reads the favorites of folder 0 once as live results and hands them, with the store, to
 * FavoriteAdapter. It then switches between the list and the empty layout whenever the adapter
 * reports a change. The banner ad is set up last.
 */
package best.translator.alllanguage.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.translator.alllanguage.R;
import best.translator.alllanguage.adapter.FavoriteAdapter;
import best.translator.alllanguage.models.realmmodel.HistoryModel;
import best.translator.alllanguage.realm.RealmController;
import best.translator.alllanguage.utils.advertise.GoogleAdmobUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.RealmResults;

/**
 * Lists the History folder's favorite entries; the results are live, so an entry that stops being
 * a favorite leaves the list by itself.
 */
public class FavoritesActivity extends AppCompatActivity {

    @BindView(R.id.adViewBanner)
    RelativeLayout mAdViewBanner;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.emptyLayout)
    ConstraintLayout mEmptyLayout;
    @BindView(R.id.favoriteRecyclerView)
    RecyclerView mFavoriteRecyclerView;

    /**
     * These live results are shared by the adapter and setupDisplayView. They are assigned in
     * setupRecyclerView, which must run before setupDisplayView reads their size.
     */
    private RealmResults<HistoryModel> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        ButterKnife.bind(this);
        RealmController.with(this).refesh();
        mTvTitle.setText(R.string.title_favorites);
        setupRecyclerView(mFavoriteRecyclerView);
        // This call runs once directly because the observer fires only on later changes; with no
        // favorites it shows the empty layout at once.
        setupDisplayView();
        GoogleAdmobUtils.initBanner(this, mAdViewBanner);
    }

    /**
     * Detaching the adapter shuts down its speech engine, which is bound to this screen.
     */
    @Override
    protected void onDestroy() {
        mFavoriteRecyclerView.setAdapter(null);
        super.onDestroy();
    }

    @OnClick(R.id.imgBack)
    public void onBtnBackClicked() {
        finish();
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        RealmController instance = RealmController.with(this);
        // Owner 0 is the History folder, and only its entries whose isFavories field is true are
        // listed.
        list = instance.querryObjectWithBooleanValueByOwner(HistoryModel.class, 0, "isFavories", true);
        FavoriteAdapter adapter = new FavoriteAdapter(this, list, instance.getRealm());
        // The list redraws after each change, so the empty state is checked again then.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setupDisplayView();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows never change the list view's own size, so it skips measuring itself again when
        // items change.
        recyclerView.setHasFixedSize(true);
    }

    private void setupDisplayView() {
        // The choice rests on size alone: zero shows the empty layout and hides the list, and any
        // other count does the reverse.
        if (list.size() != 0) {
            mEmptyLayout.setVisibility(View.GONE);
            mFavoriteRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mFavoriteRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
