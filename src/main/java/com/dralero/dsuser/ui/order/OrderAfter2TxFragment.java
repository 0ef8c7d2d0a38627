/*
 * Shows a paged list of the customer's orders, each with its review status, in a RecyclerView
 * inside a SmartRefreshLayout. Pull-to-refresh resets page to 1 and load-more increments it. Both
 * then call getList, which posts the page number and hands the parsed list to setData; a failure
 * steps page back instead. setData replaces the adapter rows for page 1, appends them otherwise,
 * and keeps load-more on only while pages remain. Tapping a row opens OrderAfter2TxDetailActivity
 * with that item's id.
 */
package com.dralero.dsuser.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.TxOrderBean;
import com.dralero.dsuser.bean.TxOrderListBean;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ComplaintUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAfter2TxFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created in initData. setListener dereferences it, so setListener must run after initData.
     */
    private MyAdapter mAdapter;
    /**
     * Pages start at 1. This holds the page last requested, stepped back when a later page fails to
     * load, and setData reads it to choose between
     * replacing and appending.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_order_after;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // Loads page 1 the same way a pull-down does; onRefresh does not use its
        // SmartRefreshLayout argument.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // The position comes straight from the adapter, so getItem(position) is the tapped row,
        // and its id is what the detail screen receives.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderAfter2TxDetailActivity.start(mContext, mAdapter.getItem(position).getId());
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so getList sends the next page. A rejected response or
        // onError undoes this. Example: from page 2, a failed load of page 3 leaves page at 2, so
        // the next load-more asks for 3 again.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes setData replace the adapter's rows rather than append to them.
        page = 1;
        getList();
    }

    private void getList() {
        // tag(this) labels the request with the fragment so it can be cancelled by that tag. page
        // is read when the request is built, so the value sent is the one the caller just set.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ServiceOrderRefundAction/getListByCustomer")
                .tag(this)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TxOrderListBean bean = JsonUtils.parseByGson(response.body(), TxOrderListBean.class);
                        // Only a parsed response whose C field is "0" counts as success. Any other
                        // C value, or a body that fails to parse, is treated as a failure.
                        if (bean != null && bean.getC().equals("0")){
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        } else if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either callback, so the refresh and load-more spinners both
                        // stop, whichever one started the request. The null check covers a
                        // response that arrives after the views were unbound.
                        super.onFinish();
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }

                });
    }

    private void setData(List<TxOrderBean> list, int totalPage) {
        // Returns without changing anything when the adapter or refresh layout is gone, as with a
        // late response after the views were cleared.
        if (mAdapter == null || smartRefresh == null) return;
        // A null list is treated as empty, so the page-1 empty view below still appears.
        if (list == null) list = new ArrayList<>();
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Example: on page 2 of 3, load-more stays on. On page 3 of 3, or with page 1 and a
        // totalPage of 0, it is switched off in both the adapter and the refresh layout.
        if (page < totalPage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only for an empty first page; an empty later page just adds no
        // rows.
        if (list.size() == 0) {
            if (page == 1) {
                mAdapter.setEmptyView(createEmptyView());
            }
        }
    }

    /**
     * Each row binds one TxOrderBean to the item_order_tx layout.
     */
    class MyAdapter extends BaseQuickAdapter<TxOrderBean, BaseViewHolder> {

        MyAdapter() {
            super(R.layout.item_order_tx);
        }

        @Override
        protected void convert(BaseViewHolder helper, TxOrderBean item) {
            int pos = helper.getLayoutPosition();
            // Status codes "0", "1" and "2" each map to a fixed label.
            switch (item.getStatus()) {
                case "0":
                    helper.setText(R.id.tv_status, "等待卖家审核");
                    break;
                case "1":
                    helper.setText(R.id.tv_status, "退款审核不通过");
                    break;
                case "2":
                    helper.setText(R.id.tv_status, "退款成功");
                    break;
            }
            helper.setText(R.id.tv_dp_name, item.getShopName());
            ViewUtils.loadRoundCircleImage(mContext, item.getServiceCoverImg(), helper.getView(R.id.iv_pro));
            helper.setText(R.id.tv_name, item.getServiceName());
            // Prices pass through AmountUtil.changeF2Y before display, and the total is formatted
            // with the price_rmb string resource.
            helper.setText(R.id.tv_money, AmountUtil.changeF2Y(item.getServicePrice()) + "/");
            helper.setText(R.id.tv_time, item.getPriceType() + "分钟");
            helper.setText(R.id.tv_num, "x" + item.getBuyNumber());
            helper.setText(R.id.tv_all_num, item.getBuyNumber());
            helper.setText(R.id.tv_all_money, getString(R.string.price_rmb, AmountUtil.changeF2Y(item.getTotalAmount())));
            LinearLayout bottomView = helper.getView(R.id.ll_bottom);
            View btn1 = helper.getView(R.id.btn1);
            View btn3 = helper.getView(R.id.btn3);
            // btn1 and btn3 are hidden on every row, so only btn2 is used; the whole bottom bar
            // shows only for status "1".
            btn1.setVisibility(View.GONE);
            btn3.setVisibility(View.GONE);
            TextView btn2 = helper.getView(R.id.btn2);
            if (item.getStatus().equals("1")) {
                bottomView.setVisibility(View.VISIBLE);
            } else {
                bottomView.setVisibility(View.GONE);
            }
            btn2.setVisibility(View.VISIBLE);
            btn2.setText("举报");
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This check repeats the visibility rule, so a complaint is posted only for
                    // status "1", with the item's service id and the fixed type "1".
                    if (item.getStatus().equals("1")) {
                        ComplaintUtil.post(getChildFragmentManager(), mContext, item.getServiceId(), "1");
                    }
                }
            });
        }
    }
}
