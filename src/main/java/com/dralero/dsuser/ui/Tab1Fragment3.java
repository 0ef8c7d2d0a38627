/*
 * Shows a paged two-column list of service items for one first-level type id taken from the
 * fragment's arguments, with tabs for its second-level types, filter and sort controls, and a
 * banner image. initData loads the banner and the tab list; once tabs arrive, the first tab's id
 * is chosen and onRefresh loads page 1. Every tab change and filter control rewrites the shared
 * filter fields (price range, status, sort field and order) and calls onRefresh, so getList sends
 * whatever combination those fields hold at call time. getList remembers which page each request
 * asked for and drops replies whose page no longer matches, and setData either replaces or appends
 * adapter data depending on that page.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.socks.library.KLog;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.TxProAdapter;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.CateListBean;
import com.dralero.dsuser.bean.CateOneBean;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.GoodsListBean;
import com.dralero.dsuser.bean.PicListBean;
import com.dralero.dsuser.ui.pro.ProDetailActivity;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.dralero.dsuser.util.DisplayUtils;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.My2TopScrollView;
import com.dralero.dsuser.widget.pop.PricePopwindow;
import com.dralero.dsuser.widget.pop.StatusPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务
 */
public class Tab1Fragment3 extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView)
    My2TopScrollView scrollView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * Anchor for both popups: its on-screen y decides where the price and status popups open and
     * how tall they may be.
     */
    @BindView(R.id.line)
    View line;
    /**
     * 1-based page of the list. onRefresh resets it to 1, onLoadMore raises it before requesting,
     * and onError steps it back when a load-more fails.
     */
    private int page = 1;
    private TxProAdapter mAdapter;
    private PricePopwindow pricePopwindow;
    private StatusPopwindow statusPopwindow;
    /**
     * An empty string means the filter is not set. Every action that sets a price range, a status
     * or a sort clears the other two, so at most one of these kinds is in effect at a time.
     */
    private String minPrice = "";
    private String maxPrice = "";
    private String sortFiled = "";
    private String sort = "";
    private String serviceStatus = "";
    /**
     * Set only when the banner reply has getC() equal to "0" and a non-empty list; it stays null
     * otherwise, which makes a banner click do nothing.
     */
    private PicListBean.ListBean ggBean;
    /**
     * Filled by initTabLayout. Tabs are added in list order, so a tab's position is also its index
     * here.
     */
    private List<CateOneBean> cateList;
    private String firstTypeId = "";
    private String secondTypeId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab13;
    }

    @Override
    protected void initData() {
        // The same id is sent as pid for the tab list and as firstTypeId for every list request.
        firstTypeId=mBundle.getString("id");
        recyclerView.setPadding(20, 10, 20, 10);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new TxProAdapter();
        recyclerView.setAdapter(mAdapter);
        // tv0 starts highlighted, matching the initially empty filter and sort fields.
        tv0.setSelected(true);
        initTabLayout();
        // Banner request. Only the first entry of the returned list is shown and kept for clicks;
        // the local home_gg image is used when the list is empty or getC() is not "0".
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/BoothPromotionAction/getBoothImg")
                .tag(this)
                .params("imgType", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PicListBean bean = JsonUtils.parseByGson(response.body(), PicListBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            if (bean.getD().getList().size() > 0) {
                                ViewUtils.loadImage(mContext, bean.getD().getList().get(0).getImgUrl(), ivGg);
                                ggBean = bean.getD().getList().get(0);
                            } else {
                                ivGg.setImageResource(R.mipmap.home_gg);
                            }
                        } else {
                            ivGg.setImageResource(R.mipmap.home_gg);
                        }
                    }
                });
    }

    /**
     * Requests the second-level types for firstTypeId and builds one tab per entry. The list
     * itself is only loaded after this reply arrives, because secondTypeId is needed for it.
     */
    private void initTabLayout() {
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/ServiceSecondTypeAction/getListByPid")
                .tag(this)
                .params("pid", firstTypeId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            CateListBean bean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                            if (bean != null && bean.getC().equals("0")) {
                                cateList = bean.getD().getList();
                                if (bean.getD().getList().size() > 0) {
                                    // One tab per entry, in list order, so tab i maps to
                                    // cateList.get(i).
                                    for (int i = 0; i < cateList.size(); i++) {
                                        tabLayout.addTab(tabLayout.newTab().setText(cateList.get(i).getName()));
                                    }
                                    // Defaults to the first type, then loads page 1 for it.
                                    secondTypeId = cateList.get(0).getId();
                                    onRefresh(smartRefresh);
                                    // The empty view follows whether any types came back. When
                                    // getC() is not "0", its visibility is left as it was.
                                    llEmpty.setVisibility(View.GONE);
                                } else {
                                    llEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
        // Registered right away, before the tab request returns, so it already sees the tabs added
        // in the reply.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching type drops every filter and sort, highlights tv0 again, and reloads
                // from page 1 for the new secondTypeId.
                secondTypeId = cateList.get(tab.getPosition()).getId();
                tv0.setSelected(true);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv5.setSelected(false);
                minPrice = "";
                maxPrice = "";
                serviceStatus = "";
                sortFiled = "";
                sort = "";
                onRefresh(smartRefresh);
            }

            // Nothing happens on unselect or reselect, so tapping the current tab does not reload.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh and load-more both go through this fragment's onRefresh and onLoadMore,
        // the same entry points used by the filter controls.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        scrollView.setImageViewOnClickGoToFirst(ivTop);
    }

    @OnClick({R.id.iv_gg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gg:
                // Only banners whose getIfDefault() is "N" react. Type "0" opens ProDetailActivity
                // with the goods id, type "1" opens TxDetailActivity with the service id, and any
                // other type is ignored.
                if (ggBean != null && ggBean.getIfDefault().equals("N")) {
                    switch (ggBean.getType()) {
                        case "0":
                            ProDetailActivity.start(mContext, ggBean.getGoodsId(), "", ggBean.getBoothPromotionId(), ggBean.getJumpType());
                            break;
                        case "1":
                            TxDetailActivity.start(mContext, ggBean.getServiceId(), "", ggBean.getBoothPromotionId(), ggBean.getJumpType());
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Each branch highlights exactly one of tv0, tv1, tv2, tv3 and tv5. fm2 and fm3 are the click
     * targets for the price and status controls, so their highlight shows on tv2 and tv3.
     */
    @OnClick({R.id.fm2, R.id.fm3, R.id.tv5, R.id.tv0, R.id.tv1})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.tv0:
                tv0.setSelected(true);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv5.setSelected(false);
                minPrice = "";
                maxPrice = "";
                serviceStatus = "";
                sortFiled = "";
                sort = "";
                onRefresh(smartRefresh);
                break;
            case R.id.tv1:
                tv0.setSelected(false);
                tv1.setSelected(true);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv5.setSelected(false);
                minPrice = "";
                maxPrice = "";
                serviceStatus = "";
                // Sorts by "servicesTimes" descending, with price and status cleared.
                sortFiled = "servicesTimes";
                sort = "desc";
                onRefresh(smartRefresh);
                break;
            case R.id.fm2:
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(true);
                tv3.setSelected(false);
                tv5.setSelected(false);
                // Built once and reused. The filter fields change only when its confirm callback
                // fires; opening and dismissing the popup moves only the highlight.
                if (pricePopwindow == null) {
                    pricePopwindow = new PricePopwindow(mContext, new PricePopwindow.OnSureClickListener() {
                        @Override
                        public void onSure(String minPrice1, String maxPrice1) {
                            minPrice = minPrice1;
                            maxPrice = maxPrice1;
                            serviceStatus = "";
                            sortFiled = "";
                            sort = "";
                            onRefresh(smartRefresh);
                        }
                    });
                }
                // dy is the space from the anchor line down to the bottom of the display. For
                // example, a display height of 1920 with the line at y 400 gives 1520; when llRoot
                // is taller than the display, the navigation bar height is added, for example 126,
                // giving 1646.
                int[] location5 = new int[2];
                line.getLocationOnScreen(location5);
                int h = DisplayUtils.getDisplayHeight(mContext);
                int dy = location5[1];
                KLog.e("tag", "h:" + h + " offsetY:" + dy);
                KLog.e(llRoot.getHeight());
                if (llRoot.getHeight() > DisplayUtils.getDisplayHeight(mContext)) {
                    dy = h - dy + DisplayUtils.getNavigationBarHeight(mContext);
                } else {
                    dy = h - dy;
                }
                // Passes the anchor view, its screen y and the computed dy.
                pricePopwindow.show(line, location5[1], dy);
                break;
            case R.id.fm3:
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);
                tv5.setSelected(false);
                // Same lazy creation and reuse as the price popup. Confirming sets only
                // serviceStatus and clears price and sort.
                if (statusPopwindow == null) {
                    statusPopwindow = new StatusPopwindow(mContext, new StatusPopwindow.OnSureClickListener() {
                        @Override
                        public void onSure(String status) {
                            minPrice = "";
                            maxPrice = "";
                            serviceStatus = status;
                            sortFiled = "";
                            sort = "";
                            onRefresh(smartRefresh);
                        }
                    });
                }
                // Same height computation as the price branch, anchored on the same line.
                int[] location6 = new int[2];
                line.getLocationOnScreen(location6);
                int h1 = DisplayUtils.getDisplayHeight(mContext);
                int dy1 = location6[1];
                if (llRoot.getHeight() > DisplayUtils.getDisplayHeight(mContext)) {
                    dy1 = h1 - dy1 + DisplayUtils.getNavigationBarHeight(mContext);
                } else {
                    dy1 = h1 - dy1;
                }
                statusPopwindow.show(line, location6[1], dy1);
                break;
            case R.id.tv5:
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv5.setSelected(true);
                minPrice = "";
                maxPrice = "";
                serviceStatus = "";
                // Sorts by "distance" ascending, with price and status cleared.
                sortFiled = "distance";
                sort = "asc";
                onRefresh(smartRefresh);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request so that getList sends the next page. onError
        // undoes this if that request fails.
        page = page + 1;
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Any reload starts again from page 1, which makes setData replace the adapter contents
        // instead of appending to them.
        page = 1;
        ViewUtils.closeKeyboard(mContext);
        getList();
    }

    private void getList() {
        // Captured so replies can be matched to the page current when they return. For example, if
        // a load-more for page 3 is in flight when a refresh resets page to 1, that reply has
        // reqPage 3 and is dropped.
        final int reqPage = page;
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/ServiceAction/getList")
                .tag(this)
                .params("page", page)
                .params("firstTypeId", firstTypeId)
                .params("secondTypeId", secondTypeId)
                .params("minPrice", minPrice)
                .params("maxPrice", maxPrice)
                .params("sortFiled", sortFiled)
                .params("sort", sort)
                .params("serviceStatus", serviceStatus)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (reqPage != page) {
                            return;
                        }
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        // Data reaches the adapter only when getC() is "0"; otherwise the list is
                        // left as it was.
                        if (bean != null && bean.getC().equals("0")) {
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls back only a failed load-more that is still current. For example,
                        // when page 4 fails, page becomes 3, so the next load-more asks for 4
                        // again; a failed page 1 leaves page at 1.
                        if (reqPage > 1 && reqPage == page) {
                            page = reqPage - 1;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * A null list counts as empty. Page 1 replaces the adapter data and later pages append to it.
     * Stale replies never reach this point, so page here equals the page that was requested.
     */
    private void setData(List<GoodsBean> list, int totalPage) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Load-more stays on while pages remain. For example, page 2 of 5 keeps it enabled; page 5
        // of 5, or a totalPage of 0, turns it off.
        if (page < totalPage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only when the first page is empty; an empty later page just ends
        // the list.
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }
}
