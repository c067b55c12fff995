/*
 * Connects a FolderDetailAdapter.CardViewHolder to the views of its card layout. The constructor
 * looks up each view by id, stores the typed views in the holder's fields, and puts debounced
 * click listeners on the four buttons that call the holder's handler methods. It also keeps its
 * own references to those four clickable views so that unbind can later detach their listeners.
 * Call unbind only once, after construction, because a second call throws.
 */
package best.translator.alllanguage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import best.translator.alllanguage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wajahatkarim3.easyflipview.EasyFlipView;

public class FolderDetailAdapter$CardViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is nulled by unbind, which marks the bindings as cleared.
   */
  private FolderDetailAdapter.CardViewHolder target;

  private View btnEdit2View;

  private View btnEdit1View;

  private View btnSoundFrontView;

  private View btnSoundBackView;

  @UiThread
  public FolderDetailAdapter$CardViewHolder_ViewBinding(final FolderDetailAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each description string names the field or method that needs the view, and ButterKnife uses
    // it in the error it raises when the id is not found in source.
    target.mFlipView = Utils.findRequiredViewAsType(source, R.id.flipView, "field 'mFlipView'", EasyFlipView.class);
    target.mFrontLayout = Utils.findRequiredViewAsType(source, R.id.frontLayout, "field 'mFrontLayout'", ConstraintLayout.class);
    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'mBackLayout'", ConstraintLayout.class);
    target.mTvToLanguage = Utils.findRequiredViewAsType(source, R.id.tvToLanguage, "field 'mTvToLanguage'", TextView.class);
    target.mTvToText = Utils.findRequiredViewAsType(source, R.id.tvToText, "field 'mTvToText'", TextView.class);
    target.mTvFromLanguage = Utils.findRequiredViewAsType(source, R.id.tvFromLanguage, "field 'mTvFromLanguage'", TextView.class);
    target.mTvFromText = Utils.findRequiredViewAsType(source, R.id.tvFromText, "field 'mTvFromText'", TextView.class);
    // Both edit buttons are bound to a holder field and share one handler, onBtnEditClicked.
    view = Utils.findRequiredView(source, R.id.btnEdit2, "field 'btnEdit2' and method 'onBtnEditClicked'");
    target.btnEdit2 = Utils.castView(view, R.id.btnEdit2, "field 'btnEdit2'", ImageView.class);
    btnEdit2View = view;
    // A DebouncingOnClickListener filters out rapid repeat clicks before they reach the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit1, "field 'btnEdit1' and method 'onBtnEditClicked'");
    target.btnEdit1 = Utils.castView(view, R.id.btnEdit1, "field 'btnEdit1'", ImageView.class);
    btnEdit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnEditClicked();
      }
    });
    // The sound buttons get no field on the holder, only a listener, so this view reference exists
    // only for unbind.
    view = Utils.findRequiredView(source, R.id.btnSoundFront, "method 'onBtnSoundFrontClicked'");
    btnSoundFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnSoundFrontClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSoundBack, "method 'onBtnSoundBackClicked'");
    btnSoundBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnSoundBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FolderDetailAdapter.CardViewHolder target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else so that any later call takes the throw above.
    this.target = null;

    target.mFlipView = null;
    target.mFrontLayout = null;
    target.mBackLayout = null;
    target.mTvToLanguage = null;
    target.mTvToText = null;
    target.mTvFromLanguage = null;
    target.mTvFromText = null;
    target.btnEdit2 = null;
    target.btnEdit1 = null;

    // The listeners capture the holder, so removing them stops the views from keeping it
    // reachable.
    btnEdit2View.setOnClickListener(null);
    btnEdit2View = null;
    btnEdit1View.setOnClickListener(null);
    btnEdit1View = null;
    btnSoundFrontView.setOnClickListener(null);
    btnSoundFrontView = null;
    btnSoundBackView.setOnClickListener(null);
    btnSoundBackView = null;
  }
}
