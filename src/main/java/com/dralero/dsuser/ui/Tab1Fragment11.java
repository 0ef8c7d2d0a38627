/*
 * Shows a paged two-column staggered grid of promoted items from the scene list request with type
 * 1. page tracks the last page requested: each resume resets it to 1 and reloads, load-more
 * advances it, and setData replaces or appends rows depending on it. Pull-to-refresh is switched
 * off, so the list restarts only on resume.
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
import com.dralero.dsuser.adapter.TxProAdapter;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.GoodsListBean;
import com.dralero.dsuser.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯推广，Tab1Fragment12 的通讯版
 */
public class Tab1Fragment11 extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private TxProAdapter mAdapter;
    /**
     * 1-based. It is advanced before a load-more request and stepped back on error, so the next
     * load-more retries the same page.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.include_refresh_recy;
    }

    @Override
    protected void initData() {
        // These padding values are raw pixels.
        recyclerView.setPadding(20, 10, 20, 10);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new TxProAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so coming back to this page always reloads
        // page 1.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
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
                .params("type", 1)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the load-more increment after a network failure; page 1 is never
                        // lowered.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Both indicators are stopped whatever kind of request this was; the null
                        // check covers a view that went away before the reply.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    private void setData(List<GoodsBean> rows, int totalPage) {
        List<GoodsBean> data = rows == null ? new ArrayList<>() : rows;
        if (page == 1) {
            // Page 1 replaces all rows and later pages append, with a null list treated as empty.
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // Load-more stays on while pages remain: with totalPage 3, page 2 keeps it enabled and
        // page 3 turns it off.
        mAdapter.setEnableLoadMore(page < totalPage);
        smartRefresh.setEnableLoadMore(page < totalPage);
        if (data.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }
}
