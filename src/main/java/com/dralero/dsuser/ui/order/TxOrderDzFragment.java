/*
 * Shows the customer's order list as a paged, pull-to-refresh list and lets the user act on each
 * order according to its status code. getList posts the current page number. On success page 1
 * replaces the list and later pages are appended; on failure page is rolled back so the next
 * load-more asks for the same page again. Row buttons send a counter-offer, a reject (status "4")
 * or an accept (status "3"). For status "7" the user picks an address whose result reaches
 * onActivityResult and is posted with the order id held in curOrderId. After any successful action
 * the list is reloaded from page 1.
 */
package com.dralero.dsuser.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.socks.library.KLog;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.AddressBean;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.DzOrderListBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.ui.tab5.AddressListActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.dialog.DialogUtils;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TxOrderDzFragment extends BaseFragment implements OnRefreshLoadMoreListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Page numbers start at 1. Example: at page 3, load-more makes it 4; if that request fails,
     * page returns to 3.
     */
    int page=1;
    MyAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        // This layout supplies both recyclerView and smartRefresh, which the binding requires.
        return R.layout.include_refresh_recy;
    }

    @Override
    protected void initData() {
        // setListener reads mAdapter to register the item click listener, so the adapter must be
        // created here before that happens.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // Triggers the first load directly, without the pull-down gesture.
        onRefresh(smartRefresh);
    }

    /**
     * Called from action callbacks after a server success so that order statuses and buttons match
     * the server again.
     */
    public void refresh(){
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's data, and the order id of that row is handed to
            // the detail screen.
            TxOrderDetailDz1Activity.start(mContext,mAdapter.getItem(position).getId());
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request is sent. The callbacks undo this if the page is not
        // loaded.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    private void getList() {
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/CustomizedOrderAction/getListCustomer")
                .tag(this)
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DzOrderListBean bean = JsonUtils.parseByGson(response.body(),DzOrderListBean.class);
                        // A code of "0" means success. A null parse or any other code leaves the
                        // shown list unchanged, and on a load-more the page number is rolled back.
                        if (bean != null && bean.getC().equals("0")){
                            setData(bean.getD().getList(),bean.getD().getTotalPage());
                        }else if (page>1){
                            page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The page > 1 check keeps page from dropping below 1 when a refresh
                        // fails.
                        if (page>1){
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error. smartRefresh may already be
                        // null if the views were unbound. Calling both finish methods stops
                        // whichever indicator is spinning.
                        if (smartRefresh!=null){
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    private void setData(List<DzOrderListBean.ListBean> list,int totalPage) {
        // Skips the update when the views are gone, so a response that arrives late has no effect.
        if (mAdapter == null || smartRefresh == null){
            return;
        }
        // A missing list is treated as empty so the adapter calls and the size check below still
        // work.
        if (list == null){
            list = new ArrayList<>();
        }
        if (page==1){
            mAdapter.setNewData(list);
        }else {
            mAdapter.addData(list);
        }
        // Load-more stays on while more pages exist, on both the adapter and the refresh layout.
        // Example: totalPage 3 keeps it on at page 2 and turns it off at page 3; totalPage 0 turns
        // it off at page 1.
        if (page<totalPage){
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        }else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only when the first page itself is empty.
        if (list.size() == 0 && page == 1){
            mAdapter.setEmptyView(createEmptyView());
        }

    }

    /**
     * Binds one order row. The status string chooses the label, which bottom buttons show and what
     * those buttons do.
     */
    class MyAdapter extends BaseQuickAdapter<DzOrderListBean.ListBean,BaseViewHolder>{

        public MyAdapter() {
            super(R.layout.item_order_tx);
        }

        @Override
        protected void convert(BaseViewHolder holder, DzOrderListBean.ListBean item) {
            holder.setText(R.id.tv_dp_name,item.getShopName());
            ViewUtils.loadRoundCircleImage(mContext,item.getCoverImg(), (ImageView) holder.getView(R.id.iv_pro));
            holder.setText(R.id.tv_name,item.getContent());
            // The amounts are shown through changeF2Y. A counter-offer typed by the user goes back
            // through changeY2F.
            holder.setText(R.id.tv_money, AmountUtil.changeF2Y(item.getShopAmount()));
            holder.setText(R.id.tv_num,"x" + item.getBuyNumber());
            holder.setText(R.id.tv_all_num,item.getBuyNumber());
            holder.setText(R.id.tv_all_money,getString(R.string.price_rmb,AmountUtil.changeF2Y(item.getTotalAmount())));

            LinearLayout llBottom = holder.getView(R.id.ll_bottom);
            LinearLayout llAllMoney = holder.getView(R.id.ll_all_money);
            LinearLayout llProMoney = holder.getView(R.id.ll_pro_money);

            TextView tvRules = holder.getView(R.id.tv_rules);
            TextView btn1 = holder.getView(R.id.btn1);
            TextView btn2 = holder.getView(R.id.btn2);
            TextView btn3 = holder.getView(R.id.btn3);
            TextView btn4 = holder.getView(R.id.btn4);

            // tvRules and btn1 are hidden in every row. The two money rows are hidden only while
            // the status is "0".
            tvRules.setVisibility(View.GONE);
            btn1.setVisibility(View.GONE);
            llAllMoney.setVisibility(item.getStatus().equals("0")? View.GONE : View.VISIBLE);
            llProMoney.setVisibility(item.getStatus().equals("0")? View.GONE : View.VISIBLE);
            // "1" shows counter-offer, accept and reject; "5" shows accept and reject; "7" shows a
            // single add-address button; "0", "2", "3", "4" and "6" hide the bottom bar.
            switch (item.getStatus()){
                case "0":
                    llBottom.setVisibility(View.GONE);
                    holder.setText(R.id.tv_status,"等待商家出价");
                    break;
                case "1":
                    holder.setText(R.id.tv_status,"等待买家确认");
                    llBottom.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.VISIBLE);
                    btn3.setVisibility(View.VISIBLE);
                    btn4.setVisibility(View.VISIBLE);
                    btn2.setText("还价");
                    btn4.setText("拒绝");
                    btn3.setText("同意");
                    break;
                case "2":
                    llBottom.setVisibility(View.GONE);
                    holder.setText(R.id.tv_status,"等待商家确认");
                    break;
                case "3":
                    llBottom.setVisibility(View.GONE);
                    holder.setText(R.id.tv_status,"交易成功");
                    break;
                case "4":
                case "6":
                    llBottom.setVisibility(View.GONE);
                    holder.setText(R.id.tv_status,"交易失败");
                    break;
                case "5":
                    holder.setText(R.id.tv_status,"等待买家确认");
                    llBottom.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.GONE);
                    btn3.setVisibility(View.VISIBLE);
                    btn4.setVisibility(View.VISIBLE);
                    btn4.setText("拒绝");
                    btn3.setText("同意");
                    break;
                case "7":
                    llBottom.setVisibility(View.GONE);
                    holder.setText(R.id.tv_status,"等待买家添加地址");
                    llBottom.setVisibility(View.VISIBLE);
                    btn2.setVisibility(View.GONE);
                    btn3.setVisibility(View.VISIBLE);
                    btn4.setVisibility(View.GONE);
                    btn3.setText("添加地址");
                    break;
            }
            // Listeners are set again on every bind and capture the current item, so a recycled
            // row acts on the order it now shows. This button does anything only for status "1".
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getStatus().equals("1")){
                        // Opens an amount-input dialog. Confirming it posts the counter-offer for
                        // this order.
                        DialogUtils.showDialog(getChildFragmentManager(), R.layout.layout_input_money, new CommonDialog.ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder1, BaseDialog dialog) {
                                EditText etInput = holder1.getView(R.id.et_input);
                                TextView btnSure = holder1.getView(R.id.btn_sure);
                                ViewUtils.setPricePoint(etInput);
                                holder1.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                btnSure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // An empty input shows a prompt toast and keeps the dialog
                                        // open.
                                        if (!TextUtils.isEmpty(etInput.getText())){
                                            ViewUtils.closeKeyboard(mContext);

                                            HttpParams params = new HttpParams();
                                            params.put("id",item.getId());
                                            params.put("amount",AmountUtil.changeY2F(etInput.getText().toString()));
                                            OkGoUtils.getInstance().postByOkGo(mContext, "http://203.0.113.1:8080/dssc/action/CustomizedOrderAction/customerAmount", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                                                @Override
                                                public void onSuccess(BaseBean baseBean, int code) {
                                                    super.onSuccess(baseBean, code);
                                                    if (baseBean.getC().equals("0")){
                                                        refresh();
                                                    }
                                                    toast(baseBean.getM());
                                                }
                                            });
                                            // The dialog closes right after the request is sent,
                                            // without waiting for the reply. The server's message
                                            // then arrives as a toast.
                                            dialog.dismiss();
                                        }else {
                                            toast("请输入您的还价");
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            });
            btn4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reject sends status "4", which this adapter labels as a failed trade. It is
                    // allowed only for the two statuses where this button is shown.
                    if (item.getStatus().equals("1") || item.getStatus().equals("5")){

                        HttpParams params = new HttpParams();
                        params.put("id",item.getId());
                        params.put("status","4");
                        OkGoUtils.getInstance().postByOkGo(mContext, "http://203.0.113.1:8080/dssc/action/CustomizedOrderAction/modifyStatus", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean, int code) {
                                super.onSuccess(baseBean, code);
                                if (baseBean.getC().equals("0")){
                                    refresh();
                                }
                                toast(baseBean.getM());
                            }
                        });
                    }
                }
            });

            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is stored before branching because the address flow needs it later in
                    // onActivityResult, after another activity has run.
                    curOrderId = item.getId();
                    // Status "7" starts the address flow. Statuses "1" and "5" accept directly by
                    // sending status "3".
                    if (item.getStatus().equals("7")){
                        addAddress();
                    }else if (item.getStatus().equals("1") || item.getStatus().equals("5")){

                        HttpParams params = new HttpParams();
                        params.put("id",curOrderId);
                        params.put("status","3");
                        OkGoUtils.getInstance().postByOkGo(mContext, "http://203.0.113.1:8080/dssc/action/CustomizedOrderAction/modifyStatus", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean, int code) {
                                super.onSuccess(baseBean, code);
                                if (baseBean.getC().equals("0")){
                                    refresh();
                                }
                                toast(baseBean.getM());
                            }
                        });

                    }
                }
            });

        }
    }

    /**
     * Shared between btn3 clicks and onActivityResult. It holds only the most recently tapped
     * order and stays null until btn3 is tapped.
     */
    private String curOrderId;
    private void addAddress() {
        // A confirmation dialog comes first. Its confirm button opens the address list in choose
        // mode.
        DialogUtils.showDialog(getChildFragmentManager(), R.layout.layout_add_address, new CommonDialog.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseDialog dialog) {
                TextView btnSure = holder.getView(R.id.btn_sure);
                holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btnSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去请求添加收货地址ID
                        Intent intent = new Intent(mContext, AddressListActivity.class);
                        intent.putExtra("isChoose",true);
                        // Started from the fragment so the result comes back to this fragment's
                        // onActivityResult, where request code 800 is matched.
                        startActivityForResult(intent,800);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled, carry other request codes or have no data are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 800 && data != null) {
            AddressBean addressBean = data.getParcelableExtra("data");
            KLog.e(new Gson().toJson(addressBean));
            if (addressBean != null) {
                // The request is posted to the main looper, so it runs after onActivityResult has
                // returned.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        HttpParams params = new HttpParams();
                        params.put("id",curOrderId);
                        params.put("addressId",addressBean.getId());
                        // One request sets the chosen address and moves the order to status "3".
                        params.put("status","3");
                        OkGoUtils.getInstance().postByOkGo(mContext, "http://203.0.113.1:8080/dssc/action/CustomizedOrderAction/setReceiveAddress", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean, int code) {
                                super.onSuccess(bean, code);
                                if (bean.getC().equals("0")){
                                    refresh();
                                }
                                toast(bean.getM());
                            }
                        });
                    }
                });
            } else {
                // Shown when the picker returned OK but carried no address.
                toast("添加地址失败");
            }
        }
    }

}
