/*
 * Connects Tab1Fragment's tabLayout, ivSx, viewPager, redView, line and llRoot fields to views
 * found by id under the given root, and sends clicks on iv_sx, tt_search and tt_chat to its single
 * onViewClicked handler. A missing id or a wrong view type makes the lookup throw. unbind clears
 * the fields and listeners and may run only once.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dralero.dsuser.R;

public class Tab1Fragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and then set to null; unbind relies on that to reject a second call.
   */
  private Tab1Fragment target;

  /**
   * Kept only so unbind can remove their click listeners; tt_search and tt_chat have no fragment
   * fields.
   */
  private View ivSxClickView;
  private View ttSearchClickView;
  private View ttChatClickView;

  public Tab1Fragment_ViewBinding(final Tab1Fragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sx, "field 'ivSx' and method 'onViewClicked'");
    target.ivSx = Utils.castView(view, R.id.iv_sx, "field 'ivSx'", ImageView.class);
    ivSxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // redView and line are bound as plain Views with no cast.
    target.redView = Utils.findRequiredView(source, R.id.redView, "field 'redView'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // Only the click is bound for tt_search, the same as for tt_chat below.
    view = Utils.findRequiredView(source, R.id.tt_search, "method 'onViewClicked'");
    ttSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tt_chat, "method 'onViewClicked'");
    ttChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Tab1Fragment target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.ivSx = null;
    target.viewPager = null;
    target.redView = null;
    target.line = null;
    target.llRoot = null;

    // Listeners are detached so the views no longer call back into the fragment.
    ivSxClickView.setOnClickListener(null);
    ivSxClickView = null;
    ttSearchClickView.setOnClickListener(null);
    ttSearchClickView = null;
    ttChatClickView.setOnClickListener(null);
    ttChatClickView = null;
  }
}
