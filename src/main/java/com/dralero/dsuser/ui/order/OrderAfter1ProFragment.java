/*
 * Shows the customer's after-sale orders as a paged list with pull-to-refresh and load-more, and
 * lets the user act on each entry according to its status. `initData` installs the adapter and
 * calls `onRefresh` to load page 1. `onRefresh` and `onLoadMore` only move the shared `page`
 * counter and call `getList`, which posts the page number and passes a successful result to
 * `setData`. `setData` replaces or appends rows depending on `page` and turns load-more on or off
 * against the reported total. `setListener` uses `mAdapter`, so it relies on `initData` having run
 * first.
 */
package com.dralero.dsuser.ui.order;

import android.os.Bundle;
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
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.GoodsListBean;
import com.dralero.dsuser.rongyun.RongHelper;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ComplaintUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class OrderAfter1ProFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private MyAdapter mAdapter;
    /**
     * One-based page counter shared by every request callback. Load-more advances it before the
     * request and rolls it back on failure. For example, a load-more from page 3 sets it to 4, and
     * an error returns it to 3.
     */
    int page = 1;
    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // Loads the first page through the same path as a pull-down. The layout passed in is not
        // read by `onRefresh`.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's bean supplies the id that opens the detail screen for that
                // order.
                GoodsBean bean = mAdapter.getItem(position);
                OrderAfter1ProDetailActivity.start(mContext,bean.getId());
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so `getList` sends the next page number.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes `setData` replace the list instead of appending to it.
        page = 1;
        getList();
    }

    private void getList() {
        // Requests are tagged with this fragment so they can be cancelled as a group through
        // OkGo's tag-based cancellation.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsOrderRefundAction/getListByCustomer")
                .tag(this)
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null parse result or any code other than "0" is treated as a failed
                        // load.
                        GoodsListBean goodsListBean = JsonUtils.parseByGson(response.body(),GoodsListBean.class);
                        if(goodsListBean!=null && goodsListBean.getC().equals("0")){
                            setData(goodsListBean.getD().getList(),goodsListBean.getD().getTotalPage());
                        }else if(page>1){
                            page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if(page>1){
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if(smartRefresh!=null){
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Handles the page currently held in `page`. A null list is replaced with an empty one, so the
     * adapter calls and the size check below always receive a list.
     */
    private void setData(List<GoodsBean> list, int totalPage) {
        if(list==null){
            list = new ArrayList<>();
        }
        // Page 1 replaces the rows, so a refresh discards earlier pages. Later pages are appended.
        if(page == 1){
            mAdapter.setNewData(list);
        }else {
            mAdapter.addData(list);
        }
        // Load-more stays enabled only while pages remain. With a `totalPage` of 3, page 2 enables
        // it and page 3 disables it. A `totalPage` of 0 or 1 disables it on the first load.
        if (page < totalPage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only when the first page comes back empty. An empty later page
        // just adds nothing.
        if(list.size()==0 && page == 1){
            mAdapter.setEmptyView(createEmptyView());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_order_after;
    }

    /**
     * Renders each after-sale order row. Row views are recycled, so every bind must reset any
     * state that a different status may have changed.
     */
    class MyAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
        MyAdapter() {
            super(R.layout.item_order_tx);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsBean item) {
            int position = holder.getLayoutPosition();
            holder.setText(R.id.tv_dp_name,item.getShopName());
            ViewUtils.loadRoundCircleImage(mContext,item.getGoodsCoverImg(),(ImageView) holder.getView(R.id.iv_pro));
            holder.setText(R.id.tv_name,item.getGoodsName());
            holder.setText(R.id.tv_money, AmountUtil.changeF2Y(item.getGoodsPrice()));
            holder.setText(R.id.tv_rules,item.getSkuContent());
            holder.setText(R.id.tv_num,"x"+item.getBuyNumber());
            holder.setText(R.id.tv_all_num,item.getBuyNumber());
            holder.setText(R.id.tv_all_money,getString(R.string.price_rmb,AmountUtil.changeF2Y(item.getTotalAmount())));

            LinearLayout cl_bottom_layout = holder.getView(R.id.ll_bottom);
            // `btn1` is always hidden. `btn2` is hidden by default on each bind and shown again
            // only for status "1", so a recycled row never keeps a stale report button.
            holder.getView(R.id.btn1).setVisibility(View.GONE);
            TextView btn_btn = holder.getView(R.id.btn3);
            TextView btn_again = holder.getView(R.id.btn2);
            btn_again.setVisibility(View.GONE);
            //0：待审核 1：审核不通过 2：待录入物流 3：待商家确定收货 4：退款成功
            switch (item.getStatus()){
                case "0":
                    cl_bottom_layout.setVisibility(View.GONE);
                    holder.setText(R.id.tv_status,"等待卖家审核");
                    break;
                case "1":
                    btn_btn.setText("客服介入");
                    holder.setText(R.id.tv_status,"退款审核不通过");
                    cl_bottom_layout.setVisibility(View.VISIBLE);
                    btn_again.setText("举报");
                    btn_again.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    btn_btn.setText("录入物流");
                    holder.setText(R.id.tv_status,"等待买家录入物流信息");
                    cl_bottom_layout.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    cl_bottom_layout.setVisibility(View.GONE);
                    holder.setText(R.id.tv_status,"等待商家确定收货");
                    break;
                case "4":
                    cl_bottom_layout.setVisibility(View.GONE);
                    holder.setText(R.id.tv_status,"退款成功");
                    break;
            }
            // The listener is replaced on every bind so it captures the current row's item. It
            // reads the status again at click time. Only statuses "1" and "2" show the bottom bar,
            // and only those two act.
            btn_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (item.getStatus()){
                        case "1":
                            Bundle bundle = new Bundle();
                            // Passes the shop id in a bundle along with the shop's chat id and
                            // name when opening a private conversation.
                            bundle.putString("shopId",item.getShopId());
                            RongHelper.startConversation(mContext, Conversation.ConversationType.PRIVATE, item.getShopRongcloudId(), item.getShopName(),bundle);
                            break;
                        case "2":
                            OrderAfter1SendActivity.start(mContext,item.getId());
                            break;
                    }
                }
            });
            btn_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Matches the visibility rule above: the report button acts only for status
                    // "1", the one status in which it is shown.
                    if(item.getStatus().equals("1")){
                        ComplaintUtil.post(getChildFragmentManager(), mContext, item.getGoodsId(), "0");
                    }
                }
            });
        }
    }
}
