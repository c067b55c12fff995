package best.translator.alllanguage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import best.translator.alllanguage.R;
import best.translator.alllanguage.models.realmmodel.HistoryModel;
import best.translator.alllanguage.models.realmmodel.SubjectModel;

import butterknife.BindView;
import butterknife.OnClick;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The favorites row with an edit mode: each row swaps its tools for a check box so entries can be
 * favorited or deleted in bulk; the row's own favorite and speech buttons are FavoriteAdapter's.
 */
public class HistoryAdapter extends FavoriteAdapter {
    private Realm realm;
    private HistoryAdapterDelegate delegate;
    private boolean isEditted;
    /**
     * The ticked entries themselves, not positions, so the ticks survive the live list shifting.
     */
    private List<HistoryModel> selectedItems = new ArrayList<>();

    public HistoryAdapter(Context context, OrderedRealmCollection<HistoryModel> data, SubjectModel currentSubject,
                          Realm realm, HistoryAdapterDelegate delegate) {
        super(context, data, realm);
        this.realm = realm;
        this.delegate = delegate;
    }

    /**
     * Leaving edit mode drops the ticks and reports 0, so the next edit mode starts on "Select all".
     */
    public void setEditted(boolean isEditted) {
        this.isEditted = isEditted;
        if (!isEditted) {
            selectedItems.clear();
            delegate.didSelectItem(0);
        }
    }

    public class CardViewHolder extends FavoriteAdapter.CardViewHolder {

        @BindView(R.id.checkBox)
        CheckBox mCheckBox;

        public CardViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Edit mode decides between the check box and the tools that the favorites row shows.
         */
        @Override
        public void bind(Context context, HistoryModel item, int position) {
            super.bind(context, item, position);
            mBtnCheckBoxLayoutContainer.setVisibility(isEditted ? View.VISIBLE : View.GONE);
            mToolLayoutContainer.setVisibility(isEditted ? View.GONE : View.VISIBLE);
            mCheckBox.setChecked(selectedItems.contains(item));
        }

        @OnClick(R.id.checkBox)
        public void onCheckBoxClicked() {
            toggleSelection(position);
        }
    }

    /**
     * The tick follows the selection rather than the box's own state, so a debounced second tap
     * cannot leave the two apart.
     */
    public void toggleSelection(int position) {
        HistoryModel item = getItem(position);
        if (!selectedItems.remove(item)) {
            selectedItems.add(item);
        }
        notifyItemChanged(position);
        delegate.didSelectItem(selectedItems.size());
    }

    public void selectAllAction() {
        selectedItems.clear();
        selectedItems.addAll(getData());
        notifyDataSetChanged();
        delegate.didSelectItem(selectedItems.size());
    }

    /**
     * One transaction for all ticked entries; the screen then leaves edit mode, which clears the
     * ticks.
     */
    public void favoriteSelectedItem() {
        realm.beginTransaction();
        for (HistoryModel item : selectedItems) {
            item.setFavories(true);
        }
        realm.commitTransaction();
        selectedItems.clear();
        delegate.didDeselectAllItem();
    }

    /**
     * Deletes from the kept list, not the live results, because deleting shrinks the results while
     * they are walked.
     */
    public void deleteSelectedItem() {
        List<HistoryModel> toDelete = new ArrayList<>(selectedItems);
        realm.beginTransaction();
        for (HistoryModel item : toDelete) {
            item.deleteFromRealm();
        }
        realm.commitTransaction();
        selectedItems.clear();
        delegate.didDeleteItems();
        delegate.didSelectItem(0);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new CardViewHolder(view);
    }
}
