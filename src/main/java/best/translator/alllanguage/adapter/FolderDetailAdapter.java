/*
 * Shows a Realm collection of HistoryModel entries as flip cards, with a CardViewHolder for each
 * visible entry. Flip state is held as a list of models, not holder flags, so each card keeps its
 * side when holders are recycled. Sound buttons speak the entry's from-text or to-text through one
 * shared TextToSpeech field, which is rebuilt on every call and shut down when the adapter is
 * detached. Edit buttons pass the entry to a FolderDetailAdapterDelegate, so setDelegate must be
 * called before any edit button is tapped.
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
import android.widget.TextView;

import best.translator.alllanguage.R;
import best.translator.alllanguage.models.realmmodel.HistoryModel;
import best.translator.alllanguage.models.realmmodel.SubjectModel;
import best.translator.alllanguage.utils.CommonUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wajahatkarim3.easyflipview.EasyFlipView;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FolderDetailAdapter extends RealmRecyclerViewAdapter<HistoryModel, FolderDetailAdapter.CardViewHolder> {

    private Context context;
    private Realm realm;
    FolderDetailAdapterDelegate delegate;
    /**
     * The newest speech engine. It is null until the first sound tap.
     */
    TextToSpeech tts;
    /**
     * The flipped cards themselves, not holders, since a scrolled-away holder is reused for another
     * card.
     */
    private List<HistoryModel> flippedItems = new ArrayList<>();

    public FolderDetailAdapter(Context context, OrderedRealmCollection<HistoryModel> data,
                               SubjectModel subjectModel, Realm realm) {
        // Realm's (data, autoUpdate, updateOnModification) form: the adapter follows inserts and
        // deletes in the collection, but changes to the fields of an existing entry do not trigger
        // a rebind.
        super(data, true, false);
        this.realm = realm;
        this.context = context;
    }

    public void setDelegate(FolderDetailAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_flash_card, parent, false);
        return new CardViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        HistoryModel item = getItem(position);
        holder.bind(item);
        // Membership is checked with HistoryModel's equals against the models toggled in earlier
        // clicks.
        holder.isFlipped = flippedItems.contains(item);

        // Bring a recycled card to the side it should show, without animating
        if (holder.mFlipView.getCurrentFlipState() == EasyFlipView.FlipState.FRONT_SIDE && holder.isFlipped) {
            // A zero duration makes the reconciling flip instant. The click listener restores the
            // animated duration for flips the user makes.
            holder.mFlipView.setFlipDuration(0);
            holder.mFlipView.flipTheView();
        } else if (holder.mFlipView.getCurrentFlipState() == EasyFlipView.FlipState.BACK_SIDE && !holder.isFlipped) {
            holder.mFlipView.setFlipDuration(0);
            holder.mFlipView.flipTheView();
        }

        // The listener is replaced on every bind, so a recycled holder always toggles the item it
        // currently shows, captured here.
        holder.mFlipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap toggles the item's membership. The first tap adds it, because remove
                // returns false, and the second tap removes it.
                if (!flippedItems.remove(item)) {
                    flippedItems.add(item);
                }
                holder.mFlipView.setFlipDuration(context.getResources().getInteger(R.integer.flip_duration));
                holder.mFlipView.flipTheView();
            }
        });
    }

    /**
     * The position comes from getAdapterPosition, which gives NO_POSITION while the holder is
     * being removed or has no layout position yet.
     */
    public void speechItem(int position, boolean isToText) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        HistoryModel item = getItem(position);
        String lang_code;
        String textSpeech;
        if (isToText) {
            lang_code = item.getToLangCode();
            textSpeech = item.getToText();
        } else {
            lang_code = item.getFromLangCode();
            textSpeech = item.getFromText();
        }

        // Each call builds a new engine and shuts down the one before, which also stops its speech;
        // speaking starts only once initialisation reports back, asynchronously, on that engine.
        if (tts != null) {
            tts.shutdown();
        }
        // A one-element array lets the callback reach the engine being built here. Reading tts
        // inside the callback could instead return a newer engine created by a later tap.
        TextToSpeech[] engine = new TextToSpeech[1];
        tts = engine[0] = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                // The stored language code is turned into a Locale as is. setLanguage reports
                // whether that language's voice data is available.
                int result = engine[0].setLanguage(new Locale(lang_code));

                // Fall back to US English when the language can't be spoken
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("error", "This Language is not supported");
                    engine[0].setLanguage(Locale.US);
                }
                // QUEUE_FLUSH drops anything still queued on this engine before speaking.
                engine[0].speak(textSpeech, TextToSpeech.QUEUE_FLUSH, null);
            } else
                Log.e("error", "Initialization Failed!");
        });
    }

    /**
     * The screen detaches the adapter when it is destroyed or swaps it, so the last engine is shut
     * down with it.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // tts is still null if nothing was ever spoken.
        if (tts != null) {
            tts.shutdown();
        }
    }

    private void editItem(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        HistoryModel item = getItem(position);
        // The item is resolved at click time from the current position, so the delegate receives
        // the entry now shown at that slot.
        delegate.editItemDidClicked(item);
    }

    /**
     * This is an inner class, so its click handlers call the adapter's speechItem and editItem
     * directly.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.flipView)
        EasyFlipView mFlipView;
        @BindView(R.id.frontLayout)
        ConstraintLayout mFrontLayout;
        @BindView(R.id.backLayout)
        ConstraintLayout mBackLayout;
        @BindView(R.id.tvToLanguage)
        TextView mTvToLanguage;
        @BindView(R.id.tvToText)
        TextView mTvToText;
        @BindView(R.id.tvFromLanguage)
        TextView mTvFromLanguage;
        @BindView(R.id.tvFromText)
        TextView mTvFromText;
        @BindView(R.id.btnEdit2)
        ImageView btnEdit2;
        @BindView(R.id.btnEdit1)
        ImageView btnEdit1;

        /**
         * Which side this holder's item should show; onBindViewHolder takes it from the flipped
         * cards and reconciles the view to it.
         */
        private boolean isFlipped = false;

        public CardViewHolder(View itemView) {
            super(itemView);
            // This fills the annotated fields and wires the @OnClick handlers through the matching
            // _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.btnSoundFront)
        public void onBtnSoundFrontClicked() {
            // true selects the to-language code and to-text.
            speechItem(getAdapterPosition(), true);
        }

        @OnClick(R.id.btnSoundBack)
        public void onBtnSoundBackClicked() {
            speechItem(getAdapterPosition(), false);
        }

        @OnClick({R.id.btnEdit1, R.id.btnEdit2})
        public void onBtnEditClicked() {
            // Both edit buttons lead here.
            editItem(getAdapterPosition());
        }

        public void bind(HistoryModel item) {
            mTvFromLanguage.setText(item.getFromLangText());
            mTvFromText.setText(item.getFromText());

            mTvToLanguage.setText(item.getToLangText());
            // The translation is set through CommonUtil.setHtmlText, while the source text above
            // is set as plain text.
            CommonUtil.setHtmlText(mTvToText, item.getToText());
        }
    }
}
