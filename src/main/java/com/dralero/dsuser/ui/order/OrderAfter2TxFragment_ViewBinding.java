/*
 * Binds OrderAfter2TxFragment's recyclerView and smartRefresh fields from the fragment's root view
 * and clears them in unbind. There are no click listeners, so unbind only nulls the two fields,
 * and it throws if called a second time.
 */
package com.dralero.dsuser.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class OrderAfter2TxFragment_ViewBinding implements Unbinder {
    private OrderAfter2TxFragment target;

    /**
     * Needs the fragment's inflated root view. Either lookup throws if its id is missing or the
     * view has the wrong type.
     */
    public OrderAfter2TxFragment_ViewBinding(OrderAfter2TxFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderAfter2TxFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefresh = null;
    }
}
