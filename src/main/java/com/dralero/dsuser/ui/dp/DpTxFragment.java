/*
 * Shows a shop's services in two grids: a preview of at most four services in the first grid and a
 * paged scene-promotion list (type 1) in the second. Pull-to-refresh and load-more act on the
 * outer layout. initData reads the shop id from the arguments, sets up the grids and triggers a
 * refresh, which reloads the preview and the first promotion page. Load-more advances only the
 * promotion list. The page field is shared by the refresh handlers and the promotion callbacks,
 * and the "more" frame opens a full list for the shop.
 */
package com.dralero.dsuser.ui.dp;

import android.view.View;
import android.widget.FrameLayout;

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
import com.dralero.dsuser.bean.GoodsListBean;
import com.dralero.dsuser.ui.tab1.TxListActivity;
import com.dralero.dsuser.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class DpTxFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    TxProAdapter mAdapter1;
    TxProAdapter mAdapter2;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.fm_more)
    FrameLayout fmMore;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Read from the fragment arguments under the key "id" and sent with the service request.
     */
    String shopId = "";
    /**
     * Current promotion page: reset to 1 on refresh, raised on load-more, rolled back when a page
     * fails.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_dp_tx;
    }

    @Override
    protected void initData() {
        shopId = mBundle.getString("id");
        recyclerView1.setFocusable(false);
        recyclerView2.setFocusable(false);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter1 = new TxProAdapter();
        mAdapter2 = new TxProAdapter();
        recyclerView1.setAdapter(mAdapter1);
        recyclerView2.setAdapter(mAdapter2);
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Always asks for page 1 of the shop's services, of which the preview shows at most the first
     * four.
     */
    private void getList() {
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ServiceAction/getList")
                .tag(this)
                .params("page", 1)
                .params("shopId", shopId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            // Only the first four services are previewed; the "more" button opens the full list
                            if (bean.getD().getList().size() > 4) {
                                mAdapter1.setNewData(bean.getD().getList().subList(0, 4));
                                // Skips the frame if the view bindings were cleared before the
                                // reply arrived.
                                if (fmMore != null) {
                                    fmMore.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // With four or fewer items every service is shown; this branch
                                // leaves the frame's visibility as it was.
                                mAdapter1.setNewData(bean.getD().getList());
                            }
                            // An empty reply installs the empty view in the preview grid.
                            if (bean.getD().getList().size() == 0) {
                                mAdapter1.setEmptyView(createEmptyView());
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more pages only the promotion list; the preview is untouched.
        page++;
        getLsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh resets paging and reloads both grids.
        page = 1;
        getList();
        getLsList();
    }

    private void getLsList() {
        // The same promotion request as the goods page, but with type 1.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ScenePromotionAction/getSceneList")
                .tag(this)
                .params("page", page)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        if (bean != null) {
                            setData(bean.getD().getList(),bean.getD().getTotalPage());
                        } else if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls back the load-more increment; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Ends both the refresh and load-more indicators whatever the outcome; the
                        // null check covers replies after unbind.
                        super.onFinish();
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }


    /**
     * Page 1 replaces the contents and later pages append, and load-more stays on while page <
     * totalPage. For example, page 2 of totalPage 2 switches it off. smartRefresh is null-checked
     * because this runs from a network callback.
     */
    private void setData(List<GoodsBean> list,int totalPage) {
        if (list == null) list = new ArrayList<>();
        if (page == 1) {
            mAdapter2.setNewData(list);
        } else {
            mAdapter2.addData(list);
        }
        if (page < totalPage) {
            mAdapter2.setEnableLoadMore(true);
            if (smartRefresh != null) {
                smartRefresh.setEnableLoadMore(true);
            }
        } else {
            mAdapter2.setEnableLoadMore(false);
            if (smartRefresh != null) {
                smartRefresh.setEnableLoadMore(false);
            }
        }
        // The empty view is used only for an empty first page.
        if (list.size() == 0 && page == 1) {
            mAdapter2.setEmptyView(createEmptyView());
        }
    }

    @OnClick(R.id.fm_more)
    public void onViewClicked() {
        // Opens the full list with empty name and id arguments, a fixed label and the shop id.
        TxListActivity.start(mContext, "", "", "通讯", shopId);
    }
}
