/*
 * Shows a two-column grid of ranked goods that loads from a server page by page, with
 * pull-to-refresh, load-more and a back-to-top icon. initData builds the grid and triggers the
 * first refresh. onRefresh and onLoadMore set the shared page field before getList runs. On
 * success, getList passes the goods list and total page count to setData, which reads that same
 * page field.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import com.dralero.dsuser.adapter.ProAdapter;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.RankListBean;
import com.dralero.dsuser.util.DisplayUtils;
import com.dralero.dsuser.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class Tab3Fragment23 extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * mScrollHeight sums every dy since the last reset; the top icon shows once it exceeds
     * mScreenHeight.
     */
    private int mScrollHeight = 0, mScreenHeight = 0;
    /**
     * One-based; page 1 replaces the adapter data, while later pages append to it.
     */
    private int page = 1;
    private ProAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab3_inner;
    }

    @Override
    protected void initData() {
        mScreenHeight = DisplayUtils.getDisplayHeight(mContext);
        recyclerView.setPadding(20, 10, 20, 10);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ProAdapter();
        recyclerView.setAdapter(mAdapter);
        // The adapter must be set before this call, because the first load's setData writes into
        // mAdapter.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On a 1920-pixel screen, scrolling down 2000 shows the icon; scrolling back up
                // 100 leaves 1900 and hides it again.
                mScrollHeight += dy;
                ivTop.setVisibility(mScrollHeight > mScreenHeight ? View.VISIBLE : View.GONE);

            }
        });
    }


    @OnClick({R.id.iv_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //回到顶部
            case R.id.iv_top:
                recyclerView.scrollToPosition(0);
                // The jump is not reported as a matching negative dy, so the running offset is
                // reset by hand.
                mScrollHeight = 0;
                break;
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; onError undoes this, so the next load-more asks
        // for the same page again.
        page++;
        getList();
    }

    private void getList() {
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/RankPromotionAction/getRankList")
                .tag(this)
                .params("page", page)
                .params("type", 0)
                .params("rankType", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RankListBean bean = JsonUtils.parseByGson(response.body(), RankListBean.class);
                        // Only code "0" updates the list; any other code or a failed parse leaves
                        // the adapter as it was.
                        if (null != bean && bean.getC().equals("0")) {
                            setData(bean.getD().getGoodsList(), bean.getD().getTotalPage());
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
                        // Runs after both success and error. The views may already be nulled by
                        // unbinding when a late response arrives, so they are checked first.
                        if (null != smartRefresh) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }

                    }
                });
    }

    private void setData(List<GoodsBean> list, int totalPage) {
        // A null list is treated as empty so the adapter calls and the size check below still
        // work.
        if (null ==list){
            list = new ArrayList<>();
        }
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // With totalPage 3, page 2 keeps load-more on and page 3 turns it off; a totalPage of 0
        // turns it off on page 1.
        if (page < totalPage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view appears only when the first page is empty, not when a later page adds
        // nothing.
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }

}
