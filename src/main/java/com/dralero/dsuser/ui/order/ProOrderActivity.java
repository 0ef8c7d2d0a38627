/*
 * Shows the buyer's goods orders in a tabbed, paged list and lets the buyer act on each order
 * according to its status: cancel, pay, remind the seller to ship, track, confirm receipt, review
 * or buy again. Each tab maps to a status filter kept in orderStatus. onRefresh and onLoadMore set
 * page, then getList posts both to the server, and setData either replaces or appends the adapter
 * data. MyAdapter binds each order and wires its three buttons to server calls or to other
 * screens, and several successful actions reload page one. To pay, the order number and address
 * are stored in curOrderNo and curAddressId, showPay picks payType, and payOrder sends all of
 * them; results arrive through the PayResultListener methods.
 */
package com.dralero.dsuser.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.OrderBean;
import com.dralero.dsuser.bean.OrderListBean;
import com.dralero.dsuser.bean.PaySuccessBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.pay.PayListenerUtils;
import com.dralero.dsuser.pay.PayResultListener;
import com.dralero.dsuser.pay.PayUtils;
import com.dralero.dsuser.ui.dp.DpDetailActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.MD5Utils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.sp.SpUtils;
import com.dralero.dsuser.widget.alertview.AlertViewFactory;
import com.dralero.dsuser.widget.dialog.DialogUtils;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;
import com.dralero.dsuser.widget.psw.OnPasswordInputFinish;
import com.dralero.dsuser.widget.psw.PopEnterPassword;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 买家-商品订单
 */
public class ProOrderActivity extends BaseActivity implements OnRefreshLoadMoreListener, PayResultListener {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private MyAdapter mAdapter;
    int tabPos = 0;
    /**
     * One-based page of the current list. getList sends it, and setData reads it to decide between
     * replacing and appending rows.
     */
    int page = 1;
    /**
     * Selected payment channel: 0 is balance, and 1 and 2 are the two channels handled by
     * PayUtils. It is set in showPay and read twice in payOrder, once when building the request
     * and once in its success callback.
     */
    int payType = 0;
    private PopEnterPassword popEnterPassword;
    /**
     * An empty string means no status filter (the first tab). Otherwise it holds the order status
     * code sent as "status".
     */
    String orderStatus = "";
    /**
     * curOrderNo and curAddressId are filled by the pay button just before showPay, and payOrder
     * reads them after the dialog and the password step.
     */
    String curOrderNo = "";
    String curAddressId = "";


    /**
     * tabPos is read back in initData to select the starting tab and its matching status filter.
     */
    public static void start(Context context, int tabPos) {
        Intent intent = new Intent(context, ProOrderActivity.class);
        intent.putExtra("tabPos", tabPos);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_order;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("我的订单");

        // The tab index chosen by the caller decides both the selected tab and the filter set
        // below.
        tabPos = getIntent().getIntExtra("tabPos", 0);
        tabLayout.getTabAt(tabPos).select();

        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);

        // Uses the same mapping as onTabSelected. For example, tabPos 2 gives "1" (awaiting
        // shipment), and any index outside 0..4 leaves the filter empty.
        switch (tabPos) {
            case 0:
                orderStatus = "";
                break;
            case 1:
                orderStatus = "0";
                break;
            case 2:
                orderStatus = "1";
                break;
            case 3:
                orderStatus = "2";
                break;
            case 4:
                orderStatus = "3";
                break;
        }

        // Loads page 1 for the chosen filter.
        onRefresh(smartRefresh);

        //输入密码
        popEnterPassword = new PopEnterPassword((Activity) mContext, new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String password) {
                // Dismissed before the check, so the popup closes on both outcomes.
                popEnterPassword.dismiss();
                if (MD5Utils.getStringMD5(password).equals(SpUtils.getPayPsw())) {
                    payOrder(MD5Utils.getStringMD5(password));
                } else {
                    toast("密码错误");
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 whenever the user comes back to this screen, so changes made on the
        // detail, review or logistics screens show up in the list.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        // Registers for payment results. onDestroy removes this registration.
        PayListenerUtils.getInstance(this).addListener(this);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Maps tab position to status code the same way initData does. Changing tabs
                // always restarts from page 1.
                switch (position) {
                    case 0:
                        orderStatus = "";
                        break;
                    case 1:
                        orderStatus = "0";
                        break;
                    case 2:
                        orderStatus = "1";
                        break;
                    case 3:
                        orderStatus = "2";
                        break;
                    case 4:
                        orderStatus = "3";
                        break;
                }
                onRefresh(smartRefresh);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Rows whose getIfCustomMade is "Y" open the custom-order detail screen, and all other
        // rows open the regular detail screen, both by order id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getItem(position).getIfCustomMade().equals("Y")) {//定制
                ProTxDsOrderDetailDzActivity.start(mContext, mAdapter.getItem(position).getId());
            } else {//普通订单详情
                ProOrderDetailActivity.start(mContext, mAdapter.getItem(position).getId());
            }
        });
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent. getList moves it back if the request
        // fails, so the same page is asked for again.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, so setData replaces the adapter contents instead of
        // appending.
        page = 1;
        getList();
    }

    /**
     * 获取我的订单
     */
    private void getList() {
        // Snapshot of the filter and page at send time, used to recognise stale responses.
        final String reqStatus = orderStatus;
        final int reqPage = page;
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/GoodsOrderAction/getListByCustomer")
                .tag(this)
                .params("page", page)
                .params("status", orderStatus)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response is dropped if the tab or the page changed while it was in
                        // flight, so an older list never overwrites or appends into a newer one.
                        // For example, if the user switches from tab 1 (status "0") to tab 2
                        // (status "1"), the tab-1 response still has reqStatus "0" and is ignored.
                        if (!reqStatus.equals(orderStatus) || reqPage != page)
                            return;
                        OrderListBean bean = JsonUtils.parseByGson(response.body(), OrderListBean.class);

                        // Server code "0" means success. Any other code, or a body that fails to
                        // parse, rolls the page back. For example, if a load-more from page 2 to
                        // page 3 fails, page returns to 2 and the next pull asks for page 3 again.
                        // Page 1 is never decremented.
                        if (bean != null && bean.getC().equals("0")) {
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        } else if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Applies the same rollback on a network error, but only while the request
                        // is still the current one.
                        if (reqStatus.equals(orderStatus) && reqPage == page && page > 1)
                            page--;
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error, including dropped responses, so the
                        // refresh and load-more indicators always stop. The null check covers a
                        // response arriving when the view is not bound.
                        super.onFinish();
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 设置数据
     *
     * @param list
     * @param totalPage
     */
    private void setData(List<OrderBean> list, int totalPage) {
        // A null list is treated as empty, so the adapter calls and the size check below still
        // work.
        if (list == null)
            list = new ArrayList<>();

        if (page == 1)
            mAdapter.setNewData(list);
        else
            mAdapter.addData(list);

        // Load-more stays enabled only while pages remain. With totalPage 3, page 2 keeps it on
        // and page 3 turns it off; totalPage 0 at page 1 also turns it off.
        if (page < totalPage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }

        // The empty view appears only when the first page has no orders. An empty later page just
        // ends paging.
        if (list.size() == 0 && page == 1)
            mAdapter.setEmptyView(createEmptyView());
    }

    /**
     * Binds one OrderBean per row from item_order_pro, including a nested list of its goods.
     */
    class MyAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_order_pro);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderBean item) {
            helper.setText(R.id.tv_dp_name, item.getShopName());
            helper.setText(R.id.tv_all_num, item.getTotalSum());
            // The total amount is converted with AmountUtil.changeF2Y and then formatted through
            // the price_rmb string resource.
            helper.setText(R.id.tv_all_money, getString(R.string.price_rmb, AmountUtil.changeF2Y(item.getTotalAmount())));
            // INVISIBLE rather than GONE keeps the tag's space, so row layout does not shift
            // between custom-made and other orders.
            helper.getView(R.id.tv_tx_dz).setVisibility(item.getIfCustomMade().equals("Y") ? View.VISIBLE : View.INVISIBLE);


            TextView btn1 = helper.getView(R.id.btn1);
            TextView btn2 = helper.getView(R.id.btn2);
            TextView btn3 = helper.getView(R.id.btn3);
            LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
            // Reset on every bind because rows are recycled. The cancelled and unknown-status
            // cases hide the bar again.
            ll_bottom.setVisibility(View.VISIBLE);

            //订单状态：-1已取消，0待付款（下单）,1待发货（已付款）,2待收货（已发货），3待评价（已收货）,4已完成（已评价）
            switch (item.getStatus()) {
                case "-1":
                    helper.setText(R.id.tv_status, "已取消");
                    ll_bottom.setVisibility(View.GONE);
                    break;
                case "0":
                    helper.setText(R.id.tv_status, "等待买家付款");
                    btn1.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.GONE);
                    btn3.setVisibility(View.VISIBLE);
                    btn1.setText("取消订单");
                    btn3.setText("立即支付");
                    break;
                case "1":
                    helper.setText(R.id.tv_status, "等待卖家发货");
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    btn3.setVisibility(View.VISIBLE);
                    btn3.setText("提醒发货");
                    break;
                case "2":
                    helper.setText(R.id.tv_status, "等待买家收货");
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn3.setVisibility(View.VISIBLE);
                    btn2.setText("查看物流");
                    btn3.setText("确认收货");
                    break;
                case "3":
                    helper.setText(R.id.tv_status, "等待买家评价");
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.VISIBLE);
                    btn3.setVisibility(View.VISIBLE);
                    btn2.setText("再次购买");
                    btn3.setText("立即评价");

                    // For custom-made orders awaiting review, both the reorder and review buttons
                    // are hidden, leaving the bar with no visible button.
                    if (item.getIfCustomMade().equals("Y")) {
                        btn2.setVisibility(View.GONE);
                        btn3.setVisibility(View.GONE);
                    }
                    break;
                case "4":
                    helper.setText(R.id.tv_status, "订单已完成");
                    btn1.setVisibility(View.GONE);
                    btn2.setVisibility(View.GONE);
                    btn3.setVisibility(View.VISIBLE);
                    btn3.setText("查看评价");
                    // Custom-made completed orders do not offer the view-review button.
                    if (item.getIfCustomMade().equals("Y")) {
                        btn3.setVisibility(View.GONE);
                    }
                    break;
                default:
                    helper.setText(R.id.tv_status, "");
                    ll_bottom.setVisibility(View.GONE);
                    break;
            }

            //取消订单
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertViewFactory.getInstance().getAttentionAlert(mContext, null, "确定取消订单", new com.dralero.dsuser.widget.alertview.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object obj, int position) {
                            // Position 0 of the alert is treated as confirmation, and any other
                            // position does nothing.
                            if (position == 0) {
                                HttpParams params = new HttpParams();
                                params.put("orderId", item.getId());
                                OkGoUtils.getInstance().postByOkGo(ProOrderActivity.this, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/goodsOrderCancel", params, BaseBean.class,
                                        new OkGoCallback<BaseBean>() {
                                            @Override
                                            public void onSuccess(BaseBean data, int i) {
                                                super.onSuccess(data, i);
                                                if (data.getC().equals("0")) {
                                                    // The row is found by looking up the item rather
                                                    // than by its bound position, because rows may shift
                                                    // while the alert and request are open. If the item
                                                    // is already gone, for example after a refresh,
                                                    // nothing is removed. The server message is shown in
                                                    // either case.
                                                    int idx = getData().indexOf(item);
                                                    if (idx >= 0)
                                                        remove(idx);
                                                }
                                                toast(data.getM());
                                            }
                                        });
                            }

                        }
                    }).show();

                }
            });

            // btn2 is visible only for statuses "2" and "3", and any other status does nothing
            // here. Buy again opens the shop's detail screen by shopId.
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (item.getStatus()) {
                        case "2":
                            //查看物流
                            ProOrderWuliuActivity.start(mContext, item.getId());
                            break;
                        case "3":
                            //再次购买
                            DpDetailActivity.start(mContext, item.getShopId());
                            break;
                    }

                }
            });
            // Each status that shows btn3 has its own case here.
            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (item.getStatus()) {
                        case "0":
                            //立即支付
                            curOrderNo = item.getOrderNo();
                            curAddressId = item.getAddressId();
                            showPay();
                            break;
                        case "1":
                            //提醒发货
                            HttpParams params1 = new HttpParams();
                            params1.put("id", item.getId());
                            OkGoUtils.getInstance().postByOkGo(ProOrderActivity.this, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/remindSend", params1, BaseBean.class,
                                    new OkGoCallback<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean data, int i) {
                                            super.onSuccess(data, i);
                                            if (data.getC().equals("0")) {
                                                // Reloads page 1 on success and toasts the server
                                                // message either way.
                                                onRefresh(smartRefresh);
                                            }
                                            toast(data.getM());
                                        }
                                    });
                            break;
                        case "2":
                            //确认收货

                            HttpParams params = new HttpParams();
                            params.put("id", item.getId());
                            OkGoUtils.getInstance().postByOkGo(ProOrderActivity.this, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/receiveConfirm", params, BaseBean.class,
                                    new OkGoCallback<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean data, int i) {
                                            super.onSuccess(data, i);
                                            if (data.getC().equals("0"))
                                                onRefresh(smartRefresh);
                                            toast(data.getM());
                                        }
                                    });
                            break;
                        case "3":
                            //立即评价
                            ProOrderPjActivity.start(mContext, item.getId());

                            break;
                        case "4":
                            //查看评价
                            ProOrderPjDetailActivity.start(mContext, item.getId());
                            break;
                    }
                }
            });

            //子订单详情
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_sure_pro, item.getDetailsList()) {
                @Override
                protected void convert(BaseViewHolder helper, GoodsBean item) {
                    ViewUtils.loadRoundCircleImage(mContext, item.getGoodsCoverImg(), (ImageView) helper.getView(R.id.iv_pro));
                    helper.setText(R.id.tv_name, item.getGoodsName());
                    helper.setText(R.id.tv_rules, item.getSkuContent());
                    // The unit price is converted with changeF2Y but shown without the price_rmb
                    // format used for the order total.
                    helper.setText(R.id.tv_money, AmountUtil.changeF2Y(item.getGoodsPrice()));
                    helper.setText(R.id.tv_num, "x" + item.getBuyNumber());
                }
            });


            //分发子到父级
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return helper.itemView.onTouchEvent(event);
                }
            });
        }
    }

    /**
     * 选择支付方式
     */
    public void showPay() {
        // Builds the payment dialog from layout_pay_pop. convertView wires its buttons when the
        // dialog is created.
        DialogUtils.showDialog(getSupportFragmentManager(), true, R.layout.layout_pay_pop, new CommonDialog.ViewConvertListener() {

            @Override
            public void convertView(ViewHolder holder, final BaseDialog dialog) {

                TextView btn_yue = holder.getView(R.id.btn_yue);
                // Balance is preselected and payType is reset to 0 each time the dialog is built,
                // so an earlier choice does not carry over.
                btn_yue.setSelected(true);
                payType = 0;
                TextView btn_ali = holder.getView(R.id.btn_ali);
                TextView btn_wx = holder.getView(R.id.btn_wx);
                TextView btn_sure = holder.getView(R.id.btn_sure);

                // The three buttons act as a radio group: each one sets payType and moves the
                // selected state to itself.
                btn_yue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 0;
                        btn_yue.setSelected(true);
                        btn_ali.setSelected(false);
                        btn_wx.setSelected(false);
                    }
                });

                // btn_ali sets payType 2.
                btn_ali.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 2;
                        btn_yue.setSelected(false);
                        btn_ali.setSelected(true);
                        btn_wx.setSelected(false);
                    }
                });

                // btn_wx sets payType 1.
                btn_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 1;
                        btn_yue.setSelected(false);
                        btn_ali.setSelected(false);
                        btn_wx.setSelected(true);
                    }
                });

                btn_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Balance opens the password popup, and payment continues in inputFinish.
                        // Case 1 falls through into case 2, so both channel payments call payOrder
                        // with an empty password. The dialog is dismissed in every case.
                        switch (payType) {
                            case 0:
                                //使用余额
                                popEnterPassword.show(mRootView);
                                break;
                            case 1:
                                //微信支付
                            case 2:
                                //支付宝支付
                                payOrder("");
                                break;
                        }
                        dialog.dismiss();
                    }
                });

            }
        });
    }

    //支付
    private void payOrder(String payPassword) {
        HttpParams params = new HttpParams();
        params.put("orderNo", curOrderNo);
        params.put("addressId", curAddressId);
        params.put("payType", payType);
        params.put("payPassword", payPassword);
        // The server reply decides the next step. The message is toasted whatever the code.
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.1:8080/dssc/action/GoodsOrderAction/goodsOrderPay", params, PaySuccessBean.class,
                new OkGoCallback<PaySuccessBean>() {
                    @Override
                    public void onSuccess(PaySuccessBean data, int i) {
                        super.onSuccess(data, i);
                        // Only code "0" leads to a payment step.
                        if (data.getC().equals("0")) {
                            switch (payType) {
                                case 0:
                                    //使用余额
                                    PayListenerUtils.getInstance(ProOrderActivity.this).addSuccess();
                                    break;
                                case 1:
                                    //微信支付
                                    PayUtils.getInstance(ProOrderActivity.this);
                                    PayUtils.pay(ProOrderActivity.this, 1, "", data.getD().getWeixinPayArgs());
                                    break;
                                case 2:
                                    //支付宝支付
                                    PayUtils.getInstance(ProOrderActivity.this);
                                    // Type 2 passes getAliPayArgs as the string argument and null
                                    // as the last argument.
                                    PayUtils.pay(ProOrderActivity.this, 2, data.getD().getAliPayArgs(), null);
                                    break;
                            }
                        }
                        toast(data.getM());
                    }
                });
    }

    @Override
    public void onPaySuccess() {
        // Reloads page 1 so the paid order moves to its new status.
        toast("支付成功");
        onRefresh(smartRefresh);
    }

    @Override
    public void onPayError() {
        // Only a toast is shown; the list is not reloaded, so the order stays in its pending
        // state.
        toast("支付失败");
    }

    @Override
    public void onPayCancel() {
        toast("取消支付");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the addListener call in setListener, so the pay listener hub drops this
        // activity once it is destroyed.
        PayListenerUtils.getInstance(this).removeListener(this);
    }
}
