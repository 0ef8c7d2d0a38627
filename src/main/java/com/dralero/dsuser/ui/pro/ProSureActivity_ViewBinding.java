/*
 * Binds the ProSureActivity views by Butter Knife. The constructor finds each view by id under a
 * root view, casts it where a field is assigned, stores it in the activity's fields, and sends
 * clicks on eight of the views to the activity's single onViewClicked handler. It does all of this
 * once, at construction. unbind reverses the work by clearing those fields and detaching the
 * listeners, and it may succeed only once per binding.
 */
package com.dralero.dsuser.ui.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class ProSureActivity_ViewBinding implements Unbinder {
  private ProSureActivity target;

  /**
   * Each clickable view is also kept here so that unbind can detach its listener after the
   * activity's fields are cleared. btnSureView is the only reference to btn_sure, because the
   * activity has no field for that view.
   */
  private View ttFinishView;
  private View tvAddressAddView;
  private View llAddressView;
  private View tvYhqView;
  private View btnYueView;
  private View btnAliView;
  private View btnWxView;
  private View btnSureView;

  public ProSureActivity_ViewBinding(ProSureActivity target) {
    // Searches the window's decor view, so every bound id must exist somewhere in the activity's
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ProSureActivity_ViewBinding(final ProSureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is used to name the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the layout type and the field type
    // must agree.
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, and the activity tells the targets
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_add, "field 'tvAddressAdd' and method 'onViewClicked'");
    target.tvAddressAdd = Utils.castView(view, R.id.tv_address_add, "field 'tvAddressAdd'", TextView.class);
    tvAddressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressTel = Utils.findRequiredViewAsType(source, R.id.tv_address_tel, "field 'tvAddressTel'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
    target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivPro'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yhq, "field 'tvYhq' and method 'onViewClicked'");
    target.tvYhq = Utils.castView(view, R.id.tv_yhq, "field 'tvYhq'", TextView.class);
    tvYhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYun = Utils.findRequiredViewAsType(source, R.id.tv_yun, "field 'tvYun'", TextView.class);
    target.tvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tvMoneyAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yue, "field 'btnYue' and method 'onViewClicked'");
    target.btnYue = Utils.castView(view, R.id.btn_yue, "field 'btnYue'", TextView.class);
    btnYueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ali, "field 'btnAli' and method 'onViewClicked'");
    target.btnAli = Utils.castView(view, R.id.btn_ali, "field 'btnAli'", TextView.class);
    btnAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = Utils.castView(view, R.id.btn_wx, "field 'btnWx'", TextView.class);
    btnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.llYhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'llYhq'", LinearLayout.class);
    // btn_sure is bound only for its click, so no cast or field assignment happens here.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once, and it should run before the activity is discarded so no view
   * keeps a listener that captures it.
   */
  @Override
  public void unbind() {
    ProSureActivity target = this.target;
    // A second call fails here, because the first call nulls target before clearing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.tvAddressAdd = null;
    target.tvAddressName = null;
    target.tvAddressTel = null;
    target.tvAddressDetail = null;
    target.llAddress = null;
    target.tvDpName = null;
    target.ivPro = null;
    target.tvName = null;
    target.tvRules = null;
    target.tvMoney = null;
    target.tvNum = null;
    target.tvYhq = null;
    target.tvYun = null;
    target.tvMoneyAll = null;
    target.btnYue = null;
    target.btnAli = null;
    target.btnWx = null;
    target.tvAllMoney = null;
    target.llYhq = null;

    // Removing the listeners drops the anonymous instances that hold the activity.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    tvAddressAddView.setOnClickListener(null);
    tvAddressAddView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvYhqView.setOnClickListener(null);
    tvYhqView = null;
    btnYueView.setOnClickListener(null);
    btnYueView = null;
    btnAliView.setOnClickListener(null);
    btnAliView = null;
    btnWxView.setOnClickListener(null);
    btnWxView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
