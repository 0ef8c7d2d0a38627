/*
 * Shows a paged, pull-to-refresh ranking of service items in a two-column staggered grid, fetched
 * from the rank endpoint with type 1 and rankType 2. Refresh resets page to 1 and load-more
 * increments it; both then call getList, whose successful response feeds setData to replace or
 * append rows and toggle load-more. A load-more that fails or is not accepted rolls page back. A
 * scroll listener adds up vertical scroll distance to show a back-to-top button after one screen
 * height.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.TxProAdapter;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.RankListBean;
import com.dralero.dsuser.util.DisplayUtils;
import com.dralero.dsuser.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/*通讯-销量榜*/
public class Tab3Fragment12 extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    private TxProAdapter mAdapter;
    /**
     * Running sum of vertical scroll deltas used to decide when the back-to-top button appears;
     * zeroed on a jump to the top.
     */
    private int mScrollHeight = 0;
    private int mScreenHeight = 0;
    /**
     * The page to request next, starting at 1; it is advanced before a load-more request and
     * lowered again when that request fails.
     */
    private int page = 1;

    @Override
    protected void initData() {
        mScreenHeight = DisplayUtils.getDisplayHeight(mContext);
        recyclerView.setPadding(20, 10, 20, 10);
        // Two columns laid out vertically, with item heights allowed to differ.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new TxProAdapter();
        recyclerView.setAdapter(mAdapter);
        // The first page is loaded by calling the refresh handler directly, which sets page to 1.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                mScrollHeight += dy;
                // Example: with a 1920 px screen, the button shows once the summed dy passes 1920
                // and hides again when scrolling back up brings the sum to 1920 or below.
                ivTop.setVisibility(mScrollHeight > mScreenHeight ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.iv_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                // The jump does not animate, so the counter is reset by hand to match the top
                // position.
                recyclerView.scrollToPosition(0);
                mScrollHeight = 0;
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    private void getList() {
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/RankPromotionAction/getRankList")
                .tag(this)
                .params("page", page)
                .params("type", 1)
                .params("rankType", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RankListBean bean = JsonUtils.parseByGson(response.body(), RankListBean.class);
                        if (null != bean) {
                            // Only a parsed body with code "0" reaches setData and returns; an
                            // unparsable body or any other code falls through to the rollback
                            // below.
                            if (bean.getC().equals("0")) {
                                setData(bean.getD().getServiceList(), bean.getD().getTotalPage());
                                return;
                            }
                        }
                        // Page 1 is never decremented, so a failed refresh still leaves page at 1.
                        if (page > 1) {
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
                        super.onFinish();
                        // The response can arrive after the views are unbound, so the indicators
                        // are finished only while the layout is still bound.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    private void setData(List<GoodsBean> datas, int totalPage) {
        if (null == datas) {
            // A null list is treated as empty so the first-page branch can still clear old rows
            // and show the empty view.
            datas = new ArrayList<>();
        }
        if (page == 1) {
            mAdapter.setNewData(datas);
        } else {
            mAdapter.addData(datas);
        }

        // With totalPage 3, pages 1 and 2 keep load-more on and page 3 turns it off in both the
        // adapter and the refresh layout.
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

        // The empty view is set only for an empty first page; an empty later page leaves the rows
        // already shown.
        if (0 == datas.size() && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab3_inner;
    }

}
