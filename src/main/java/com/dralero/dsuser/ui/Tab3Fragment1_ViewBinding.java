/*
 * Fills the fragment's tab strip and pager fields from a supplied root view and nulls them on
 * unbind. The pager has to be the app's NoScrollViewPager, because the lookup checks the view's
 * class as well as its id.
 */
package com.dralero.dsuser.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.viewpager.NoScrollViewPager;

public class Tab3Fragment1_ViewBinding implements Unbinder {
  private Tab3Fragment1 target;

  public Tab3Fragment1_ViewBinding(Tab3Fragment1 target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    Tab3Fragment1 target = this.target;
    // Throws on a repeated call, once target has been cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
