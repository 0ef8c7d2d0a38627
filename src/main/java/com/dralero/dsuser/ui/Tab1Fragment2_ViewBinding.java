/*
 * Connects a Tab1Fragment2 to its layout by storing seven looked-up views in its fields. Clicks on
 * iv_gg are routed to the fragment's no-argument onViewClicked through a debouncing listener. That
 * one clickable view is kept here so unbind can detach its listener after nulling the fragment
 * fields. The constructor throws if any required view is missing or has the wrong type.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.My2TopScrollView;

public class Tab1Fragment2_ViewBinding implements Unbinder {
  private Tab1Fragment2 target;

  /**
   * Held only so unbind can remove the click listener attached in the constructor.
   */
  private View view2131296602;

  @UiThread
  public Tab1Fragment2_ViewBinding(final Tab1Fragment2 target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerViewCate = Utils.findRequiredViewAsType(source, R.id.recyclerViewCate, "field 'recyclerViewCate'", RecyclerView.class);
    View view;
    // Looked up once and used both as the ivGg field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_gg, "field 'ivGg' and method 'onViewClicked'");
    target.ivGg = Utils.castView(view, R.id.iv_gg, "field 'ivGg'", ImageView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no view argument because only the ad image is routed to it.
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", My2TopScrollView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab1Fragment2 target = this.target;
    // Unbinding is allowed once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerViewCate = null;
    target.ivGg = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.scrollView = null;
    target.ivTop = null;

    // Removing the listener drops its captured reference to the fragment.
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}
