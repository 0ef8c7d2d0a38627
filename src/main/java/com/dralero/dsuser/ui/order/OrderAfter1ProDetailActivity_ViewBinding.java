/*
 * Binds the order detail screen's views from the layout into the activity's fields and wires three
 * clickable views to the activity's `onViewClicked`. The constructor does every lookup and
 * listener hookup at once. `unbind` reverses it: it nulls the activity's fields and detaches the
 * three listeners. A binder instance is used once. Binding happens in a constructor, and `unbind`
 * may run only one time, because the `target` reference it clears is also the marker that the
 * bindings are still live. Every lookup is required, so a layout lacking any of these ids or
 * holding the wrong view type fails binding immediately instead of leaving a null field.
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
import com.dralero.dsuser.widget.RoundImageView;

/**
 * Pairs one activity instance with its views. The activity's fields are written directly, so they
 * must be non-private and match the types cast here.
 */
public class OrderAfter1ProDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in `unbind`. A null value means the bindings are
   * gone, which is what makes a second `unbind` throw.
   */
  private OrderAfter1ProDetailActivity target;

  /**
   * Raw references to the three clickable views, kept apart from the activity's fields so `unbind`
   * can still remove their listeners after it has nulled those fields.
   */
  private View ttFinishView;

  private View btnView;

  private View btn2View;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or the first required lookup fails with an `IllegalStateException`.
   */
  public OrderAfter1ProDetailActivity_ViewBinding(OrderAfter1ProDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAfter1ProDetailActivity_ViewBinding(final OrderAfter1ProDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each of the three clickable ids. The lookup and the cast are split so the uncast
    // view can be stored for listener cleanup.
    View view;
    // The description string names the field and is used only in the exception message when the id
    // is missing or the view has the wrong type.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressTel = Utils.findRequiredViewAsType(source, R.id.tv_address_tel, "field 'tvAddressTel'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    // The description names both the field and the handler method, because this view serves both
    // roles.
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // The debouncing listener drops a click that follows too closely on the previous one, so a
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same handler and pass the clicked view, so the
        // activity receives one entry point for the close view, `btn` and `btn2`.
        target.onViewClicked(p0);
      }
    });
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
    target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivPro'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvYhMoney = Utils.findRequiredViewAsType(source, R.id.tv_yh_money, "field 'tvYhMoney'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    // Two separate lists are bound: this one and `recyclerViewReason` further down. Each has its
    // own id and field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHis = Utils.findRequiredViewAsType(source, R.id.ll_his, "field 'llHis'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.llUseTime = Utils.findRequiredViewAsType(source, R.id.ll_use_time, "field 'llUseTime'", LinearLayout.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    target.tvTkType = Utils.findRequiredViewAsType(source, R.id.tv_tk_type, "field 'tvTkType'", TextView.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    target.llTkType = Utils.findRequiredViewAsType(source, R.id.ll_tk_type, "field 'llTkType'", LinearLayout.class);
    target.tvTkReason = Utils.findRequiredViewAsType(source, R.id.tv_tk_reason, "field 'tvTkReason'", TextView.class);
    target.llTkReason = Utils.findRequiredViewAsType(source, R.id.ll_tk_reason, "field 'llTkReason'", LinearLayout.class);
    target.recyclerViewReason = Utils.findRequiredViewAsType(source, R.id.recyclerView_reason, "field 'recyclerViewReason'", RecyclerView.class);
    target.llTkPic = Utils.findRequiredViewAsType(source, R.id.ll_tk_pic, "field 'llTkPic'", LinearLayout.class);
    target.tvTkMoney = Utils.findRequiredViewAsType(source, R.id.tv_tk_money, "field 'tvTkMoney'", TextView.class);
    target.llTkMoney = Utils.findRequiredViewAsType(source, R.id.ll_tk_money, "field 'llTkMoney'", LinearLayout.class);
    target.tvTkNum = Utils.findRequiredViewAsType(source, R.id.tv_tk_num, "field 'tvTkNum'", TextView.class);
    target.llTkNum = Utils.findRequiredViewAsType(source, R.id.ll_tk_num, "field 'llTkNum'", LinearLayout.class);
    target.tvTkTime = Utils.findRequiredViewAsType(source, R.id.tv_tk_time, "field 'tvTkTime'", TextView.class);
    target.llTkTime = Utils.findRequiredViewAsType(source, R.id.ll_tk_time, "field 'llTkTime'", LinearLayout.class);
    target.tvTkNo = Utils.findRequiredViewAsType(source, R.id.tv_tk_no, "field 'tvTkNo'", TextView.class);
    target.llTkNo = Utils.findRequiredViewAsType(source, R.id.ll_tk_no, "field 'llTkNo'", LinearLayout.class);
    target.tvTkRefuse = Utils.findRequiredViewAsType(source, R.id.tv_tk_refuse, "field 'tvTkRefuse'", TextView.class);
    target.tvTkRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_tk_refuse_reason, "field 'tvTkRefuseReason'", TextView.class);
    target.llOrderTk = Utils.findRequiredViewAsType(source, R.id.ll_order_tk, "field 'llOrderTk'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llTkRefuse = Utils.findRequiredViewAsType(source, R.id.ll_tk_refuse, "field 'llTkRefuse'", LinearLayout.class);
    target.llTkTime2 = Utils.findRequiredViewAsType(source, R.id.ll_tk_time2, "field 'llTkTime2'", LinearLayout.class);
    target.tvTkTime2 = Utils.findRequiredViewAsType(source, R.id.tv_tk_time2, "field 'tvTkTime2'", TextView.class);
    target.llYunFee = Utils.findRequiredViewAsType(source, R.id.ll_yun_fee, "field 'llYunFee'", LinearLayout.class);
    target.tvYunFee = Utils.findRequiredViewAsType(source, R.id.tv_yun_fee, "field 'tvYunFee'", TextView.class);
    // Same lookup, cast, store and listener pattern as the close view. `btn` and `btn2` differ
    // only in their ids and fields.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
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
    target.llYhMoney = Utils.findRequiredViewAsType(source, R.id.ll_yh_money, "field 'llYhMoney'", LinearLayout.class);
    target.llAllTime = Utils.findRequiredViewAsType(source, R.id.ll_all_time, "field 'llAllTime'", LinearLayout.class);
  }

  /**
   * Must be called once, after the activity no longer needs its views. A second call throws
   * instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copied into a local variable so the field can be cleared before the activity's fields are
    // nulled.
    OrderAfter1ProDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` first means that even if a later step fails, a repeated call reports
    // "already cleared" rather than running again.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view hierarchy. Any code
    // reading these fields after `unbind` sees null.
    target.tvAddressName = null;
    target.tvAddressTel = null;
    target.tvAddressDetail = null;
    target.rlAddress = null;
    target.ttFinish = null;
    target.ttContent = null;
    target.ivOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvDpName = null;
    target.ivPro = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvYhMoney = null;
    target.tvAllMoney = null;
    target.tvAllTime = null;
    target.recyclerView = null;
    target.llHis = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvUseTime = null;
    target.llUseTime = null;
    target.llOrderInfo = null;
    target.tvTkType = null;
    target.tvRules = null;
    target.llTkType = null;
    target.tvTkReason = null;
    target.llTkReason = null;
    target.recyclerViewReason = null;
    target.llTkPic = null;
    target.tvTkMoney = null;
    target.llTkMoney = null;
    target.tvTkNum = null;
    target.llTkNum = null;
    target.tvTkTime = null;
    target.llTkTime = null;
    target.tvTkNo = null;
    target.llTkNo = null;
    target.tvTkRefuse = null;
    target.tvTkRefuseReason = null;
    target.llOrderTk = null;
    target.llBottom = null;
    target.llTkRefuse = null;
    target.llTkTime2 = null;
    target.tvTkTime2 = null;
    target.llYunFee = null;
    target.tvYunFee = null;
    target.btn = null;
    target.btn2 = null;
    target.llYhMoney = null;
    target.llAllTime = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which
    // capture the activity. The stored views are then released too.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
