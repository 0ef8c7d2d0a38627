/*
 * Binds each annotated field of DpDescActivity to the view with the matching id under a root view.
 * It routes clicks on the back button, the share icon and the collect label to onViewClicked
 * through debouncing listeners. unbind clears every field and listener, and a second call throws
 * IllegalStateException.
 */
package com.dralero.dsuser.ui.dp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class DpDescActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared and makes a repeated unbind fail.
   */
  private DpDescActivity target;

  /**
   * This field and the next two keep the clickable views so that unbind can detach their listeners
   * even after the target's fields are nulled.
   */
  private View viewTtFinish;

  private View viewTtIvR;

  private View viewTvDpCollect;

  public DpDescActivity_ViewBinding(DpDescActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DpDescActivity_ViewBinding(final DpDescActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and method
    // in that error. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    viewTtFinish = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap on a
    // bound view calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that need no click
    // listener.
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tt_iv_r, "field 'ttIvR' and method 'onViewClicked'");
    target.ttIvR = Utils.castView(view, R.id.tt_iv_r, "field 'ttIvR'", ImageView.class);
    viewTtIvR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDpBg = Utils.findRequiredViewAsType(source, R.id.iv_dp_bg, "field 'ivDpBg'", ImageView.class);
    target.ivDpLogo = Utils.findRequiredViewAsType(source, R.id.iv_dp_logo, "field 'ivDpLogo'", ImageView.class);
    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
    target.tvDpStatus = Utils.findRequiredViewAsType(source, R.id.tv_dp_status, "field 'tvDpStatus'", TextView.class);
    target.tvDpFen1 = Utils.findRequiredViewAsType(source, R.id.tv_dp_fen1, "field 'tvDpFen1'", TextView.class);
    target.tvDpFen2 = Utils.findRequiredViewAsType(source, R.id.tv_dp_fen2, "field 'tvDpFen2'", TextView.class);
    target.tvDpFen3 = Utils.findRequiredViewAsType(source, R.id.tv_dp_fen3, "field 'tvDpFen3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dp_collect, "field 'tvDpCollect' and method 'onViewClicked'");
    target.tvDpCollect = Utils.castView(view, R.id.tv_dp_collect, "field 'tvDpCollect'", TextView.class);
    viewTvDpCollect = view;
    // The collect label's listener is the one that starts the remove or add request, so its
    // debouncing keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDpDesc = Utils.findRequiredViewAsType(source, R.id.tv_dp_desc, "field 'tvDpDesc'", TextView.class);
    target.tvDpLevel = Utils.findRequiredViewAsType(source, R.id.tv_dp_level, "field 'tvDpLevel'", TextView.class);
    target.tvDpType = Utils.findRequiredViewAsType(source, R.id.tv_dp_type, "field 'tvDpType'", TextView.class);
    target.tvDpCmf = Utils.findRequiredViewAsType(source, R.id.tv_dp_cmf, "field 'tvDpCmf'", TextView.class);
    target.tvDpCmf2 = Utils.findRequiredViewAsType(source, R.id.tv_dp_cmf2, "field 'tvDpCmf2'", TextView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", LinearLayout.class);
    target.iv_yyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'iv_yyzz'", ImageView.class);
  }

  @Override
  public void unbind() {
    DpDescActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity while the binding itself is already marked cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.ttIvR = null;
    target.ivDpBg = null;
    target.ivDpLogo = null;
    target.tvDpName = null;
    target.tvDpStatus = null;
    target.tvDpFen1 = null;
    target.tvDpFen2 = null;
    target.tvDpFen3 = null;
    target.tvDpCollect = null;
    target.tvDpDesc = null;
    target.tvDpLevel = null;
    target.tvDpType = null;
    target.tvDpCmf = null;
    target.tvDpCmf2 = null;
    target.picLayout = null;
    target.iv_yyzz = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewTtFinish.setOnClickListener(null);
    viewTtFinish = null;
    viewTtIvR.setOnClickListener(null);
    viewTtIvR = null;
    viewTvDpCollect.setOnClickListener(null);
    viewTvDpCollect = null;
  }
}
