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

/**
 * Binds the flash card screen's views and four click targets; the edit container is both a field
 * and a tap-to-dismiss target.
 */
public class FlashCardActivity_ViewBinding implements Unbinder {
    private FlashCardActivity target;

    private View view2131230865;
    private View view2131230911;
    private View view2131230797;
    private View view2131230780;

    @UiThread
    public FlashCardActivity_ViewBinding(FlashCardActivity target) {
        // The no-source form binds through the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlashCardActivity_ViewBinding(final FlashCardActivity target, View source) {
        this.target = target;

        View view;
        target.mAdViewBanner = Utils.findRequiredViewAsType(source, R.id.adViewBanner, "field 'mAdViewBanner'", RelativeLayout.class);
        target.mGridRecyclerView = Utils.findRequiredViewAsType(source, R.id.gridRecyclerView, "field 'mGridRecyclerView'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        // One lookup serves both the field and the click handler, so the cast and the listener
        // apply to the same view.
        view = Utils.findRequiredView(source, R.id.editFolderLayoutContainer, "field 'mEditFolderLayoutContainer' and method 'onDismissEditFolderLayoutClicked'");
        target.mEditFolderLayoutContainer = Utils.castView(view, R.id.editFolderLayoutContainer, "field 'mEditFolderLayoutContainer'", ConstraintLayout.class);
        view2131230865 = view;
        // Debouncing drops a second click that arrives in the same frame, so a double tap can't
        // open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDismissEditFolderLayoutClicked();
            }
        });
        target.mEditFolderFragmentHolder = Utils.findRequiredViewAsType(source, R.id.editFolderFragmentHolder, "field 'mEditFolderFragmentHolder'", RelativeLayout.class);
        target.mTVFolderName = Utils.findRequiredViewAsType(source, R.id.tvFolderName, "field 'mTVFolderName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBtnBackClicked'");
        view2131230911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRename, "method 'onBtnRenameClicked'");
        view2131230797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnRenameClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDeleteFolder, "method 'onBtnDeleteFolderClicked'");
        view2131230780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnDeleteFolderClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FlashCardActivity target = this.target;
        // Calling unbind() twice is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdViewBanner = null;
        target.mGridRecyclerView = null;
        target.mTvTitle = null;
        target.mEditFolderLayoutContainer = null;
        target.mEditFolderFragmentHolder = null;
        target.mTVFolderName = null;

        // Each stored view has its listener removed so the activity can be collected after unbind.
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
        view2131230911.setOnClickListener(null);
        view2131230911 = null;
        view2131230797.setOnClickListener(null);
        view2131230797 = null;
        view2131230780.setOnClickListener(null);
        view2131230780 = null;
    }
}
