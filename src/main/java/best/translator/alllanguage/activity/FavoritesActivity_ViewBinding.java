/*
 * Connects a FavoritesActivity to the views in its layout and later disconnects it. The
 * constructor finds each required view in the source tree by id, checks its type and stores it in
 * the matching activity field. It also routes clicks on the back image to onBtnBackClicked. unbind
 * reverses both steps and can run only once.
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

public class FavoritesActivity_ViewBinding implements Unbinder {
    private FavoritesActivity target;

    /**
     * Kept so unbind can remove the click listener it installs; the activity has no field for this
     * view.
     */
    private View imgBackView;

    @UiThread
    public FavoritesActivity_ViewBinding(FavoritesActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife fails at bind time if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mAdViewBanner = Utils.findRequiredViewAsType(source, R.id.adViewBanner, "field 'mAdViewBanner'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", ConstraintLayout.class);
        target.mFavoriteRecyclerView = Utils.findRequiredViewAsType(source, R.id.favoriteRecyclerView, "field 'mFavoriteRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBtnBackClicked'");
        imgBackView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls onBtnBackClicked once.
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
        FavoritesActivity target = this.target;
        // Taking target and nulling it before clearing anything makes a second unbind throw
        // instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdViewBanner = null;
        target.mTvTitle = null;
        target.mEmptyLayout = null;
        target.mFavoriteRecyclerView = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
