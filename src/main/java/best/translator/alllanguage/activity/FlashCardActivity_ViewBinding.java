/*
 * Connects a FlashCardActivity to the views in its layout and forwards clicks to its handlers. The
 * constructor looks up each required view by id, checks its type and stores it in the activity's
 * fields. It attaches debouncing click listeners for the edit-panel container, back, rename and
 * delete-folder views. unbind nulls every field and detaches every listener, and a second call
 * throws.
 */
package best.translator.alllanguage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.translator.alllanguage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FlashCardActivity_ViewBinding implements Unbinder {
    private FlashCardActivity target;

    /**
     * The four views with listeners are kept here so unbind can detach those listeners later.
     */
    private View editFolderLayoutContainerView;
    private View imgBackView;
    private View btnRenameView;
    private View btnDeleteFolderView;

    @UiThread
    public FlashCardActivity_ViewBinding(FlashCardActivity target) {
        // With no explicit root, the search starts at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlashCardActivity_ViewBinding(final FlashCardActivity target, View source) {
        this.target = target;

        View view;
        target.mAdViewBanner = Utils.findRequiredViewAsType(source, R.id.adViewBanner, "field 'mAdViewBanner'", RelativeLayout.class);
        target.mGridRecyclerView = Utils.findRequiredViewAsType(source, R.id.gridRecyclerView, "field 'mGridRecyclerView'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        // A single lookup serves both the field and the click handler; castView then checks that
        // it is a ConstraintLayout.
        view = Utils.findRequiredView(source, R.id.editFolderLayoutContainer, "field 'mEditFolderLayoutContainer' and method 'onDismissEditFolderLayoutClicked'");
        target.mEditFolderLayoutContainer = Utils.castView(view, R.id.editFolderLayoutContainer, "field 'mEditFolderLayoutContainer'", ConstraintLayout.class);
        editFolderLayoutContainerView = view;
        // Clicks on the panel's container close the edit panel through
        // onDismissEditFolderLayoutClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDismissEditFolderLayoutClicked();
            }
        });
        target.mEditFolderFragmentHolder = Utils.findRequiredViewAsType(source, R.id.editFolderFragmentHolder, "field 'mEditFolderFragmentHolder'", RelativeLayout.class);
        target.mTVFolderName = Utils.findRequiredViewAsType(source, R.id.tvFolderName, "field 'mTVFolderName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBtnBackClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRename, "method 'onBtnRenameClicked'");
        btnRenameView = view;
        // Debouncing keeps a fast double tap from opening two rename dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnRenameClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDeleteFolder, "method 'onBtnDeleteFolderClicked'");
        btnDeleteFolderView = view;
        // Each press of delete-folder opens one confirmation dialog in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnDeleteFolderClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashCardActivity target = this.target;
        // Nulling target first means any second unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdViewBanner = null;
        target.mGridRecyclerView = null;
        target.mTvTitle = null;
        target.mEditFolderLayoutContainer = null;
        target.mEditFolderFragmentHolder = null;
        target.mTVFolderName = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        editFolderLayoutContainerView.setOnClickListener(null);
        editFolderLayoutContainerView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        btnRenameView.setOnClickListener(null);
        btnRenameView = null;
        btnDeleteFolderView.setOnClickListener(null);
        btnDeleteFolderView = null;
    }
}
