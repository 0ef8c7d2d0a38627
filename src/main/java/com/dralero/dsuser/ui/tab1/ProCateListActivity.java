/*
 * Shows a two-column staggered grid of goods for one second-level category, with third-level
 * categories as tabs and a sort and filter bar above the list. The start helper passes a title and
 * two category ids; initData reads them, sets up the grid, then requests the third-level
 * categories, whose names become tabs. Selecting a tab stores that category's id and, through
 * setSelect, resets the bar to default ordering and reloads page one. Sort field, direction, price
 * range and page number are shared fields that each list request reads, and a request counter lets
 * only the latest request's reply change the page count.
 */
package com.dralero.dsuser.ui.tab1;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dralero.dsuser.adapter.ProAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.CateListBean;
import com.dralero.dsuser.bean.CateOneBean;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.GoodsListBean;
import com.dralero.dsuser.bean.event.NetEvent;
import com.dralero.dsuser.util.DisplayUtils;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.pop.HomeTabPopwindow;
import com.dralero.dsuser.widget.pop.PricePopwindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the refresh and load-more listener, so pulling down runs onRefresh and reaching the end
 * runs onLoadMore.
 */
public class ProCateListActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_net)
    ImageView ivNet;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Running total of vertical scroll in pixels, summed from each onScrolled delta; it is reset
     * only when the back-to-top button is used.
     */
    private int mScrollHeight = 0;
    private int screenHeight = 0;
    private ProAdapter mAdapter;
    private HomeTabPopwindow tabPopwindow;
    /**
     * Third-level categories in the order their tabs were added, so tab position i maps to element
     * i.
     */
    private List<CateOneBean> cateList;
    private PricePopwindow pricePopwindow;

    /**
     * Builds the intent with the screen title and the first- and second-level category ids; id2
     * also serves as the parent id for the tab request.
     */
    public static void start(Context context, String title, String id1, String id2) {
        Intent intent = new Intent(context, ProCateListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id1", id1);
        intent.putExtra("id2", id2);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_cate_list;
    }

    @Override
    protected void initData() {
        // Cached for the back-to-top threshold in the scroll listener.
        screenHeight = DisplayUtils.getDisplayHeight(mContext);
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText(getIntent().getStringExtra("title"));
        id1 = getIntent().getStringExtra("id1");
        id2 = getIntent().getStringExtra("id2");
        recyclerView.setPadding(20, 10, 20, 10);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ProAdapter();
        recyclerView.setAdapter(mAdapter);
        // initData itself makes no goods request; the first one comes from selecting a category
        // tab.
        initCate();
    }

    private void initCate() {
        // Clears earlier tabs so a repeated call does not append duplicates.
        tabLayout.removeAllTabs();
        OkGo.<String>get("http://203.0.113.10:8080/dssc/action/GoodsThirdTypeAction/getListByPid")
                .tag(this)
                .params("pid", id2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            CateListBean listBean = JsonUtils.parseByGson(response.body(), CateListBean.class);
                            // A code of "0" counts as success; any other code leaves the tabs and
                            // empty layout untouched.
                            if (listBean != null && listBean.getC().equals("0")) {
                                cateList = listBean.getD().getList();
                                // With no categories the empty layout is shown and no tab is
                                // selected, so no goods request follows.
                                if (listBean.getD().getList().size() > 0) {
                                    llEmpty.setVisibility(View.GONE);
                                    for (int i = 0; i < cateList.size(); i++) {
                                        tabLayout.addTab(tabLayout.newTab().setText(cateList.get(i).getName()));
                                    }
                                    // Selecting the first tab lets the tab listener set id3 and
                                    // load page one.
                                    tabLayout.getTabAt(0).select();
                                } else {
                                    llEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position indexes cateList, which was filled in the same order as the tabs.
                id3 = cateList.get(tab.getPosition()).getId();
                // Switching category resets to default ordering: tv0 selected, no sort field or
                // direction, both arrows neutral, then setSelect reloads page one. The price range
                // is kept.
                setSelect(true, false, false,
                        "", "", R.mipmap.price_m,
                        R.mipmap.price_m);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive scrolling down and negative scrolling up, so the sum tracks
                // distance from the top; with a 1920 px screen the button appears once more than
                // 1920 px has been scrolled down.
                mScrollHeight += dy;
                if (mScrollHeight > screenHeight) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
    }

    String id1;
    String id2;
    String id3;

    @OnClick({R.id.tv0, R.id.fm1, R.id.fm2, R.id.fm3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv0:
                // Already on default ordering, so there is nothing to reload.
                if (tv0.isSelected()) return;
                // Default ordering also drops any price range set through the price popup.
                minPrice = "";
                maxPrice = "";
                setSelect(true, false, false,
                        "", "", R.mipmap.price_m,
                        R.mipmap.price_m);
                break;
            case R.id.fm1:
                // Sales sort toggles direction from the shared sort field: when it is "asc" the
                // next is "desc", otherwise "asc". From the default empty sort, the first tap
                // gives asc with the up arrow, the second desc with the down arrow.
                setSelect(false, true, false,
                        "saleTimes", sort.equals("asc") ? "desc" : "asc",
                        sort.equals("asc") ? R.mipmap.price_down : R.mipmap.price_up,
                        R.mipmap.price_m);
                break;
            case R.id.fm2:
                // Same toggle for price on the minPrice field; because sort is shared, going from
                // sales asc to price gives price desc.
                setSelect(false, false, true,
                        "minPrice", sort.equals("asc") ? "desc" : "asc",
                        R.mipmap.price_m,
                        sort.equals("asc") ? R.mipmap.price_down : R.mipmap.price_up);
                break;
            case R.id.fm3:
                // Opening the price filter highlights tv3 and clears sorting, but the list reloads
                // only when the popup is confirmed.
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);
                ViewUtils.seDrawableRight(mContext, tv1, R.mipmap.price_m);
                ViewUtils.seDrawableRight(mContext, tv2, R.mipmap.price_m);
                sortFiled = "";
                sort = "";
                // The popup is built once and reused; its confirm stores the range, clears sorting
                // again and reloads page one.
                if (pricePopwindow == null) {
                    pricePopwindow = new PricePopwindow(mContext, new PricePopwindow.OnSureClickListener() {
                        @Override
                        public void onSure(String minPrice, String maxPrice) {
                            ProCateListActivity.this.minPrice = minPrice;
                            ProCateListActivity.this.maxPrice = maxPrice;
                            sortFiled = "";
                            sort = "";
                            onRefresh(smartRefresh);
                        }
                    });
                }
                // The popup is placed at the divider's on-screen top and sized to reach the bottom
                // of the display: display height 1920 with the divider at y 400 gives 1520. When
                // the root layout is taller than the display height, the navigation bar height is
                // added.
                int[] location = new int[2];
                line.getLocationOnScreen(location);
                int h = DisplayUtils.getDisplayHeight(mContext);
                int offsetY = location[1];
                KLog.e("tag", "h:" + h + " offsetY:" + offsetY);
                int height = 0;
                KLog.e(llRoot.getHeight());
                if (llRoot.getHeight() > DisplayUtils.getDisplayHeight(mContext)) {
                    height = h - offsetY + DisplayUtils.getNavigationBarHeight(mContext);
                } else {
                    height = h - offsetY;
                }
                pricePopwindow.show(line, location[1], height);
                break;
        }
    }

    /**
     * Single place that sets the bar highlights, sort state and arrow icons, then reloads from
     * page one; tv3 is always deselected here.
     */
    private void setSelect(boolean tv0Select,
                           boolean tv1Select,
                           boolean tv2Select,
                           String sortField, String _sort,
                           int tv1DrawRes, int tv2DrawRes) {
        tv0.setSelected(tv0Select);
        tv1.setSelected(tv1Select);
        tv2.setSelected(tv2Select);
        tv3.setSelected(false);
        sortFiled = sortField;
        sort = _sort;
        ViewUtils.seDrawableRight(mContext, tv1, tv1DrawRes);
        ViewUtils.seDrawableRight(mContext, tv2, tv2DrawRes);
        onRefresh(smartRefresh);
    }

    @OnClick({R.id.iv_net, R.id.iv_top, R.id.tt_finish, R.id.iv_sx})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.iv_net:
                // Posts NetEvent on the default bus before closing the screen.
                EventBus.getDefault().post(new NetEvent());
                finish();
                break;
            case R.id.iv_top:
                recyclerView.scrollToPosition(0);
                // Restarts the scroll sum so the back-to-top threshold counts from the top again.
                mScrollHeight = 0;
                break;
            case R.id.tt_finish:
                finish();
                break;
            case R.id.iv_sx:
                // cateList stays null until the category request has succeeded
                if (cateList != null && cateList.size() > 0) {
                    // Built once from the current cateList; picking an entry selects that tab,
                    // which runs the tab listener.
                    if (tabPopwindow == null) {
                        tabPopwindow = new HomeTabPopwindow(mContext, cateList, new HomeTabPopwindow.OnSureClickListener() {
                            @Override
                            public void onSure(int position) {
                                tabLayout.getTabAt(position).select();
                            }
                        });
                    }
                    int[] location = new int[2];
                    line.getLocationOnScreen(location);
                    int h = DisplayUtils.getDisplayHeight(mContext);
                    int offsetY = location[1];
                    int height = 0;
                    if (llRoot.getHeight() > DisplayUtils.getDisplayHeight(mContext)) {
                        height = h - offsetY + DisplayUtils.getNavigationBarHeight(mContext);
                    } else {
                        height = h - offsetY;
                    }
                    tabPopwindow.show(line, location[1], height);
                }
                break;
        }
    }

    /**
     * Sort field name sent as sortFiled: "saleTimes", "minPrice", or empty for default order.
     */
    private String sortFiled = "";
    /**
     * Direction "asc", "desc", or empty.
     */
    private String sort = "";
    /**
     * Price range from the popup, empty when unset.
     */
    private String minPrice = "";
    private String maxPrice = "";

    /**
     * Page being requested, counted from 1.
     */
    int page = 1;

    /**
     * Incremented by every getList call; a reply whose captured id differs belongs to an older
     * request.
     */
    private int listRequestId = 0;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from page one, so setData replaces the list rather than
        // appending.
        page = 1;
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request and stepped back if it fails, so a failed
        // load-more retries the same page.
        page++;
        getList();
    }

    private void getList() {
        // Captured so the callbacks can tell whether a newer request has started since.
        final int requestId = ++listRequestId;
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsAction/getList")
                .tag(this)
                .params("page", page)
                .params("limit", 30)
                .params("firstTypeId", id1)
                .params("secondTypeId", id2)
                .params("thirdTypeId", id3)
                .params("sortFiled", sortFiled)
                .params("sort", sort)
                .params("minPrice", minPrice)
                .params("maxPrice", maxPrice)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Drops stale replies, and replies arriving after unbinding has nulled the
                        // views.
                        if (requestId != listRequestId || smartRefresh == null) return;
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        } else if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only the latest request rolls back the page, so an old failure cannot
                        // shift the page of a newer request.
                        if (requestId == listRequestId && page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success and after error, so both spinners
                        // always stop.
                        if (smartRefresh != null) {
                            // Stale replies also reach this point and stop any spinner.
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    private void setData(List<GoodsBean> list, int total) {
        // A null list is treated as empty.
        if (null == list) list = new ArrayList<>();
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Load-more stays on only while pages remain: with total 3, page 2 enables it and page 3
        // disables it.
        if (page < total) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only for a first page with no items; an empty later page leaves
        // the current list as it is.
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }
}
