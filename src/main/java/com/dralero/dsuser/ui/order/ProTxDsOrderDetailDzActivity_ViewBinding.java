/*
 * Binds an order detail screen. Each listed id is looked up in the root view, checked against the
 * expected widget class and stored into the matching activity field. Six of those views (the back
 * icon, the order money text and btn1 to btn4) also get click listeners, and all of them call the
 * same onViewClicked with the clicked view. unbind reverses this: it clears the activity fields,
 * then detaches the six listeners and drops the saved views.
 */
package com.dralero.dsuser.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralero.dsuser.R;

public class ProTxDsOrderDetailDzActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor. unbind nulls it first, which is both how a second unbind is
   * detected and how the binding lets go of the activity.
   */
  private ProTxDsOrderDetailDzActivity target;

  /**
   * The six View fields below exist only for unbind. They hold the clickable views so their
   * listeners can still be removed after the activity's own fields are nulled.
   */
  private View ttFinishView;

  private View tvOrderMoneyView;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btn4View;

  /**
   * Activity form: it uses the window's decor view as the search root. It must therefore run after
   * the activity has set its content view, otherwise the required lookups fail.
   */
  public ProTxDsOrderDetailDzActivity_ViewBinding(ProTxDsOrderDetailDzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it. The listeners call that
   * captured parameter rather than the field, so they keep the activity reachable until unbind
   * removes them.
   */
  public ProTxDsOrderDetailDzActivity_ViewBinding(final ProTxDsOrderDetailDzActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps: findRequiredView returns a plain View for the listener, then
    // castView checks its class for the field. An absent id or a wrong widget type throws an
    // IllegalStateException whose message names the description string.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is handed through, and it is the only thing that tells the six click
        // sources apart inside onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressTel = Utils.findRequiredViewAsType(source, R.id.tv_address_tel, "field 'tvAddressTel'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
    target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'tvOrderDesc'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // The money text is both displayed data and a click source, so it gets a saved view and a
    // listener just like the buttons.
    view = Utils.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney' and method 'onViewClicked'");
    target.tvOrderMoney = Utils.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    tvOrderMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // btn1 to btn4 follow the same pattern. The debouncing listener ignores further clicks until
    // its reset has been posted to the main thread, so a fast double tap runs onViewClicked once.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", TextView.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", TextView.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'llOrderNo'", LinearLayout.class);
    // tv_order_money2 is a separate view from tv_order_money above and has no listener; only the
    // first one is clickable.
    target.llMoney2 = Utils.findRequiredViewAsType(source, R.id.ll_money2, "field 'llMoney2'", LinearLayout.class);
    target.tvOrderMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_order_money2, "field 'tvOrderMoney2'", TextView.class);
  }

  /**
   * Must be called at most once per binding. It clears the fields in the same order the
   * constructor set them.
   */
  @Override
  public void unbind() {
    ProTxDsOrderDetailDzActivity target = this.target;
    // Fails fast on a repeated call instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttFinish = null;
    target.ttContent = null;
    target.ivOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvAddressName = null;
    target.tvAddressTel = null;
    target.tvAddressDetail = null;
    target.rlAddress = null;
    target.tvDpName = null;
    target.tvOrderDesc = null;
    target.tvOrderNum = null;
    target.tvOrderMoney = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.tvPayType = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.llBottom = null;
    target.recyclerView = null;
    target.llStart = null;
    target.llOrderTime = null;
    target.llPayTime = null;
    target.llPayType = null;
    target.llOrderNo = null;
    target.llMoney2 = null;
    target.tvOrderMoney2 = null;

    // Listeners are detached as well as fields nulled, because each anonymous listener still
    // reaches the activity through its captured target.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    tvOrderMoneyView.setOnClickListener(null);
    tvOrderMoneyView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
  }
}
