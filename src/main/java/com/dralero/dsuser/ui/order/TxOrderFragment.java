/*
 * Shows one status-filtered page at a time of the customer's service orders in a pull-to-refresh
 * list, and lets the user cancel, pay, use, review or reorder from each row. initData reads the
 * status from the fragment bundle and starts the first load. onRefresh and onLoadMore move the
 * shared page counter, and getList posts that page with the status; a successful response goes to
 * setData, which replaces or appends rows and switches load-more on or off against the server's
 * total page count. Paying runs from a row's action button, which stores the order number and
 * coupon id, then through showPay, which sets payType, and then either the password popup or
 * payOrder directly. Payment results come back through the PayResultListener callbacks, which are
 * registered in setListener and removed in onDestroy; a success reloads page one.
 */
package com.dralero.dsuser.ui.order;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.PaySuccessBean;
import com.dralero.dsuser.bean.TxOrderBean;
import com.dralero.dsuser.bean.TxOrderListBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.pay.PayListenerUtils;
import com.dralero.dsuser.pay.PayResultListener;
import com.dralero.dsuser.pay.PayUtils;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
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

public class TxOrderFragment extends BaseFragment implements OnRefreshLoadMoreListener, PayResultListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Page number of the most recently requested page, starting at 1. onLoadMore increments it
     * before the request, and a failed request steps it back so the next scroll asks for the same
     * page again.
     */
    int page = 1;
    MyAdapter mAdapter;
    PopEnterPassword popEnterPassword;
    /**
     * Payment channel chosen in the pay dialog and read later by payOrder and by its response
     * callback: 0 is balance with password, 1 uses the weixin pay args, 2 uses the ali pay args.
     * Because it is a field, the callback branches on its value when the response arrives.
     */
    int payType = 0;
    /**
     * Order number of the row whose pay button was pressed last. payOrder sends it, so it must be
     * set before showPay is called.
     */
    String curOrderNo = "";
    /**
     * Status filter from the fragment bundle, sent unchanged with every list request.
     */
    String status = "";
    /**
     * Coupon id copied from the same row as curOrderNo and sent with it in payOrder.
     */
    String customerCouponId = "";

    /**
     * Host activity cast to TxOrderListActivity in initData; that cast throws ClassCastException
     * if the fragment is attached to any other activity. The cancel callback calls its
     * refreshFragment.
     */
    TxOrderListActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.include_refresh_recy;
    }

    @Override
    protected void initData() {
        // Bundle.getString returns null when the key is absent, so status is null in that case.
        status = mBundle.getString("status");
        activity = (TxOrderListActivity) getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // The popup is built once and reused for every balance payment. When input finishes, the
        // entry is hashed with MD5Utils and compared with the stored pay password from SpUtils;
        // payOrder runs only on a match and receives the hash, not the raw entry.
        popEnterPassword = new PopEnterPassword((Activity) mContext, new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String psw) {
                // Dismissed first, so the popup closes whether or not the password matches.
                popEnterPassword.dismiss();
                if (MD5Utils.getStringMD5(psw).equals(SpUtils.getPayPsw())) {
                    payOrder(MD5Utils.getStringMD5(psw));
                } else {
                    toast("密码错误");
                }
            }
        });
        // The first load goes through onRefresh so that page is reset to 1; the layout argument is
        // only there to fit the listener signature and is not used.
        onRefresh(smartRefresh);
    }

    /**
     * Public entry point for reloading from page one, the same path as a pull-down refresh.
     */
    public void refreshData() {
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        // Registers this fragment for payment results; onDestroy removes it again with the same
        // getActivity lookup.
        PayListenerUtils.getInstance(getActivity()).addListener(this);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Orders whose custom-made flag is "Y" open TxOrderDetailDz2Activity and any other
                // value opens TxOrderDetailActivity; both receive the order id.
                if (mAdapter.getItem(position).getIfCustomMade().equals("Y")) {
                    TxOrderDetailDz2Activity.start(mContext, mAdapter.getItem(position).getId());
                } else {
                    TxOrderDetailActivity.start(mContext, mAdapter.getItem(position).getId());
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so getList sends the next page; getList steps it back if
        // the request fails.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes setData replace the list instead of appending to it.
        page = 1;
        getList();
    }

    private void getList() {
        // Posts the current page and status. tag(this) ties the request to this fragment so OkGo
        // can cancel it by tag.
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/ServiceOrderAction/getListByCustomer")
                .tag(this)
                .params("page", page)
                .params("status", status)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TxOrderListBean bean = JsonUtils.parseByGson(response.body(), TxOrderListBean.class);
                        // Only result code "0" counts as success. A null bean, meaning the parse
                        // failed, or any other code steps page back, and page is never lowered
                        // below 1.
                        if (bean != null && bean.getC().equals("0")) {
                            setData(bean.getD().getServiceOrderList(), bean.getD().getTotalPage());
                        } else if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The same rollback for transport errors, so page stays on the last page
                        // that actually loaded.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so both finishers are called
                        // to stop whichever indicator is showing. The null check covers a response
                        // that arrives after the views have been unbound.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    private void setData(List<TxOrderBean> data, int totalPage) {

        // The response can arrive after the views are gone; in that case there is nothing to
        // update.
        if (mAdapter == null || smartRefresh == null) {
            return;
        }

        // A null list is treated as empty, so page 1 still clears the old rows.
        if (data == null) {
            data = new ArrayList<>();
        }

        // Page 1 replaces all rows; any later page appends.
        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }

        // Load-more stays on only while pages remain. For example, page 2 of totalPage 3 keeps it
        // on, page 3 of 3 turns it off, and totalPage 0 turns it off on page 1.
        if (page < totalPage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }

        // The empty view is set only for an empty first page; an empty later page leaves the rows
        // already shown.
        if (data.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }

    }

    @Override
    public void onPaySuccess() {
        toast("支付成功");
        // Reloads from page one so the paid order shows its new status.
        onRefresh(smartRefresh);
    }

    @Override
    public void onPayError() {
        toast("支付失败");
    }

    @Override
    public void onPayCancel() {
        toast("取消支付");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener registered in setListener.
        PayListenerUtils.getInstance(getActivity()).removeListener(this);
    }
    public void showPay() {
        // Each time the dialog opens, balance is preselected and payType is reset to 0, so an
        // earlier choice does not carry over. The three channel buttons act like radio buttons:
        // each sets payType and selects only itself.
        DialogUtils.showDialog(getChildFragmentManager(), true, R.layout.layout_pay_pop, new CommonDialog.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseDialog dialog) {
                TextView btnYue = holder.getView(R.id.btn_yue);
                btnYue.setSelected(true);
                payType = 0;

                TextView btnAli = holder.getView(R.id.btn_ali);
                TextView btnWx = holder.getView(R.id.btn_wx);
                TextView btnSure = holder.getView(R.id.btn_sure);

                btnYue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 0;
                        btnYue.setSelected(true);
                        btnAli.setSelected(false);
                        btnWx.setSelected(false);

                    }
                });

                btnAli.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 2;

                        btnYue.setSelected(false);
                        btnAli.setSelected(true);
                        btnWx.setSelected(false);
                    }
                });

                btnWx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payType = 1;

                        btnYue.setSelected(false);
                        btnAli.setSelected(false);
                        btnWx.setSelected(true);
                    }
                });

                // Balance (0) opens the password popup, and payOrder runs only after the password
                // check; channels 1 and 2 call payOrder at once with an empty password. The dialog
                // is dismissed in every case, including an unexpected payType.
                btnSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (payType) {
                            case 0:
                                //余额支付
                                popEnterPassword.show(mRootView);
                                break;
                            case 2:
                            case 1:
                                payOrder("");
                                break;
                        }
                        dialog.dismiss();
                    }
                });

            }
        });
    }

    // payType 0:余额 1:微信 2:支付宝
    private void payOrder(String psw) {
        // The request combines the shared fields curOrderNo, payType and customerCouponId with
        // psw, which is the MD5 hash for balance payments and empty for the other channels.
        HttpParams params = new HttpParams();
        params.put("orderNo", curOrderNo);
        params.put("payType", payType);
        params.put("payPassword", psw);
        params.put("customerCouponId", customerCouponId);
        OkGoUtils.getInstance().postByOkGo(mContext, "http://203.0.113.1:8080/dssc/action/ServiceOrderAction/serviceOrderPay", params, PaySuccessBean.class
                , new OkGoCallback<PaySuccessBean>() {
                    @Override
                    public void onSuccess(PaySuccessBean baseBean, int id) {
                        super.onSuccess(baseBean, id);
                        // For code "0", a balance payment is reported through
                        // PayListenerUtils.addSuccess with no further step. Channels 1 and 2 pass
                        // the server's pay args to PayUtils.pay with the channel number: the
                        // weixin args go in the fourth argument and the ali args in the third.
                        if (baseBean.getC().equals("0")) {
                            switch (payType) {
                                case 0:
                                    PayListenerUtils.getInstance(getActivity()).addSuccess();
                                    break;
                                case 1:
                                    PayUtils.getInstance(getActivity());
                                    PayUtils.pay(getActivity(), 1, "", baseBean.getD().getWeixinPayArgs());
                                    //微信支付
                                    break;
                                case 2:
                                    PayUtils.getInstance(getActivity());
                                    PayUtils.pay(getActivity(), 2, baseBean.getD().getAliPayArgs(), null);
                                    //支付宝支付
                                    break;
                            }
                        } else if (baseBean.getC().equals("10086")) {
                            // Result code "10086" is handled like a balance success: addSuccess is
                            // called and no payment channel is started. Any other code shows the
                            // server's message.
                            PayListenerUtils.getInstance(getActivity()).addSuccess();
                        } else {
                            toast(baseBean.getM());
                        }
                    }
                });

    }


    /**
     * Binds each TxOrderBean to a row and sets that row's buttons by order status. The click
     * handlers capture the bound item and its details bean, so they always act on that row's
     * order.
     */
    class MyAdapter extends BaseQuickAdapter<TxOrderBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_order_tx);
        }

        @Override
        protected void convert(BaseViewHolder helper, TxOrderBean item) {
            helper.setText(R.id.tv_dp_name, item.getShopName());
            // When the details bean is null, this block skips the image, name, price, time and
            // count views.
            TxOrderBean.DetailsBean detailsBean = item.getDetailsList();
            if (detailsBean != null) {
                ViewUtils.loadRoundCircleImage(mContext, detailsBean.getServiceCoverImg(), (ImageView) helper.getView(R.id.iv_pro));
                helper.setText(R.id.tv_name, detailsBean.getServiceName());
                // For non-custom orders ("N"), the price gets a trailing "/" and the time view
                // shows priceType with a minutes suffix, which reads as a price per that many
                // minutes. Custom orders show the price alone and clear the time view.
                if (item.getIfCustomMade().equals("N")) {
                    helper.setText(R.id.tv_money, AmountUtil.changeF2Y(detailsBean.getServicePrice()) + "/");
                    helper.setText(R.id.tv_time, detailsBean.getPriceType() + "分钟");
                } else {
                    helper.setText(R.id.tv_money, AmountUtil.changeF2Y(detailsBean.getServicePrice()));
                    helper.setText(R.id.tv_time, "");
                }
                helper.setText(R.id.tv_num, "x" + detailsBean.getBuyNumber());
            }

            helper.setText(R.id.tv_all_num, item.getTotalSum());
            helper.setText(R.id.tv_all_money, getString(R.string.price_rmb, AmountUtil.changeF2Y(item.getTotalAmount())));
            LinearLayout llBottom = helper.getView(R.id.ll_bottom);

            TextView tvTxDz = helper.getView(R.id.tv_tx_dz);
            TextView btnCancel = helper.getView(R.id.btn1);
            TextView btnBuyAgain = helper.getView(R.id.btn2);
            TextView btnAction = helper.getView(R.id.btn3);
            // INVISIBLE rather than GONE keeps the custom-made label's space, so the row layout
            // does not shift.
            tvTxDz.setVisibility(item.getIfCustomMade().equals("Y") ? View.VISIBLE : View.INVISIBLE);
            // Reset on every bind because the cancelled case can hide the bottom bar and rows are
            // recycled.
            llBottom.setVisibility(View.VISIBLE);

            // Each status sets the status text and which of the three buttons show; a status
            // outside these five changes neither in this switch.
            switch (item.getStatus()) {
                case "-1":
                    //已取消
                    helper.setText(R.id.tv_status, "已取消");
                    btnCancel.setVisibility(View.INVISIBLE);
                    btnBuyAgain.setVisibility(View.GONE);
                    btnAction.setVisibility(View.INVISIBLE);
                    // Cancelled orders hide all buttons, and keep the bottom bar only when the
                    // order is custom-made.
                    if (item.getIfCustomMade().equals("Y")) {
                        llBottom.setVisibility(View.VISIBLE);
                    } else {
                        llBottom.setVisibility(View.GONE);
                    }

                    break;
                case "0":
                    //未支付
                    helper.setText(R.id.tv_status, "等待买家付款");
                    btnCancel.setVisibility(View.VISIBLE);
                    btnBuyAgain.setVisibility(View.GONE);
                    btnAction.setVisibility(View.VISIBLE);
                    btnCancel.setText("取消订单");
                    btnAction.setText("立即支付");
                    break;
                case "1":
                    //已支付 等待使用
                    helper.setText(R.id.tv_status, "等待买家使用");
                    btnCancel.setVisibility(View.GONE);
                    btnBuyAgain.setVisibility(View.GONE);
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("立即使用");
                    break;
                case "2":
                    //已使用 等待评价
                    helper.setText(R.id.tv_status, "等待买家评价");
                    btnCancel.setVisibility(View.GONE);
                    btnBuyAgain.setVisibility(View.VISIBLE);
                    btnAction.setVisibility(View.VISIBLE);
                    btnBuyAgain.setText("再次购买");
                    btnAction.setText("立即评价");
                    break;
                case "3":
                    //评价完成
                    helper.setText(R.id.tv_status, "订单已完成");
                    btnCancel.setVisibility(View.GONE);
                    btnBuyAgain.setVisibility(View.GONE);
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setText("查看评价");
                    break;
            }

            // Acts only for status "0", after a confirmation where position 0 means confirm. On
            // success the row is removed and the host refreshes its fragments; the server message
            // is shown whatever the result.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getStatus().equals("0")) {
                        AlertViewFactory.getInstance().getAttentionAlert(mContext, null, "确定取消订单", new com.dralero.dsuser.widget.alertview.OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                if (position == 0) {
                                    HttpParams params = new HttpParams();
                                    params.put("orderId", item.getId());
                                    OkGoUtils.getInstance().postByOkGo(getActivity(), "http://203.0.113.1:8080/dssc/action/ServiceOrderAction/serviceOrderCancel", params, BaseBean.class
                                            , new OkGoCallback<BaseBean>() {
                                                @Override
                                                public void onSuccess(BaseBean baseBean, int id) {
                                                    super.onSuccess(baseBean, id);
                                                    if (baseBean.getC().equals("0")) {
                                                        // Looks the item up again because its adapter
                                                        // position may have changed since binding; a missing
                                                        // item (-1) is not removed.
                                                        int idx = getData().indexOf(item);
                                                        if (idx >= 0)
                                                            remove(idx);
                                                        activity.refreshFragment();
                                                    }
                                                    toast(baseBean.getM());
                                                }
                                            });

                                }
                            }
                        }).show();
                    }

                }
            });
            // Reopens the service's detail screen with fixed extra arguments; does nothing when
            // the row has no details bean.
            btnBuyAgain.setOnClickListener(v -> {
                if (detailsBean != null) {
                    TxDetailActivity.start(mContext, detailsBean.getServiceId(), "N", "", "0");
                }
            });
            // Status "0" stores the row's coupon id and order number before showPay, because
            // payOrder reads those fields later. Status "1" opens the detail screen chosen by the
            // custom-made flag, "2" opens the review screen with the service name and cover (empty
            // strings when details are missing), and "3" opens the review detail.
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (item.getStatus()) {
                        case "0":
                            customerCouponId = item.getCustomerCouponId();
                            curOrderNo = item.getOrderNo();
                            showPay();
                            //未支付
                            break;
                        case "1":
                            //已支付 等待使用
                            if (item.getIfCustomMade().equals("Y")) {
                                TxOrderDetailDz2Activity.start(mContext, item.getId());
                            } else {
                                TxOrderDetailActivity.start(mContext, item.getId());
                            }
                            break;
                        case "2":
                            //已使用 等待评价
                            TxOrderPjActivity.start(mContext, item.getId(), detailsBean != null ? detailsBean.getServiceName() : "", detailsBean != null ? detailsBean.getServiceCoverImg() : "");
                            break;
                        case "3":
                            //评价完成
                            TxOrderPjDetailActivity.start(mContext, item.getId());
                            break;
                    }
                }
            });

        }
    }

}
