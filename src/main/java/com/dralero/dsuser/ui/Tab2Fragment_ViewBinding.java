/*
 * Wires a Tab2Fragment's layout into its fields and sends clicks on three views to its
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each required view by
 * id, casting it to the field's type where the fragment keeps a field. Click targets are wrapped
 * in ButterKnife's DebouncingOnClickListener, and those views are also stored here so unbind can
 * detach their listeners later. unbind works once per binding; calling it again throws.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.My2TopScrollView;

public class Tab2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get populated; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private Tab2Fragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvMoreView;

  private View ivGgView;

  private View ttSearchView;

  public Tab2Fragment_ViewBinding(final Tab2Fragment target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", My2TopScrollView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // This view backs both the tvMore field and a click handler, so it is fetched once, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gg, "field 'ivGg' and method 'onViewClicked'");
    target.ivGg = Utils.castView(view, R.id.iv_gg, "field 'ivGg'", ImageView.class);
    ivGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.llCate3 = Utils.findRequiredViewAsType(source, R.id.ll_cate3, "field 'llCate3'", LinearLayout.class);
    // tt_search has no field on the fragment, only a click handler, so the view is kept here and
    // never cast.
    view = Utils.findRequiredView(source, R.id.tt_search, "method 'onViewClicked'");
    ttSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab2Fragment target = this.target;
    // A second unbind finds target already null and fails here rather than clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.recyclerView1 = null;
    target.tabLayout = null;
    target.recyclerView2 = null;
    target.tvMore = null;
    target.ivGg = null;
    target.ivTop = null;
    target.recyclerView3 = null;
    target.llCate3 = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the fragment, reachable.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivGgView.setOnClickListener(null);
    ivGgView = null;
    ttSearchView.setOnClickListener(null);
    ttSearchView = null;
  }
}
