/*
 * Binds the fragment's recyclerView and smartRefresh fields to views under the given root, and
 * unbind sets them back to null. Because target is cleared on the first unbind, a second call
 * throws IllegalStateException.
 */
package com.dralero.dsuser.rongyun.pro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class TabSelectProduct2Fragment_ViewBinding implements Unbinder {
  private TabSelectProduct2Fragment target;

  public TabSelectProduct2Fragment_ViewBinding(TabSelectProduct2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, with the field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabSelectProduct2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
