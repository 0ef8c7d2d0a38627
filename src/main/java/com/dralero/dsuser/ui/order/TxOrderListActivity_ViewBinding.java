/*
 * Finds the back icon, title text, TabLayout and NoScrollViewPager of TxOrderListActivity in a
 * root view and stores them in the activity's fields. Clicks on the back icon go to the activity's
 * onViewClicked. unbind reverses this: it nulls the fields, detaches the listener, and may be
 * called only once.
 */
package com.dralero.dsuser.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.viewpager.NoScrollViewPager;

public class TxOrderListActivity_ViewBinding implements Unbinder {
    private TxOrderListActivity target;

    private View ttFinishView;

    public TxOrderListActivity_ViewBinding(TxOrderListActivity target) {
        // The decor view is only usable as the root after setContentView, otherwise the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public TxOrderListActivity_ViewBinding(final TxOrderListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        // Stored only so unbind can detach the listener once the activity field is cleared.
        ttFinishView = view;
        // Repeated taps before the first click is handled are dropped, so finish is requested
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        TxOrderListActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttFinish = null;
        target.ttContent = null;
        target.tabLayout = null;
        target.viewPager = null;

        ttFinishView.setOnClickListener(null);
        ttFinishView = null;
    }
}
