/*
 * Connects ShopcartSureActivity's order screen views: title, list, total, three buttons, address
 * fields and a confirm button. Taps on seven of these views go to onViewClicked(View). A view that
 * is both a field and a click target is looked up once, cast into the field, and also kept as an
 * uncast View here for unbind. unbind nulls the twelve activity fields, then detaches and drops
 * each of the seven stored click views. It throws when called twice.
 */
package com.dralero.dsuser.ui.tab4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class ShopcartSureActivity_ViewBinding implements Unbinder {
  private ShopcartSureActivity target;

  /**
   * These View fields let unbind reach each click target even after the activity's fields are
   * cleared; btnSureView is the only reference to the confirm button at all.
   */
  private View ttFinishView;

  private View btnYueView;

  private View btnWxView;

  private View btnAliView;

  private View tvAddressAddView;

  private View llAddressView;

  private View btnSureView;

  public ShopcartSureActivity_ViewBinding(ShopcartSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopcartSureActivity_ViewBinding(final ShopcartSureActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so a type mismatch is reported against the field name.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    // btnYue, btnWx and btnAli all call the same handler, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_yue, "field 'btnYue' and method 'onViewClicked'");
    target.btnYue = Utils.castView(view, R.id.btn_yue, "field 'btnYue'", TextView.class);
    btnYueView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_ali, "field 'btnAli' and method 'onViewClicked'");
    target.btnAli = Utils.castView(view, R.id.btn_ali, "field 'btnAli'", TextView.class);
    btnAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three address text views only display data and get no listener.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressTel = Utils.findRequiredViewAsType(source, R.id.tv_address_tel, "field 'tvAddressTel'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    // Both tvAddressAdd and the llAddress container accept taps, and the handler distinguishes
    // them by id.
    view = Utils.findRequiredView(source, R.id.tv_address_add, "field 'tvAddressAdd' and method 'onViewClicked'");
    target.tvAddressAdd = Utils.castView(view, R.id.tv_address_add, "field 'tvAddressAdd'", TextView.class);
    tvAddressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is bound only for clicks and never stored in the activity.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopcartSureActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.recyclerView = null;
    target.tvAllMoney = null;
    target.btnYue = null;
    target.btnWx = null;
    target.btnAli = null;
    target.tvAddressName = null;
    target.tvAddressTel = null;
    target.tvAddressDetail = null;
    target.tvAddressAdd = null;
    target.llAddress = null;

    // Each listener is removed before its reference is dropped so the views stop holding listeners
    // that capture the activity.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnYueView.setOnClickListener(null);
    btnYueView = null;
    btnWxView.setOnClickListener(null);
    btnWxView = null;
    btnAliView.setOnClickListener(null);
    btnAliView = null;
    tvAddressAddView.setOnClickListener(null);
    tvAddressAddView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
