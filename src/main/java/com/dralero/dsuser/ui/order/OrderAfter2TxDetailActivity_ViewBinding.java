/*
 * Connects OrderAfter2TxDetailActivity to its layout with Butter Knife. The constructor looks up
 * each view by id in the given root and stores it in the activity's matching field. It also hooks
 * the tt_finish, btn2 and btn views to the activity's onViewClicked(View). unbind undoes this by
 * nulling the same fields and detaching the three click listeners. It reaches those views through
 * fields of its own, because btn has no activity field. The constructor must run after the
 * activity's content view exists, and unbind is meant to run once, when the activity is torn down.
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

public class OrderAfter2TxDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null and uses that null to detect a second call.
     */
    private OrderAfter2TxDetailActivity target;

    /**
     * These views are kept only so unbind can remove the listeners attached here. btnView is the
     * only handle to the btn view, since the activity has no field for it.
     */
    private View ttFinishView;
    private View btn2View;
    private View btnView;

    /**
     * Binds against the window's decor view, so every id is searched in the whole activity window.
     * This only works once setContentView has inflated the layout.
     */
    public OrderAfter2TxDetailActivity_ViewBinding(OrderAfter2TxDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws an IllegalStateException when
     * the id is missing from source or the view has the wrong class. The exception names the field
     * from its description string. A layout change that drops or retypes one of these views
     * therefore fails here, instead of showing up later as a null field.
     */
    public OrderAfter2TxDetailActivity_ViewBinding(final OrderAfter2TxDetailActivity target, View source) {
        this.target = target;

        // Reused for the three views that get click listeners; each is saved to its own field
        // right after lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.tt_finish, "field 'ttFinish' and method 'onViewClicked'");
        target.ttFinish = Utils.castView(view, R.id.tt_finish, "field 'ttFinish'", ImageView.class);
        ttFinishView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the first one, so a double tap calls onViewClicked once. The tapped
        // view is passed on so the activity can tell the three buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields are plain lookups with no listeners. Each description string is
        // used only in the error message when its lookup fails.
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
        // btn2 is both stored as a TextView and routed to onViewClicked, the same as tt_finish.
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
        target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn is bound for clicks only. No activity field receives it, which is why btnView is the
        // sole reference unbind has to it.
        view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderAfter2TxDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated call fails at the check above instead of
        // nulling fields again.
        this.target = null;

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
        target.btn2 = null;

        // The saved views are used here rather than the activity's fields, which were nulled just
        // above; btn has no activity field at all.
        ttFinishView.setOnClickListener(null);
        ttFinishView = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
