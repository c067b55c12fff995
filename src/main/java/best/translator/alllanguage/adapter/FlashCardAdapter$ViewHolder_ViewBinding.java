/*
 * Connects a FlashCardAdapter.ViewHolder to its row. The constructor looks up the folder icon, the
 * more-action button and the title by id, stores them on the holder, and gives the button a
 * debounced click listener that calls onBtnMoreActionClicked. unbind clears the three fields and
 * removes that listener, and it throws if called a second time.
 */
package best.translator.alllanguage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import best.translator.alllanguage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FlashCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FlashCardAdapter.ViewHolder target;

    /**
     * Kept separately so that unbind can remove the listener after nulling the holder's field.
     */
    private View btnMoreActionClickView;

    @UiThread
    public FlashCardAdapter$ViewHolder_ViewBinding(final FlashCardAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImgvFolder = Utils.findRequiredViewAsType(source, R.id.imgvFolder, "field 'mImgvFolder'", ImageView.class);
        // Found once and then cast, because the same view fills the field and takes the listener.
        View view = Utils.findRequiredView(source, R.id.btnMoreAction, "field 'mBtnMoreAction' and method 'onBtnMoreActionClicked'");
        target.mBtnMoreAction = Utils.castView(view, R.id.btnMoreAction, "field 'mBtnMoreAction'", ImageView.class);
        btnMoreActionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnMoreActionClicked();
            }
        });
        target.mTvFolderTitle = Utils.findRequiredViewAsType(source, R.id.tvFolderTitle, "field 'mTvFolderTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashCardAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgvFolder = null;
        target.mBtnMoreAction = null;
        target.mTvFolderTitle = null;

        // Removing the listener stops the button from calling into the holder once it is unbound.
        btnMoreActionClickView.setOnClickListener(null);
        btnMoreActionClickView = null;
    }
}
