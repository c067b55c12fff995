// Stand-in for io.realm.RealmRecyclerViewAdapter of Realm's android-adapters (Realm's native
// library cannot load on a JVM).
package io.realm;

import android.support.v7.widget.RecyclerView;

/**
 * With autoUpdate the whole list is redrawn after each commit; updateOnModification is not needed
 * then, since notifyDataSetChanged covers modified rows too.
 */
public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {
    private final OrderedRealmCollection<T> mData;
    private final boolean mAutoUpdate;
    /**
     * Kept in a field because the results hold their listeners, and the store holds the results
     * only weakly.
     */
    private final Runnable mListener = this::notifyDataSetChanged;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate, boolean updateOnModification) {
        mData = data;
        mAutoUpdate = autoUpdate;
    }

    /**
     * Listens only while shown, so an adapter swapped out of its RecyclerView stops redrawing.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mAutoUpdate && mData instanceof RealmResults) {
            ((RealmResults<T>) mData).addListener(mListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mAutoUpdate && mData instanceof RealmResults) {
            ((RealmResults<T>) mData).removeListener(mListener);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int index) {
        return mData != null && index >= 0 && index < mData.size() ? mData.get(index) : null;
    }

    public OrderedRealmCollection<T> getData() {
        return mData;
    }
}
