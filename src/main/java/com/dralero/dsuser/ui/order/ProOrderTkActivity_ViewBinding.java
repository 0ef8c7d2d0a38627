/*
 * Binds ProOrderTkActivity's widgets from a root view into the activity's fields, and wires two
 * debounced click handlers that both call the activity's onViewClicked(View). The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * required id, checks its type and assigns it. Because tt_finish and btn_sure share one handler,
 * the activity must tell them apart by the view it receives. unbind undoes all of this and may be
 * called only once.
 */
package com.dralero.dsuser.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class ProOrderTkActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can null the activity's fields; it becomes null after unbind, which marks the
     * bindings as cleared.
     */
    private ProOrderTkActivity target;

    /**
     * Kept apart from target.ttFinish so unbind can still remove this view's listener after that
     * field has been nulled.
     */
    private View viewTtFinish;

    /**
     * btn_sure has no field on the activity, so this is the only reference unbind has for
     * detaching its listener.
     */
    private View viewBtnSure;

    public ProOrderTkActivity_ViewBinding(ProOrderTkActivity target) {
        // Searching from the decor view finds ids anywhere in the window, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ProOrderTkActivity_ViewBinding(final ProOrderTkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string is what its error
        // message names.
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        viewTtFinish = view;
        // The debouncing listener drops further clicks that arrive in quick succession, so one tap
        // triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each call finds and casts in one step, so a layout widget of the wrong type fails here
        // rather than at first use.
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivPro'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvProMoney = Utils.findRequiredViewAsType(source, R.id.tv_pro_money, "field 'tvProMoney'", TextView.class);
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
        target.tvTkMoney = Utils.findRequiredViewAsType(source, R.id.tv_tk_money, "field 'tvTkMoney'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Only its click is bound, so the view is fetched without a cast.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        viewBtnSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProOrderTkActivity target = this.target;
        // Makes unbind one-shot: a second call sees the null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttFinish = null;
        target.ttContent = null;
        target.ivPro = null;
        target.tvName = null;
        target.tvRules = null;
        target.tvMoney = null;
        target.tvNum = null;
        target.tvProMoney = null;
        target.rb1 = null;
        target.rb2 = null;
        target.etReason = null;
        target.tvTkMoney = null;
        target.recyclerView = null;

        // Removing the listeners stops these views from keeping the anonymous handlers, and
        // through them the activity, reachable.
        viewTtFinish.setOnClickListener(null);
        viewTtFinish = null;
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;
    }
}
