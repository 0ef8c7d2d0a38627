/*
 * Finds the views of TxOrderPjActivity in a root view and stores them in the activity's fields:
 * the title bar, product image and name, both rating bars with their labels, the comment box and
 * the photo grid. Clicks on the back icon and on the submit button are both sent to onViewClicked
 * with the clicked view, and the activity switches on its id. unbind clears the fields and both
 * listeners, and may be called only once.
 */
package com.dralero.dsuser.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class TxOrderPjActivity_ViewBinding implements Unbinder {
    private TxOrderPjActivity target;

    private View ttFinishView;
    private View btnSureView;

    public TxOrderPjActivity_ViewBinding(TxOrderPjActivity target) {
        // Must run after setContentView, since every lookup here is required and throws if the id
        // is missing.
        this(target, target.getWindow().getDecorView());
    }

    public TxOrderPjActivity_ViewBinding(final TxOrderPjActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        // Kept so unbind can remove this listener; the field on the activity is cleared
        // separately.
        ttFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so onViewClicked can tell the back icon from the submit
                // button by id.
                target.onViewClicked(p0);
            }
        });
        // Each lookup also checks the view's type and throws if the view under that id is of a
        // different class.
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivPro'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.recyclerViewPic = Utils.findRequiredViewAsType(source, R.id.recyclerViewPic, "field 'recyclerViewPic'", RecyclerView.class);
        target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", RatingBar.class);
        target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
        // The submit button has no field on the activity; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        // Held only for unbind, since no activity field refers to this button.
        btnSureView = view;
        // The debouncing listener drops repeat taps made before the first click is handled, which
        // keeps a double tap from posting the review twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TxOrderPjActivity target = this.target;
        // target becomes null after the first call, so calling unbind again throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttFinish = null;
        target.ttContent = null;
        target.ivPro = null;
        target.tvName = null;
        target.ratingBar = null;
        target.tvStatus = null;
        target.etInput = null;
        target.recyclerViewPic = null;
        target.ratingBar1 = null;
        target.tvStatus1 = null;

        // Both listeners are detached because the anonymous listeners hold the activity. Leaving
        // them on the views would keep it reachable after unbind.
        ttFinishView.setOnClickListener(null);
        ttFinishView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
