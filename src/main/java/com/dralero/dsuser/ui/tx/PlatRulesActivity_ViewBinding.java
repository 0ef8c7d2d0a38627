/*
 * Binds PlatRulesActivity's title bar, top view and web view into its fields. Only the finish icon
 * gets a click listener, and it calls the activity's no-argument onViewClicked, which closes the
 * screen. The finish view reference is kept here so unbind can detach that listener after clearing
 * the fields. A second unbind throws.
 */
package com.dralero.dsuser.ui.tx;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class PlatRulesActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value makes any later unbind throw.
     */
    private PlatRulesActivity target;

    private View ttFinishView;

    public PlatRulesActivity_ViewBinding(PlatRulesActivity target) {
        // The decor view is the lookup root, so the activity must have set its content view first.
        this(target, target.getWindow().getDecorView());
    }

    public PlatRulesActivity_ViewBinding(final PlatRulesActivity target, View source) {
        this.target = target;

        View view;
        // Bound as a plain View, so no cast or type check is needed.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        ttFinishView = view;
        // The debounced click ignores the clicked view, because the target method takes no
        // arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        target.ttIvR = Utils.findRequiredViewAsType(source, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
        target.ttTvR = Utils.findRequiredViewAsType(source, R.id.tt_tv_r, "field 'ttTvR'", TextView.class);
        target.llTt = Utils.findRequiredViewAsType(source, R.id.ll_tt, "field 'llTt'", LinearLayout.class);
        // The web view that receives the fetched HTML in the activity's request callback.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        PlatRulesActivity target = this.target;
        // Stops a repeated call from reaching ttFinishView after it has been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.ttFinish = null;
        target.ttContent = null;
        target.ttIvR = null;
        target.ttTvR = null;
        target.llTt = null;
        target.webview = null;

        // Removing the listener drops its hold on the activity through the captured target.
        ttFinishView.setOnClickListener(null);
        ttFinishView = null;
    }
}
