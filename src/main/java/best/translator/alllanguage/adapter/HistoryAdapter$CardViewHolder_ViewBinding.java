/*
 * Extends the favorites row binding with the check box. The constructor binds the parent's views
 * first and the check box after, and unbind clears its own fields before handing over to the
 * parent.
 */
package best.translator.alllanguage.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import best.translator.alllanguage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the favorites row through its own binding, then the check box that HistoryAdapter's row
 * adds; unbind undoes both.
 */
public class HistoryAdapter$CardViewHolder_ViewBinding extends FavoriteAdapter$CardViewHolder_ViewBinding {
    private HistoryAdapter.CardViewHolder target;

    private View checkBoxClickView;

    @UiThread
    public HistoryAdapter$CardViewHolder_ViewBinding(final HistoryAdapter.CardViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws when the layout lacks R.id.checkBox, so item_history must
        // contain it.
        View view = Utils.findRequiredView(source, R.id.checkBox, "field 'mCheckBox' and method 'onCheckBoxClicked'");
        target.mCheckBox = Utils.castView(view, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
        checkBoxClickView = view;
        // A debouncing listener ignores a click that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCheckBoxClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HistoryAdapter.CardViewHolder target = this.target;
        // A second unbind fails here rather than clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCheckBox = null;

        checkBoxClickView.setOnClickListener(null);
        checkBoxClickView = null;

        super.unbind();
    }
}
