/*
 * Shows saved translations from a live Realm collection as cards with both languages' flags, the
 * source and translated text, and favorite and speech buttons. onCreateViewHolder inflates
 * item_history, and onBindViewHolder hands each row's item and position to CardViewHolder.bind.
 * Taps on a card's buttons call back into the adapter. updateItemFavorite flips the item's
 * favorite flag inside a write transaction on the shared realm and redraws the row, while
 * speechItem reads the translated text aloud through a TextToSpeech engine. All rows share the one
 * engine in tts, which each speech tap replaces and which is shut down when the adapter is
 * detached.
 */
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.translator.alllanguage.R;
import best.translator.alllanguage.models.realmmodel.HistoryModel;
import best.translator.alllanguage.utils.CommonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.ObjectChangeSet;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmObjectChangeListener;
import io.realm.RealmRecyclerViewAdapter;

import java.util.Locale;

import javax.annotation.Nullable;

public class FavoriteAdapter extends RealmRecyclerViewAdapter<HistoryModel, FavoriteAdapter.CardViewHolder> {
    private Context context;
    /**
     * Used for the favorite write transactions, so it must be the open Realm that manages the
     * items in data, on the thread where the taps arrive.
     */
    private Realm realm;
    /**
     * The most recent speech engine; null until the first speech tap.
     */
    private TextToSpeech tts;

    public FavoriteAdapter(Context context, OrderedRealmCollection<HistoryModel> data, Realm realm) {
        // Rows update automatically on inserts and deletions in data, but with
        // updateOnModification false a change to an existing item does not redraw its row, which
        // is why updateItemFavorite notifies the row itself.
        super(data, true, false);
        this.realm = realm;
        this.context = context;
    }


    /**
     * Holds one card's views, bound in the constructor, and forwards its button taps to the
     * adapter.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btnCheckBoxLayoutContainer)
        LinearLayout mBtnCheckBoxLayoutContainer;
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
         * The adapter position recorded at bind time; History's check box acts on this index, so it
         * must be refreshed on every bind.
         */
        int position;

        public CardViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and attaches the @OnClick handlers; the row layout must
            // contain every bound id.
            ButterKnife.bind(this, itemView);
        }

        public void bind(Context context, HistoryModel item, int position) {
            this.position = position;
            mImgvFromFlag.setImageDrawable(CommonUtil.getFlag(context, item.getFromLangCode()));
            mImgvToFlag.setImageDrawable(CommonUtil.getFlag(context, item.getToLangCode()));
            mTvFromText.setText(item.getFromText());
            CommonUtil.setHtmlText(mTvToText,item.getToText());
            // Set on every bind because recycled holders keep their earlier visibility; rows here
            // show only the tool bar, never the check box or the delete control.
            mBtnCheckBoxLayoutContainer.setVisibility(View.GONE);
            mBtnDelete.setVisibility(View.GONE);
            mToolLayoutContainer.setVisibility(View.VISIBLE);

            // For example, an item with isFavories true shows ic_favorite, and one with false
            // shows ic_favorite_uncheck.
            if (item.isFavories()) {
                mImgvFavorite.setImageResource(R.drawable.ic_favorite);
            } else {
                mImgvFavorite.setImageResource(R.drawable.ic_favorite_uncheck);
            }
        }


        /**
         * The live list can shift rows without rebinding them, so the taps ask for the row's
         * current position rather than the one recorded at bind time.
         */
        @OnClick({R.id.btnFavorite, R.id.imgvFavorite})
        public void onBtnFavoriteClicked() {
            updateItemFavorite(getAdapterPosition());
        }

        @OnClick({R.id.btnSpeech, R.id.imgvSpeech})
        public void onBtnSpeechClicked() {
            speechItem(getAdapterPosition());
        }

        RealmObjectChangeListener realmObjectChangeListener = new RealmObjectChangeListener<HistoryModel>() {
            @Override
            public void onChange(HistoryModel historyModel, @Nullable ObjectChangeSet changeSet) {
                // A deleted object can no longer be read, so nothing is redrawn.
                if (changeSet.isDeleted()) {
                    return;
                }

                // The string must match the model's field name; changes to other fields leave the
                // icon alone.
                if (changeSet.isFieldChanged("isFavories")) {
                    if (historyModel.isFavories()) {
                        mImgvFavorite.setImageResource(R.drawable.ic_favorite);
                    } else {
                        mImgvFavorite.setImageResource(R.drawable.ic_favorite_uncheck);
                    }
                }

            }
        };

    }

    public void updateItemFavorite(int position) {
        // The position is unknown while a change to the list waits for layout.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        HistoryModel historyModel = getItem(position);
        // Changing a managed object requires an open write transaction on its Realm, and the
        // commit publishes the change.
        realm.beginTransaction();
        historyModel.setFavories(!historyModel.isFavories());
        realm.commitTransaction();
        // Needed because modifications are not notified automatically. For example, tapping the
        // heart on row 3 for a non-favorite item sets isFavories true, and row 3 rebinds with
        // ic_favorite.
        notifyItemChanged(position);
    }

    /**
     * Each call creates a new engine and shuts down the one held in tts, which also stops its
     * speech; speaking can only start once onInit reports success.
     */
    public void speechItem(int position){
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        HistoryModel item = getItem(position);
        if (tts != null) {
            tts.shutdown();
        }
        // The callback speaks on its own engine, since tts may already hold a newer one by then.
        TextToSpeech[] engine = new TextToSpeech[1];
        // item is captured now, so the text spoken is the one tapped even if the list changes
        // before initialization ends.
        tts = engine[0] = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status == TextToSpeech.SUCCESS) {
                    int result=engine[0].setLanguage(new Locale(item.getToLangCode()));
                    // A language without voice data or support falls back to US English, and the
                    // text is still spoken.
                    if(result== TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED){
                        Log.e("error", "This Language is not supported");
                        engine[0].setLanguage(Locale.US);
                    }
                    // QUEUE_FLUSH drops anything still queued on this engine before speaking.
                    engine[0].speak(item.getToText(),TextToSpeech.QUEUE_FLUSH,null);
                }
                else
                    Log.e("error", "Initialization Failed!");
            }
        });
    }

    /**
     * The screens detach the adapter when they are destroyed or swap it, so the last engine is shut
     * down with it.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // After shutdown the field still holds the dead engine; a later tap shuts it down again
        // before replacing it.
        if (tts != null) {
            tts.shutdown();
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, so the layout params come from parent and the
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        HistoryModel item = getItem(position);
        holder.bind(context, item, position);
    }


}
