/*
 * Connects a FavoriteAdapter.CardViewHolder to the views of its inflated row. The constructor
 * finds each view by id in source, casts it to the field's type and stores it on the holder. It
 * also gives the favorite and speech layouts and their icons debounced click listeners that call
 * onBtnFavoriteClicked or onBtnSpeechClicked on the holder. unbind undoes both steps by nulling
 * the holder's fields and removing the four listeners. It works once per binding: a second unbind
 * finds target already null and throws.
 */
package best.translator.alllanguage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import best.translator.alllanguage.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FavoriteAdapter$CardViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; the constructor sets it and unbind nulls it, so null means the
     * bindings were cleared.
     */
    private FavoriteAdapter.CardViewHolder target;

    /**
     * The four views that got click listeners are kept here as plain View references, because
     * unbind nulls the holder's fields before it detaches the listeners.
     */
    private View btnFavoriteClickView;
    private View imgvFavoriteClickView;
    private View btnSpeechClickView;
    private View imgvSpeechClickView;

    @UiThread
    public FavoriteAdapter$CardViewHolder_ViewBinding(final FavoriteAdapter.CardViewHolder target, View source) {
        this.target = target;

        // A required lookup fails with an exception whose message uses the given field description
        // when the row has no view with that id or the view has another type, so the layout must
        // contain every id bound here.
        target.mBtnCheckBoxLayoutContainer = Utils.findRequiredViewAsType(source, R.id.btnCheckBoxLayoutContainer, "field 'mBtnCheckBoxLayoutContainer'", LinearLayout.class);
        target.mImgvFromFlag = Utils.findRequiredViewAsType(source, R.id.imgvFromFlag, "field 'mImgvFromFlag'", CircleImageView.class);
        target.mTvFromText = Utils.findRequiredViewAsType(source, R.id.tvFromText, "field 'mTvFromText'", TextView.class);
        target.mImgvToFlag = Utils.findRequiredViewAsType(source, R.id.imgvToFlag, "field 'mImgvToFlag'", CircleImageView.class);
        target.mTvToText = Utils.findRequiredViewAsType(source, R.id.tvToText, "field 'mTvToText'", TextView.class);
        View view;
        // The view is found once and then cast, because the same view both fills the field and
        // receives a listener; the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.btnFavorite, "field 'mBtnFavorite' and method 'onBtnFavoriteClicked'");
        target.mBtnFavorite = Utils.castView(view, R.id.btnFavorite, "field 'mBtnFavorite'", RelativeLayout.class);
        btnFavoriteClickView = view;
        // Debounced so that repeated taps in quick succession call the handler once, rather than
        // toggling the favorite or restarting speech several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnFavoriteClicked();
            }
        });
        // The icon gets the same handler as its surrounding button layout, so a tap on either one
        // toggles the favorite.
        view = Utils.findRequiredView(source, R.id.imgvFavorite, "field 'mImgvFavorite' and method 'onBtnFavoriteClicked'");
        target.mImgvFavorite = Utils.castView(view, R.id.imgvFavorite, "field 'mImgvFavorite'", ImageView.class);
        imgvFavoriteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnFavoriteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSpeech, "field 'mBtnSpeech' and method 'onBtnSpeechClicked'");
        target.mBtnSpeech = Utils.castView(view, R.id.btnSpeech, "field 'mBtnSpeech'", RelativeLayout.class);
        btnSpeechClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnSpeechClicked();
            }
        });
        // As with favorite, both the speech layout and its icon start speech.
        view = Utils.findRequiredView(source, R.id.imgvSpeech, "field 'mImgvSpeech' and method 'onBtnSpeechClicked'");
        target.mImgvSpeech = Utils.castView(view, R.id.imgvSpeech, "field 'mImgvSpeech'", ImageView.class);
        imgvSpeechClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnSpeechClicked();
            }
        });
        // The delete container and the tool bar are bound only as fields; the holder shows or
        // hides them and no listener is attached.
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btnDeleteLayoutContainer, "field 'mBtnDelete'", RelativeLayout.class);
        target.mToolLayoutContainer = Utils.findRequiredViewAsType(source, R.id.toolLayoutContainer, "field 'mToolLayoutContainer'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteAdapter.CardViewHolder target = this.target;
        // Guards against a second call, when the holder's fields are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnCheckBoxLayoutContainer = null;
        target.mImgvFromFlag = null;
        target.mTvFromText = null;
        target.mImgvToFlag = null;
        target.mTvToText = null;
        target.mBtnFavorite = null;
        target.mImgvFavorite = null;
        target.mBtnSpeech = null;
        target.mImgvSpeech = null;
        target.mBtnDelete = null;
        target.mToolLayoutContainer = null;

        // Listeners are removed through the saved references so the views stop calling into the
        // holder after unbinding.
        btnFavoriteClickView.setOnClickListener(null);
        btnFavoriteClickView = null;
        imgvFavoriteClickView.setOnClickListener(null);
        imgvFavoriteClickView = null;
        btnSpeechClickView.setOnClickListener(null);
        btnSpeechClickView = null;
        imgvSpeechClickView.setOnClickListener(null);
        imgvSpeechClickView = null;
    }
}
