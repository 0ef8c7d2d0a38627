/*
 * Binds the withdraw screen's views into YongjinTxActivity's fields and wires three clickable
 * views to its onViewClicked(View). Those three are the finish icon, the "all" text and the
 * confirm button. The last two have no field in the activity, so they are looked up only to attach
 * listeners, and their references are kept here. unbind clears the activity's ten fields, then
 * detaches the three listeners, and throws if called again.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class YongjinTxActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; that null is how a repeated unbind is detected.
     */
    private YongjinTxActivity target;

    /**
     * These three references exist only so unbind can remove the listeners it set.
     */
    private View ttFinishView;
    private View tvAllView;
    private View btnSureView;

    public YongjinTxActivity_ViewBinding(YongjinTxActivity target) {
        // Looks views up from the window's decor view, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    public YongjinTxActivity_ViewBinding(final YongjinTxActivity target, View source) {
        this.target = target;

        View view;
        // The finish icon is both a field and a click source, so it is found once and then cast,
        // instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        ttFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        // The input field that onViewClicked reads and validates on confirm.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
        // The payment-type views are bound even though the activity hides their parent row; each
        // must still exist in the layout, or the lookup fails.
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        target.tvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tvAli'", TextView.class);
        target.tvAddBank = Utils.findRequiredViewAsType(source, R.id.tv_add_bank, "field 'tvAddBank'", TextView.class);
        target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        // Found with a method-only description because the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
        tvAllView = view;
        // Each listener forwards the clicked view, so onViewClicked can dispatch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button's debounced click starts validation and, when it passes, the withdraw
        // request.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YongjinTxActivity target = this.target;
        // Guards against a second call, where the fields and listener references below would
        // already be cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttFinish = null;
        target.ttContent = null;
        target.etInput = null;
        target.tvYue = null;
        target.tvWx = null;
        target.tvAli = null;
        target.tvAddBank = null;
        target.tvBank = null;
        target.llType = null;
        target.tvDes = null;

        // Listeners are removed after the fields are nulled; the views are reached through this
        // class's own references.
        ttFinishView.setOnClickListener(null);
        ttFinishView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
