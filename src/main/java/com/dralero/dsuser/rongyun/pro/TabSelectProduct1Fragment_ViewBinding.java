/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout in the given view and assigns them
 * to its fields, throwing an IllegalStateException naming the field if either is missing or has
 * another type. unbind nulls both fields, and it throws if the bindings were already cleared.
 */
package com.dralero.dsuser.rongyun.pro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class TabSelectProduct1Fragment_ViewBinding implements Unbinder {
    private TabSelectProduct1Fragment target;

    public TabSelectProduct1Fragment_ViewBinding(TabSelectProduct1Fragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TabSelectProduct1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw rather than pass silently.
        this.target = null;

        target.recyclerView = null;
        target.smartRefresh = null;
    }
}
