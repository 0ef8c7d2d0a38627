/*
 * Looks up every id the detail layout must contain, checks each view's class and stores it in the
 * activity field of the same name. It then attaches one click listener each to llStart, btnTk,
 * ttFinish and btn1 to btn3, and all of them call onViewClicked with the clicked view. The binding
 * holds the activity and the six clicked views. unbind nulls every field it set, then removes the
 * six listeners, and it may run only once.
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
import com.dralero.dsuser.widget.RoundImageView;

public class TxOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; its null state is what makes a second unbind throw.
   */
  private TxOrderDetailActivity target;

  /**
   * One saved view per click source, in the order the constructor binds them. The activity has
   * fields for these too, but unbind nulls those first, so these copies are what let the listeners
   * be removed afterwards.
   */
  private View llStartView;

  private View btnTkView;

  private View ttFinishView;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  /**
   * Convenience entry for an activity: it searches from the decor view, which only holds the
   * layout once setContentView has run.
   */
  public TxOrderDetailActivity_ViewBinding(TxOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final parameter is what the six anonymous listeners capture. Their doClick bodies call it
   * directly, so they do not depend on the target field.
   */
  public TxOrderDetailActivity_ViewBinding(final TxOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A shared local view is reused for every clickable lookup, while plain fields go straight
    // through findRequiredViewAsType. Both paths throw IllegalStateException if the id is absent
    // or the widget is of another class.
    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // ll_start is a LinearLayout rather than a button, yet it is still clickable, and its click
    // goes to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.ll_start, "field 'llStart' and method 'onViewClicked'");
    target.llStart = Utils.castView(view, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    llStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivPro must be the app's RoundImageView; a plain ImageView under this id would fail the class
    // check.
    target.ivPro = Utils.findRequiredViewAsType(source, R.id.iv_pro, "field 'ivPro'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvYhMoney = Utils.findRequiredViewAsType(source, R.id.tv_yh_money, "field 'tvYhMoney'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'llOrderNo'", LinearLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    // btn_tk is cast to TextView, so the layout may use any TextView subclass for it, Button
    // included.
    view = Utils.findRequiredView(source, R.id.btn_tk, "field 'btnTk' and method 'onViewClicked'");
    target.btnTk = Utils.castView(view, R.id.btn_tk, "field 'btnTk'", TextView.class);
    btnTkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTkNo = Utils.findRequiredViewAsType(source, R.id.tv_tk_no, "field 'tvTkNo'", TextView.class);
    target.llTkNo = Utils.findRequiredViewAsType(source, R.id.ll_tk_no, "field 'llTkNo'", LinearLayout.class);
    target.tvTkTime = Utils.findRequiredViewAsType(source, R.id.tv_tk_time, "field 'tvTkTime'", TextView.class);
    target.llTkTime = Utils.findRequiredViewAsType(source, R.id.ll_tk_time, "field 'llTkTime'", LinearLayout.class);
    target.tvTkType = Utils.findRequiredViewAsType(source, R.id.tv_tk_type, "field 'tvTkType'", TextView.class);
    target.llTkType = Utils.findRequiredViewAsType(source, R.id.ll_tk_type, "field 'llTkType'", LinearLayout.class);
    target.tvTkMoney = Utils.findRequiredViewAsType(source, R.id.tv_tk_money, "field 'tvTkMoney'", TextView.class);
    target.llTkMoney = Utils.findRequiredViewAsType(source, R.id.ll_tk_money, "field 'llTkMoney'", LinearLayout.class);
    target.tvTkReason = Utils.findRequiredViewAsType(source, R.id.tv_tk_reason, "field 'tvTkReason'", TextView.class);
    // recyclerView_reason and recyclerView are two distinct lists with different ids. If their ids
    // were swapped in the layout, binding would still succeed, silently putting each field on the
    // other list.
    target.recyclerViewReason = Utils.findRequiredViewAsType(source, R.id.recyclerView_reason, "field 'recyclerViewReason'", RecyclerView.class);
    target.llTkReason = Utils.findRequiredViewAsType(source, R.id.ll_tk_reason, "field 'llTkReason'", LinearLayout.class);
    target.llOrderTk = Utils.findRequiredViewAsType(source, R.id.ll_order_tk, "field 'llOrderTk'", LinearLayout.class);
    // The back icon is looked up here, after the block of tk fields. Binding order has no effect
    // on behaviour, because every lookup is independent of the others.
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
    // Three bottom buttons share one handler. The debouncing listener swallows repeat clicks in
    // the same frame, so one tap runs onViewClicked only once.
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
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvTkNum = Utils.findRequiredViewAsType(source, R.id.tv_tk_num, "field 'tvTkNum'", TextView.class);
    target.llTkNum = Utils.findRequiredViewAsType(source, R.id.ll_tk_num, "field 'llTkNum'", LinearLayout.class);
    // tv_tk_refuse and tv_tk_refuse_reason are two separate text views with no LinearLayout field
    // of their own, unlike most values bound here.
    target.tvTkRefuse = Utils.findRequiredViewAsType(source, R.id.tv_tk_refuse, "field 'tvTkRefuse'", TextView.class);
    target.tvTkRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_tk_refuse_reason, "field 'tvTkRefuseReason'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.llUseTime = Utils.findRequiredViewAsType(source, R.id.ll_use_time, "field 'llUseTime'", LinearLayout.class);
    target.llHis = Utils.findRequiredViewAsType(source, R.id.ll_his, "field 'llHis'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llTkPic = Utils.findRequiredViewAsType(source, R.id.ll_tk_pic, "field 'llTkPic'", LinearLayout.class);
    // tv_tx_dz is the last required lookup. Any field added after it also needs a matching null in
    // unbind.
    target.tvTxDz = Utils.findRequiredViewAsType(source, R.id.tv_tx_dz, "field 'tvTxDz'", TextView.class);
  }

  /**
   * Nulls every field the constructor set, in the same order, then detaches the six listeners.
   * Binding the activity again needs a new binding object, since this one refuses further use.
   */
  @Override
  public void unbind() {
    TxOrderDetailActivity target = this.target;
    // Reading the field into a local first lets the method clear this.target before touching any
    // views. A failure later in unbind still leaves the binding marked as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDpName = null;
    target.ivOrderStatus = null;
    target.tvOrderStatus = null;
    target.llStart = null;
    target.ivPro = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvYhMoney = null;
    target.tvAllMoney = null;
    target.tvAllTime = null;
    target.tvOrderNo = null;
    target.llOrderNo = null;
    target.tvOrderTime = null;
    target.llOrderTime = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.btnTk = null;
    target.tvEndTime = null;
    target.tvTkNo = null;
    target.llTkNo = null;
    target.tvTkTime = null;
    target.llTkTime = null;
    target.tvTkType = null;
    target.llTkType = null;
    target.tvTkMoney = null;
    target.llTkMoney = null;
    target.tvTkReason = null;
    target.recyclerViewReason = null;
    target.llTkReason = null;
    target.llOrderTk = null;
    target.ttFinish = null;
    target.ttContent = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.llBottom = null;
    target.tvTkNum = null;
    target.llTkNum = null;
    target.tvTkRefuse = null;
    target.tvTkRefuseReason = null;
    target.tvUseTime = null;
    target.llUseTime = null;
    target.llHis = null;
    target.recyclerView = null;
    target.llTkPic = null;
    target.tvTxDz = null;

    // Removing the listeners matters beyond nulling fields. Each listener holds the activity
    // through the captured constructor parameter, so a view that outlived the activity would
    // otherwise keep it alive.
    llStartView.setOnClickListener(null);
    llStartView = null;
    btnTkView.setOnClickListener(null);
    btnTkView = null;
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
  }
}
