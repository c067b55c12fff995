package best.translator.alllanguage.adapter;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.translator.alllanguage.R;
import best.translator.alllanguage.models.realmmodel.HistoryModel;
import best.translator.alllanguage.models.realmmodel.SubjectModel;
import best.translator.alllanguage.utils.CommonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists saved translations as cards; in edit mode each row swaps its tools for a check box so
 * entries can be favorited or deleted in bulk.
 */
public class HistoryAdapter extends RealmRecyclerViewAdapter<HistoryModel, HistoryAdapter.CardViewHolder> {
    private Context context;
    private SubjectModel currentSubject;
    private Realm realm;
    private HistoryAdapterDelegate delegate;
    private TextToSpeech tts;
    private boolean isEditted;
    /**
     * The ticked entries themselves, not positions, so the ticks survive the live list shifting.
     */
    private List<HistoryModel> selectedItems = new ArrayList<>();

    public HistoryAdapter(Context context, OrderedRealmCollection<HistoryModel> data, SubjectModel currentSubject,
                          Realm realm, HistoryAdapterDelegate delegate) {
        // The list follows the data automatically; row-level change notifications stay off.
        super(data, true, false);
        this.context = context;
        this.currentSubject = currentSubject;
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

    public class CardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btnCheckBoxLayoutContainer)
        LinearLayout mBtnCheckBoxLayoutContainer;
        @BindView(R.id.checkBox)
        CheckBox mCheckBox;
        @BindView(R.id.imgvFromFlag)
        CircleImageView mImgvFromFlag;
        @BindView(R.id.tvFromText)
        TextView mTvFromText;
        @BindView(R.id.imgvToFlag)
        CircleImageView mImgvToFlag;
        @BindView(R.id.tvToText)
        TextView mTvToText;
        @BindView(R.id.imgvFavorite)
        ImageView mImgvFavorite;
        @BindView(R.id.imgvSpeech)
        ImageView mImgvSpeech;
        @BindView(R.id.btnDeleteLayoutContainer)
        RelativeLayout mBtnDelete;
        @BindView(R.id.toolLayoutContainer)
        ConstraintLayout mToolLayoutContainer;
        @BindView(R.id.btnFavorite)
        RelativeLayout mBtnFavorite;
        @BindView(R.id.btnSpeech)
        RelativeLayout mBtnSpeech;

        /**
         * The position recorded at bind time, which the click handlers act on.
         */
        int position;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets every control's visibility on each bind because recycled views carry another
         * row's state.
         */
        public void bind(Context context, HistoryModel item, int position) {
            this.position = position;
            mImgvFromFlag.setImageDrawable(CommonUtil.getFlag(context, item.getFromLangCode()));
            mImgvToFlag.setImageDrawable(CommonUtil.getFlag(context, item.getToLangCode()));
            mTvFromText.setText(item.getFromText());
            CommonUtil.setHtmlText(mTvToText, item.getToText());
            mBtnDelete.setVisibility(View.GONE);
            mBtnCheckBoxLayoutContainer.setVisibility(isEditted ? View.VISIBLE : View.GONE);
            mToolLayoutContainer.setVisibility(isEditted ? View.GONE : View.VISIBLE);
            mCheckBox.setChecked(selectedItems.contains(item));
            mImgvFavorite.setImageResource(item.isFavories() ? R.drawable.ic_favorite : R.drawable.ic_favorite_uncheck);
        }

        @OnClick({R.id.btnFavorite, R.id.imgvFavorite})
        public void onBtnFavoriteClicked() {
            updateItemFavorite(position);
        }

        @OnClick({R.id.btnSpeech, R.id.imgvSpeech})
        public void onBtnSpeechClicked() {
            speechItem(position);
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

    /**
     * Realm rejects changes to stored objects outside a write transaction.
     */
    public void updateItemFavorite(int position) {
        HistoryModel historyModel = getItem(position);
        realm.beginTransaction();
        historyModel.setFavories(!historyModel.isFavories());
        realm.commitTransaction();
        notifyItemChanged(position);
    }

    /**
     * Speaking can only start once the new engine reports a successful init.
     */
    public void speechItem(int position) {
        HistoryModel h = getItem(position);
        tts = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                // A language without voice data falls back to US English.
                int result = tts.setLanguage(new Locale(h.getToLangCode()));
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("error", "This Language is not supported");
                    tts.setLanguage(Locale.US);
                }
                tts.speak(h.getToText(), TextToSpeech.QUEUE_FLUSH, null);
            } else {
                Log.e("error", "Initialization Failed!");
            }
        });
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        holder.bind(context, getItem(position), position);
    }
}
