/*
 * Shows a two-column staggered grid of goods loaded page by page from a scene-promotion list
 * request with type 0. Pull-down refresh is turned off, so only the load-more gesture drives
 * paging, while onResume and refresh() reset to page 1 and reload. The shared page counter is
 * raised before a load-more request and lowered again on a network error. setData reads it to
 * choose between replacing and appending rows and to decide whether more pages remain. onFinish
 * always stops both refresh indicators.
 */
package com.dralero.dsuser.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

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
import com.dralero.dsuser.bean.GoodsListBean;
import com.dralero.dsuser.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class Tab1Fragment12 extends BaseFragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private ProAdapter mAdapter;
    /**
     * 1-based page sent with each request; reset to 1 by onRefresh and refresh(), raised by
     * onLoadMore, lowered by onError but never below 1.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.include_refresh_recy;
    }

    @Override
    protected void initData() {
        // Padding values are raw pixels, not dp.
        recyclerView.setPadding(20, 10, 20, 10);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ProAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so pages appended earlier are replaced when the user
        // returns.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        // With pull-down refresh off, onRefresh is reached only from onResume.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    private void getList() {
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ScenePromotionAction/getSceneList")
                .tag(this)
                .params("type",0)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        // The null check skips results that arrive after unbind has cleared the
                        // views; only result code "0" counts as success.
                        if (smartRefresh != null && bean != null && bean.getC().equals("0")) {
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // One callback serves both gestures, so both indicators are finished
                        // whichever one started the request.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    private void setData(List<GoodsBean> rows, int totalPage) {
        List<GoodsBean> data = null;
        // A null list is treated as an empty page so the calls below never see null.
        if (rows == null) {
            data = new ArrayList<>();
        } else {
            data = rows;
        }
        // Page 1 replaces the adapter contents; any later page is appended.
        if (page == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // With totalPage 3, page 2 keeps load-more on and page 3 turns it off; totalPage 0 on page
        // 1 also turns it off.
        if (page < totalPage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty placeholder is shown only when the first page is empty, not when a later page
        // adds nothing.
        if (data.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }

    /**
     * Public reload entry point; it does what onRefresh does without needing a layout argument.
     */
    public void refresh() {
        page = 1;
        getList();
    }
}
