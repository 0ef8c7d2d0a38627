/*
 * Shows a shop's goods in two grids: a category tab row whose selection drives a preview of at
 * most four goods in the first grid, and a paged scene-promotion list (type 0) in the second grid,
 * driven by pull-to-refresh and load-more. initData reads the shop id from the arguments, sets up
 * both grids, requests the categories once and then triggers a refresh. The category reply makes
 * the first category current in id1 and loads its goods. The fields id1, name and page are shared
 * between the network callbacks and the click and refresh handlers, and the "more" frame opens the
 * full list for the current category.
 */
package com.dralero.dsuser.ui.dp;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.ProAdapter;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.CateListBean;
import com.dralero.dsuser.bean.CateOneBean;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.GoodsListBean;
import com.dralero.dsuser.ui.tab1.DpProListActivity;
import com.dralero.dsuser.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class DpProFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    ProAdapter mAdapter1;
    ProAdapter mAdapter2;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.fm_more)
    FrameLayout fmMore;
    /**
     * Filled by the category reply; tab positions index straight into it, so the tab order and
     * this list must stay in step.
     */
    private List<CateOneBean> cate1List;
    /**
     * Read from the fragment arguments under the key "id" and sent with the category and goods
     * requests.
     */
    String shopId = "";
    /**
     * Id of the current first-level category; sent as firstTypeId and compared in getProList to
     * drop stale replies.
     */
    String id1 = "";
    /**
     * Current page of the promotion list: 1 on refresh, raised on load-more, rolled back when that
     * page fails.
     */
    int page = 1;
    /**
     * Name of the category last passed to onTabSelected, handed to the full-list screen; it stays
     * null until that handler runs.
     */
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_dp_pro;
    }

    @Override
    protected void initData() {
        shopId = mBundle.getString("id");
        // Both lists are taken out of focus and nested scrolling, leaving scrolling to the
        // enclosing layout.
        recyclerView1.setFocusable(false);
        recyclerView2.setFocusable(false);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter1 = new ProAdapter();
        mAdapter2 = new ProAdapter();
        recyclerView1.setAdapter(mAdapter1);
        recyclerView2.setAdapter(mAdapter2);
        // The category request goes out before the refresh, so the refresh's goods request is sent
        // with id1 still empty. If the category reply lands first and changes id1, that earlier
        // goods reply fails the id check and is dropped.
        initTabLayout();
        onRefresh(smartRefresh);
    }

    private void initTabLayout() {
        // Clears any existing tabs before they are rebuilt from the server list.
        tabLayout.removeAllTabs();
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsFirstTypeAction/getList")
                .tag(this)
                .params("shopId", shopId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                            // A code of "0" marks success; any other code leaves the tab row
                            // empty.
                            if (bean != null && bean.getC().equals("0")) {
                                cate1List = bean.getD().getList();
                                if (bean.getD().getList().size() > 0) {
                                    for (int i = 0; i < cate1List.size(); i++) {
                                        tabLayout.addTab(tabLayout.newTab()
                                                .setText(cate1List.get(i).getName()));
                                    }
                                    // The first category becomes the default and its goods are
                                    // loaded right away.
                                    id1 = cate1List.get(0).getId();
                                    getProList();
                                } else {
                                    // With no categories the "more" frame is hidden and the
                                    // preview grid shows the empty view.
                                    fmMore.setVisibility(View.GONE);
                                    mAdapter1.setEmptyView(createEmptyView());
                                }
                            }
                        }
                    }
                });

        // Maps the tab position back into cate1List to update name and id1, then reloads the
        // preview. Unselect and reselect do nothing, so tapping the current tab does not reload.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                name = cate1List.get(tab.getPosition()).getName();
                id1 = cate1List.get(tab.getPosition()).getId();
                getProList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getProList() {
        // id1 is captured at send time, and the reply is applied only if the category has not
        // changed since. Example: tab A is sent, the user picks B, and A's reply arrives with
        // reqId1 A ≠ id1 B, so it is ignored.
        final String reqId1 = id1;
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsAction/getList")
                .tag(this)
                .params("page", 1)
                .params("firstTypeId", id1)
                .params("shopId", shopId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // fmMore is null once the bindings are cleared, so a reply arriving after
                        // the view is gone touches nothing.
                        if (fmMore == null || !TextUtils.equals(reqId1, id1)) return;
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            mAdapter1.setNewData(bean.getD().getList());
                            // Only the first four goods are previewed; the "more" button opens the full list
                            if (bean.getD().getList().size() > 4) {
                                // Example: 7 goods show items 0–3 with the frame visible; 3 goods
                                // show all three with the frame hidden.
                                mAdapter1.setNewData(bean.getD().getList().subList(0, 4));
                                fmMore.setVisibility(View.VISIBLE);
                            } else {
                                fmMore.setVisibility(View.GONE);
                                mAdapter1.setNewData(bean.getD().getList());
                            }
                            // An empty reply also installs the empty view; with 0 items the branch
                            // above has already hidden the frame.
                            if (bean.getD().getList().size() == 0) {
                                mAdapter1.setEmptyView(createEmptyView());
                            }
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @OnClick(R.id.fm_more)
    public void onViewClicked() {
        // Opens the full goods list for the current category name, id1 and shop.
        DpProListActivity.start(mContext, name, id1, shopId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more pages only the promotion list; the goods preview is untouched.
        page++;
        getLsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh resets paging and reloads both the preview and the first promotion page.
        page = 1;
        getProList();
        getLsList();
    }

    private void getLsList() {
        // Requests promotion page `page` with type 0; the reply is merged into the second grid by
        // setData.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ScenePromotionAction/getSceneList")
                .tag(this)
                .params("page", page)
                .params("type", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        // smartRefresh is null after unbind, so a late reply is dropped.
                        if (bean != null && smartRefresh != null) {
                            setData(bean.getD().getList(),bean.getD().getTotalPage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the increment from onLoadMore so the next load-more retries the
                        // same page; page never drops below 1.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error and ends whichever indicator is active.
                        super.onFinish();
                        if (smartRefresh!=null){
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Page 1 replaces the grid contents and later pages append. Load-more stays enabled while page
     * < totalPage; for example, with totalPage 3, pages 1 and 2 keep it on and page 3 turns it
     * off. A null list is treated as empty.
     */
    private void setData(List<GoodsBean> list,int totalPage){
        if (list==null) list = new ArrayList<>();
        if (page==1){
            mAdapter2.setNewData(list);
        }else {
            mAdapter2.addData(list);
        }
        if (page < totalPage){
            mAdapter2.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        }else {
            mAdapter2.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only for the first page, so an empty later page keeps the items
        // already shown.
        if (list.size() == 0  && page == 1) {
            mAdapter2.setEmptyView(createEmptyView());
        }
    }
}
