/*
 * Looks up the refresh layout and the list by id inside a supplied root view and stores them into
 * the fragment's fields, then nulls them on unbind. Both ids are required, so a layout without
 * either one makes the constructor throw.
 */
package com.dralero.dsuser.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class Tab3Fragment13_ViewBinding implements Unbinder {
  private Tab3Fragment13 target;

  public Tab3Fragment13_ViewBinding(Tab3Fragment13 target, View source) {
    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Tab3Fragment13 target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerView = null;
  }
}
