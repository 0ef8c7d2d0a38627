/*
 * Binds OrderAfterSaleActivity's four view fields by id, from the window's decor view or a given
 * root, and routes taps on tt_finish to onViewClicked. unbind clears the fields and removes that
 * listener, and it throws if called again.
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

public class OrderAfterSaleActivity_ViewBinding implements Unbinder {
    private OrderAfterSaleActivity target;

    /**
     * Held so unbind can detach the click listener after the activity's ttFinish field has been
     * nulled.
     */
    private View ttFinishView;

    /**
     * Uses the decor view, so setContentView must already have run.
     */
    public OrderAfterSaleActivity_ViewBinding(OrderAfterSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderAfterSaleActivity_ViewBinding(final OrderAfterSaleActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        ttFinishView = view;
        // onViewClicked takes no arguments here, so the tapped view is not passed on. Debouncing
        // drops repeat taps until the first one is handled.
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
        OrderAfterSaleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttFinish = null;
        target.ttContent = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listener also drops the anonymous listener's reference to the activity.
        ttFinishView.setOnClickListener(null);
        ttFinishView = null;
    }
}
