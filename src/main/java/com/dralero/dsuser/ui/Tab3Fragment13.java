/*
 * Shows the good-review ranking as a paged two-column staggered grid, requesting the rank list
 * with type 1 and rankType 3 and reading its serviceList. The first page loads once when the view
 * is set up, pull-to-refresh reloads page 1, and load-more fetches the next page. setData replaces
 * rows for page 1 and appends them for later pages.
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
import com.dralero.dsuser.bean.RankListBean;
import com.dralero.dsuser.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/*通讯-好评榜*/
public class Tab3Fragment13 extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TxProAdapter mAdapter;
    /**
     * 1-based index of the last page requested, raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page = 1;

    @Override
    protected void initData() {
        recyclerView.setPadding(20, 10, 20, 10);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new TxProAdapter();
        recyclerView.setAdapter(mAdapter);
        // Loads page 1 directly once the adapter exists; unlike Tab1Fragment11, it does not reload
        // on resume.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        // One listener handles both gestures, so pull-to-refresh and load-more are both on unless
        // setData turns load-more off.
        smartRefresh.setOnRefreshLoadMoreListener(this);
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
                .params("rankType", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RankListBean bean = JsonUtils.parseByGson(response.body(), RankListBean.class);
                        if (null != bean && bean.getC().equals("0")) {
                            setData(bean.getD().getServiceList(), bean.getD().getTotalPage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only load-more pages are rolled back; a failed page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops whichever indicator is running; the null check skips views that
                        // were cleared before the reply arrived.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    private void setData(List<GoodsBean> datas, int totalPage) {
        if (null == datas) {
            datas = new ArrayList<>();
        }
        if (page == 1) {
            mAdapter.setNewData(datas);
        } else {
            mAdapter.addData(datas);
        }
        // Load-more is enabled only while page < totalPage, so at page 4 of 4 it switches off.
        mAdapter.setEnableLoadMore(page < totalPage);
        smartRefresh.setEnableLoadMore(page < totalPage);
        // The empty view is set only when the first page comes back with no rows.
        if (0 == datas.size() && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab3_inner;
    }
}
