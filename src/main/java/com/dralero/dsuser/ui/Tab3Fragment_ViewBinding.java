/*
 * Binds the title text, tab strip and view pager of a Tab3Fragment to views found by id in the
 * given layout. unbind nulls all three fields, so the fragment keeps no views once its own view is
 * gone.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.viewpager.NoScrollViewPager;

public class Tab3Fragment_ViewBinding implements Unbinder {
  private Tab3Fragment target;

  @UiThread
  public Tab3Fragment_ViewBinding(Tab3Fragment target, View source) {
    this.target = target;

    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    Tab3Fragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching a fragment that
    // was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttContent = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
