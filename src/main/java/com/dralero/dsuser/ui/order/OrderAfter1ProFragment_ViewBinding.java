/*
 * Binds the list and the refresh layout from the given root view into the fragment's fields, and
 * `unbind` nulls them again. Both lookups are required, so a layout missing either id fails at
 * bind time. `unbind` may run only once.
 */
package com.dralero.dsuser.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class OrderAfter1ProFragment_ViewBinding implements Unbinder {
  private OrderAfter1ProFragment target;

  public OrderAfter1ProFragment_ViewBinding(OrderAfter1ProFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderAfter1ProFragment target = this.target;
    // A cleared `target` means `unbind` already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
