/*
 * Binds a second order detail screen that has btnRefuse, btn1 and btnAgree controls. Required ids
 * are found in the root view, class-checked and stored into the activity's fields. Five views (the
 * back icon, the order money text, btnRefuse, btn1 and btnAgree) get debouncing click listeners
 * that forward the clicked view to onViewClicked. unbind clears the fields, detaches those five
 * listeners and marks the binding as used.
 */
package com.dralero.dsuser.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class TxOrderDetailDz1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private TxOrderDetailDz1Activity target;

  /**
   * Saved click sources, kept so unbind can still reach them after the activity's fields are
   * nulled.
   */
  private View ttFinishView;

  private View tvOrderMoneyView;

  private View btnRefuseView;

  private View btn1View;

  private View btnAgreeView;

  /**
   * Searches from the window's decor view, so it belongs after setContentView.
   */
  public TxOrderDetailDz1Activity_ViewBinding(TxOrderDetailDz1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The anonymous listeners below capture this final parameter, not the field, so clearing the
   * field alone would not free the activity.
   */
  public TxOrderDetailDz1Activity_ViewBinding(final TxOrderDetailDz1Activity target, View source) {
    this.target = target;

    View view;
    // If tt_finish is absent or is not an ImageView, findRequiredView or castView throws an
    // IllegalStateException. Fields assigned before that point stay set.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, plain fields are looked up and class-checked in a single call.
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
    target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'tvOrderDesc'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // tv_order_money also acts as a click source, while the separate tv_order_money2 bound below
    // has no listener.
    view = Utils.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney' and method 'onViewClicked'");
    target.tvOrderMoney = Utils.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    tvOrderMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'llOrderNo'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llMoney2 = Utils.findRequiredViewAsType(source, R.id.ll_money2, "field 'llMoney2'", LinearLayout.class);
    target.tvOrderMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_order_money2, "field 'tvOrderMoney2'", TextView.class);
    // btn_refuse, btn1 and btn_agree all reach the same onViewClicked, and the view argument is
    // the only way that method can tell which one was pressed.
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btnRefuse' and method 'onViewClicked'");
    target.btnRefuse = Utils.castView(view, R.id.btn_refuse, "field 'btnRefuse'", TextView.class);
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", TextView.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom, recyclerView and llPics are plain lookups with no listeners.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ll_pics is the last lookup; a new field added after it also needs a matching null in unbind.
    target.llPics = Utils.findRequiredViewAsType(source, R.id.ll_pics, "field 'llPics'", LinearLayout.class);
  }

  /**
   * Throws when called twice. Otherwise it clears the fields first and the listeners second, each
   * in the order they were bound.
   */
  @Override
  public void unbind() {
    TxOrderDetailDz1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.ivOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvDpName = null;
    target.tvOrderDesc = null;
    target.tvOrderNum = null;
    target.tvOrderMoney = null;
    target.llOrderNo = null;
    target.tvOrderNo = null;
    target.llOrderTime = null;
    target.tvOrderTime = null;
    target.llEndTime = null;
    target.tvEndTime = null;
    target.llMoney2 = null;
    target.tvOrderMoney2 = null;
    target.btnRefuse = null;
    target.btn1 = null;
    target.btnAgree = null;
    target.llBottom = null;
    target.recyclerView = null;
    target.llPics = null;

    // Removing each listener breaks the link from the view back to the activity that the captured
    // parameter creates.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    tvOrderMoneyView.setOnClickListener(null);
    tvOrderMoneyView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
