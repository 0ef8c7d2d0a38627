/*
 * Shows a paged, pull-to-refresh ranking list of shops, fetched from the rank endpoint with type 1
 * and rankType 1. Refresh and load-more both set page, then call getList, which posts the request;
 * a successful response goes to setData, which replaces or appends rows and turns load-more on or
 * off. A failed or rejected load-more rolls page back so the next attempt asks for the same page
 * again. A scroll listener adds up vertical scroll distance and shows a back-to-top button once it
 * passes one screen height.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dralero.dsuser.bean.RankListBean;
import com.dralero.dsuser.bean.ShopInfoBean;
import com.dralero.dsuser.ui.dp.DpDetailActivity;
import com.dralero.dsuser.util.DisplayUtils;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class Tab3Fragment11 extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    private MyAdapter mAdapter;
    /**
     * Running sum of vertical scroll deltas, used as an estimate of how far the list has scrolled;
     * it is reset to 0 when jumping back to the top.
     */
    private int mScrollHeight = 0;
    private int mScreenHeight = 0;
    /**
     * The page to request next, starting at 1; it is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;

    @Override
    protected void initData() {
        mScreenHeight = DisplayUtils.getDisplayHeight(mContext);
        // Padding values are raw pixels, not dp.
        recyclerView.setPadding(20, 10, 20, 10);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // Loads the first page by calling the refresh handler directly, which resets page to 1.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the shop detail screen using the id of the tapped row's bean.
                DpDetailActivity.start(mContext, mAdapter.getItem(position).getId());
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // dy is positive when scrolling down, so the sum grows as the user goes down the
                // list; for example, with a 1920 px screen, 2000 px of downward scrolling shows
                // the button.
                mScrollHeight += dy;
                ivTop.setVisibility(mScrollHeight > mScreenHeight ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.iv_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                // scrollToPosition jumps without animating, so the counter is zeroed by hand to
                // match the new top position; the button's visibility is recomputed on the next
                // onScrolled callback.
                recyclerView.scrollToPosition(0);
                mScrollHeight = 0;
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; the callbacks in getList undo this when the
        // request fails.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    private void getList() {
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/RankPromotionAction/getRankList")
                .tag(this)
                .params("page", page)
                .params("type", 1)
                .params("rankType", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response code of "0" counts as success; any other code on a load-more
                        // rolls page back, while page 1 is never decremented.
                        RankListBean bean = JsonUtils.parseByGson(response.body(), RankListBean.class);
                        if (null != bean) {
                            if (bean.getC().equals("0")) {
                                setData(bean.getD().getShopInfoList(), bean.getD().getTotalPage());
                            } else if (page > 1) {
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failure on a page beyond the first rolls page back so a
                        // retry asks for the same page again.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The views may already be unbound when the response arrives, hence the
                        // null check before ending the refresh and load-more indicators.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    private void setData(List<ShopInfoBean> datas, int totalPage) {
        // A missing list is treated as an empty one, so a first page with no data still clears the
        // adapter and shows the empty view.
        if (null == datas) {
            datas = new ArrayList<>();
        }
        // Page 1 replaces the adapter's rows, covering both the first load and pull-to-refresh;
        // later pages are appended.
        if (page == 1) {
            mAdapter.setNewData(datas);
        } else {
            mAdapter.addData(datas);
        }

        // Load-more stays on only while pages remain: on page 2 of 3 it is enabled, and on page 3
        // of 3 it is turned off.
        if (page < totalPage) {
            mAdapter.setEnableLoadMore(true);
            if (smartRefresh != null) {
                smartRefresh.setEnableLoadMore(true);
            }
        } else {
            mAdapter.setEnableLoadMore(false);
            if (smartRefresh != null) {
                smartRefresh.setEnableLoadMore(false);
            }
        }

        // The empty view is set only when the first page has no rows; an empty later page leaves
        // existing rows in place.
        if (0 == datas.size() && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }

    class MyAdapter extends BaseQuickAdapter<ShopInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_store_tx);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopInfoBean item) {
            ViewUtils.loadImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_logo));
            helper.setText(R.id.tv_name, item.getShopName());
            // Builds one line combining total sales and the service count around fixed labels.
            helper.setText(R.id.tv_num, "总售" + item.getTotalSales() + "件    " + "通讯" + item.getServiceTimes() + "次");
            helper.setText(R.id.tv_level, item.getLevel());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab3_inner;
    }

}
