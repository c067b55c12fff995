/*
 * Fills HistoryActivity's annotated view fields from a view hierarchy and wires five clickable
 * views to its handler methods. Three of them, select-all, favorite and delete, are both fields
 * and click targets, while imgBack and btnGetStarted only get a listener. Each listener is a
 * DebouncingOnClickListener that forwards to the activity. unbind reverses everything by nulling
 * the fields and removing the listeners, and it can run only once per binding.
 */
package best.translator.alllanguage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.translator.alllanguage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private HistoryActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View btnSelectAllView;

  private View btnFavoriteAllView;

  private View btnDeleteView;

  private View btnGetStartedView;

  private View imgBackView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the root so that lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the string names the field for
    // that error message.
    target.mAdViewBanner = Utils.findRequiredViewAsType(source, R.id.adViewBanner, "field 'mAdViewBanner'", RelativeLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'mEmptyLayout'", ConstraintLayout.class);
    target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'mHistoryRecyclerView'", RecyclerView.class);
    target.mBottomToolbar = Utils.findRequiredViewAsType(source, R.id.bottomToolbar, "field 'mBottomToolbar'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btnSelectAll, "field 'mBtnSelectAll' and method 'onBtnSelectAllClicked'");
    target.mBtnSelectAll = Utils.castView(view, R.id.btnSelectAll, "field 'mBtnSelectAll'", TextView.class);
    btnSelectAllView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not call the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnSelectAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFavoriteAll, "field 'mBtnFavoriteAll' and method 'onBtnFavoriteAllClicked'");
    target.mBtnFavoriteAll = Utils.castView(view, R.id.btnFavoriteAll, "field 'mBtnFavoriteAll'", TextView.class);
    btnFavoriteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnFavoriteAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'mBtnDelete' and method 'onBtnDeleteClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.btnDelete, "field 'mBtnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnDeleteClicked();
      }
    });
    // imgBack and btnGetStarted have no field; only the listener is attached, and both route to
    // onBtnBackClicked.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBtnBackClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetStarted, "method 'onBtnBackClicked'");
    btnGetStartedView = view;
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
    HistoryActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup, so a reentrant call also hits the guard above.
    this.target = null;

    // Drops the activity's references to its views; editItem and adapter are not managed here.
    target.mAdViewBanner = null;
    target.mEmptyLayout = null;
    target.mHistoryRecyclerView = null;
    target.mBottomToolbar = null;
    target.mBtnSelectAll = null;
    target.mBtnFavoriteAll = null;
    target.mBtnDelete = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    btnSelectAllView.setOnClickListener(null);
    btnSelectAllView = null;
    btnFavoriteAllView.setOnClickListener(null);
    btnFavoriteAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnGetStartedView.setOnClickListener(null);
    btnGetStartedView = null;
  }
}
