/*
 * Connects a Tab1Fragment12 to its layout by looking up the recycler view and refresh layout by id
 * and storing them in the fragment's fields. unbind clears those fields again.
 */
package com.dralero.dsuser.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;

public class Tab1Fragment12_ViewBinding implements Unbinder {
  private Tab1Fragment12 target;

  @UiThread
  public Tab1Fragment12_ViewBinding(Tab1Fragment12 target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type, so the layout must contain both ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab1Fragment12 target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
