/*
 * Connects a Tab1Fragment1 to its layout by storing eight looked-up views in its fields. Clicks on
 * the iv_gg, tv1 and tv2 views are routed to the fragment's onViewClicked(View) through debouncing
 * listeners. The three clickable views are also kept here so unbind can detach their listeners as
 * well as null the fragment fields. The constructor fails if any required view is missing or has
 * the wrong type.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.CategoryViewPager;
import com.dralero.dsuser.widget.My2TopScrollView;

public class Tab1Fragment1_ViewBinding implements Unbinder {
  private Tab1Fragment1 target;

  /**
   * The three view fields exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View view2131296602;

  private View view2131297339;

  private View view2131297341;

  @UiThread
  public Tab1Fragment1_ViewBinding(final Tab1Fragment1 target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.cateViewPager = Utils.findRequiredViewAsType(source, R.id.cateViewPager, "field 'cateViewPager'", CategoryViewPager.class);
    View view;
    // Lookup and cast are split because the same view is needed both as the fragment field and as
    // the listener host.
    view = Utils.findRequiredView(source, R.id.iv_gg, "field 'ivGg' and method 'onViewClicked'");
    target.ivGg = Utils.castView(view, R.id.iv_gg, "field 'ivGg'", ImageView.class);
    view2131296602 = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so a single handler can tell the three sources apart by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fm = Utils.findRequiredViewAsType(source, R.id.fm, "field 'fm'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", My2TopScrollView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab1Fragment1 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.cateViewPager = null;
    target.ivGg = null;
    target.tv1 = null;
    target.tv2 = null;
    target.fm = null;
    target.scrollView = null;
    target.ivTop = null;

    // Detaching the listeners drops their references to the fragment, which they capture.
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
  }
}
