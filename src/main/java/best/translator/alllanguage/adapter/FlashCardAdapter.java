/*
 * Lists folders from a live Realm collection followed by one extra row for creating a new folder,
 * and reports taps to a delegate. getItemCount counts the trailing row, and onBindViewHolder binds
 * it with null data, which bind shows as the create-folder icon and label. A row tap goes from
 * ViewHolder.onClick to onItemHolderClick, which tells the trailing row apart from a folder. The
 * more-action button goes through onMoreActionClick instead. setDelegate must be called before any
 * tap, since both handlers call delegate directly.
 */
package best.translator.alllanguage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import best.translator.alllanguage.R;
import best.translator.alllanguage.models.realmmodel.SubjectModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

public class FlashCardAdapter extends RealmRecyclerViewAdapter<SubjectModel, FlashCardAdapter.ViewHolder> {
    FlashCardAdapterDelegate delegate;
    Realm realm;
    Context context;

    public FlashCardAdapter(Context context, OrderedRealmCollection<SubjectModel> data, Realm realm) {
        super(data, true, false);
        this.realm = realm;
        this.context = context;
    }

    public void setDelegate(FlashCardAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    private void onItemHolderClick(ViewHolder holder) {
        int index = holder.getAdapterPosition();
        // With 3 folders, indices 0 to 2 are folders and index 3 is the create row.
        if (index == getData().size()) {
            delegate.didClickCreateNewFolder();
        } else {
            delegate.didClickOnItem(getItem(index));
        }
    }

    private void onMoreActionClick(ViewHolder holder) {
        int index = holder.getAdapterPosition();
        // The button is gone on the create row and on the folder with id 0, so only the other
        // folders reach here through it.
        delegate.didClickBtnMoreAction(getItem(index));
    }

    @Override
    public int getItemCount() {
        // One more than the data, for the create-new-folder row.
        return (getData().size() + 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The same index test as onItemHolderClick: a position equal to the folder count is the
        // create row.
        if (getData().size() == position) {
            holder.bind(null, position);
        } else {
            holder.bind(getItem(position), position);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.imgvFolder)
        ImageView mImgvFolder;
        @BindView(R.id.btnMoreAction)
        ImageView mBtnMoreAction;
        @BindView(R.id.tvFolderTitle)
        TextView mTvFolderTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable; the more-action button has its own listener from the
            // binding.
            itemView.setOnClickListener(this);
        }

        public void bind(SubjectModel data, int position) {
            if (data != null) {
                // A folder whose id is 0 gets no more-action button.
                mBtnMoreAction.setVisibility(data.getId() == 0 ? View.GONE : View.VISIBLE);
                mImgvFolder.setImageResource(R.drawable.ic_folder);
                mTvFolderTitle.setText(data.getTitle());
            } else {
                // Rows are recycled, so the create row resets every view that a folder row may
                // have set.
                mBtnMoreAction.setVisibility(View.GONE);
                mImgvFolder.setImageResource(R.drawable.ic_create_new_folder);
                mTvFolderTitle.setText(R.string.btn_create_new_folder);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() != R.id.btnMoreAction) {
                onItemHolderClick(this);
            }
        }

        @OnClick({R.id.btnMoreAction})
        public void onBtnMoreActionClicked() {
            onMoreActionClick(this);
        }

    }
}
