/*
 * Looks up 45 views of an order-detail screen, casts each to its declared widget type and stores
 * it in a field of ProOrderDetailActivity. Clicks from the close icon and btn1 to btn4 all go to
 * one onViewClicked(View) method. Lookups run in sequence, so the first missing id or wrong type
 * throws an IllegalStateException naming the field, and fields bound before it stay set. unbind()
 * reverses the work: it clears every field, then detaches the five listeners through the binding's
 * own view references.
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

public class ProOrderDetailActivity_ViewBinding implements Unbinder {
  private ProOrderDetailActivity target;

  /**
   * Copies of the five clickable views. unbind() still needs them after it has nulled the matching
   * target fields, and each listener holds the activity until it is detached.
   */
  private View ttFinishView;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btn4View;

  /**
   * Uses the window's decor view as the search root, so this form works only after the activity
   * has set its layout.
   */
  public ProOrderDetailActivity_ViewBinding(ProOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it; source is the root searched
   * for every id.
   */
  public ProOrderDetailActivity_ViewBinding(final ProOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found untyped first so one reference can be both cast
    // into a field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
    target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
    ttFinishView = view;
    // Passes the clicked view through because the close icon and the four buttons share one
    // handler, and the view is the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookups with no listener. The quoted description ends up in the exception message when the
    // id is absent or the view has another class, for example a TextView where rl_address expects
    // a RelativeLayout.
    target.ttContent = Utils.findRequiredViewAsType(source, R.id.tt_content, "field 'ttContent'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressTel = Utils.findRequiredViewAsType(source, R.id.tv_address_tel, "field 'tvAddressTel'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvDpName = Utils.findRequiredViewAsType(source, R.id.tv_dp_name, "field 'tvDpName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvYun = Utils.findRequiredViewAsType(source, R.id.tv_yun, "field 'tvYun'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'llOrderNo'", LinearLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvTkType = Utils.findRequiredViewAsType(source, R.id.tv_tk_type, "field 'tvTkType'", TextView.class);
    target.llTkType = Utils.findRequiredViewAsType(source, R.id.ll_tk_type, "field 'llTkType'", LinearLayout.class);
    target.tvTkReason = Utils.findRequiredViewAsType(source, R.id.tv_tk_reason, "field 'tvTkReason'", TextView.class);
    target.llTkReason = Utils.findRequiredViewAsType(source, R.id.ll_tk_reason, "field 'llTkReason'", LinearLayout.class);
    // A second list view besides recyclerView. Both ids are required, so a layout lacking either
    // one fails binding here.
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
    target.tvTxDz = Utils.findRequiredViewAsType(source, R.id.tv_tx_dz, "field 'tvTxDz'", TextView.class);
    // Bound like the close icon. Each button gets its own debouncing listener, which drops a click
    // arriving too soon after the previous one.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", TextView.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // If any of these three lookups throws, btn1 to btn3 already carry listeners while btn4 is
    // never found or wired.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llYhMoney = Utils.findRequiredViewAsType(source, R.id.ll_yh_money, "field 'llYhMoney'", LinearLayout.class);
    target.tvYhMoney = Utils.findRequiredViewAsType(source, R.id.tv_yh_money, "field 'tvYhMoney'", TextView.class);
    // Last clickable view and last lookup. Once it succeeds, all 45 fields and all five listeners
    // are in place.
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", TextView.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled. A second call finds
    // null and throws rather than touching views already released.
    ProOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from pinning its views. Activity code that
    // reads any of them after unbind() gets null.
    target.ttFinish = null;
    target.ttContent = null;
    target.ivOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvAddressName = null;
    target.tvAddressTel = null;
    target.tvAddressDetail = null;
    target.rlAddress = null;
    target.tvDpName = null;
    target.recyclerView = null;
    target.tvYun = null;
    target.tvMoney = null;
    target.tvOrderNo = null;
    target.llOrderNo = null;
    target.tvOrderTime = null;
    target.llOrderTime = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvTkType = null;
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
    target.tvTxDz = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.llBottom = null;
    target.llYhMoney = null;
    target.tvYhMoney = null;
    target.btn4 = null;

    // Listeners are removed through the binding's own references because the target fields were
    // just nulled. Without this, each view would keep its anonymous listener and, through it, the
    // activity.
    ttFinishView.setOnClickListener(null);
    ttFinishView = null;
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
