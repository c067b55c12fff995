/*
 * Connects a FolderDetailActivity to its layout views and forwards button clicks to its handlers.
 * The constructor looks up each required view by id, checks its type and stores it in the
 * activity's fields. Clicks on the add-card button go to onBtnAddNewCardClicked and clicks on the
 * back image go to onBtnBackClicked. unbind nulls the fields, detaches both listeners and throws
 * if it is called again.
 */
package best.translator.alllanguage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.translator.alllanguage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FolderDetailActivity_ViewBinding implements Unbinder {
    private FolderDetailActivity target;

    /**
     * Kept only so unbind can remove the two click listeners it installs.
     */
    private View btnAddNewCardView;
    private View imgBackView;

    @UiThread
    public FolderDetailActivity_ViewBinding(FolderDetailActivity target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FolderDetailActivity_ViewBinding(final FolderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mAdViewBanner = Utils.findRequiredViewAsType(source, R.id.adViewBanner, "field 'mAdViewBanner'", RelativeLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", ConstraintLayout.class);
        target.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'mDetailLayout'", ConstraintLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mFolderdetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.folderdetailRecyclerView, "field 'mFolderdetailRecyclerView'", RecyclerView.class);
        // One lookup feeds both the btnAddNewCard field and its click handler; castView then
        // checks that it is a FloatingActionButton.
        view = Utils.findRequiredView(source, R.id.btnAddNewCard, "field 'btnAddNewCard' and method 'onBtnAddNewCardClicked'");
        target.btnAddNewCard = Utils.castView(view, R.id.btnAddNewCard, "field 'btnAddNewCard'", FloatingActionButton.class);
        btnAddNewCardView = view;
        // Debouncing drops a quick second tap, so one press starts CreateFlashCardActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnAddNewCardClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBtnBackClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FolderDetailActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than touch views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdViewBanner = null;
        target.mEmptyLayout = null;
        target.mDetailLayout = null;
        target.mTvTitle = null;
        target.mFolderdetailRecyclerView = null;
        target.btnAddNewCard = null;

        // Listeners are cleared so the views keep no route back into the activity after unbinding.
        btnAddNewCardView.setOnClickListener(null);
        btnAddNewCardView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
