/*
 * Binds Tab1CateListActivity's six annotated fields under a root view and sends clicks on
 * tt_finish to the no-argument onViewClicked through a debouncing listener. unbind nulls every
 * field and detaches that one listener, and throws if called a second time.
 */
package com.dralero.dsuser.ui.tab1;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.RoundImageView;

public class Tab1CateListActivity_ViewBinding implements Unbinder {
  private Tab1CateListActivity target;

  private View ttFinishClickView;

  @UiThread
  public Tab1CateListActivity_ViewBinding(Tab1CateListActivity target) {
    // The decor view root lets lookups cover the activity's entire view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Tab1CateListActivity_ViewBinding(final Tab1CateListActivity target, View source) {
    this.target = target;

    View view;
    // tt_finish is looked up once and serves as both the ttFinish field and the only click target.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.fmEmpty = Utils.findRequiredViewAsType(source, R.id.fm_empty, "field 'fmEmpty'", FrameLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab1CateListActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.fmEmpty = null;
    target.iv = null;

    // Detaching the listener drops its reference to the activity.
    ttFinishClickView.setOnClickListener(null);
    ttFinishClickView = null;
  }
}
