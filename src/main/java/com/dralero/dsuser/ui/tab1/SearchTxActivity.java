/*
 * Shows a two-column staggered grid of search results for the keyword and shop passed to start(),
 * paging through a remote list endpoint with pull-to-refresh and load-more. The filter fields
 * (price range, service status, sort field and direction) are shared state: each tab click or
 * popup confirmation clears the other groups, sets its own, and calls onRefresh. onRefresh resets
 * page to 1, posts non-empty search text to a second endpoint, and calls getList, which sends the
 * current filters and page. setData then replaces or appends the adapter data and enables
 * load-more against totalPage. A scroll listener sums dy to show a back-to-top button once the
 * list has moved past one screen height.
 */
package com.dralero.dsuser.ui.tab1;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.socks.library.KLog;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.TxProAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.GoodsListBean;
import com.dralero.dsuser.util.DisplayUtils;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.pop.PricePopwindow;
import com.dralero.dsuser.widget.pop.StatusPopwindow;

import java.util.ArrayList;
import java.util.List;

public class SearchTxActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tt_edit)
    EditText ttEdit;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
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
    @BindView(R.id.line)
    View line;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    private TxProAdapter mAdapter;
    private PricePopwindow pricePopwindow;
    private StatusPopwindow statusPopwindow;
    /**
     * Empty strings are sent as-is by getList when a filter is inactive; because every selection
     * clears the other groups, at most one of price range, status or sort is non-empty at a time.
     */
    private String minPrice = "";
    private String maxPrice = "";
    private String sortFiled = "";
    private String sort = "";
    private String serviceStatus = "";
    private String shopId = "";
    /**
     * One-based page index: onRefresh resets it to 1, onLoadMore increments it before requesting,
     * onError rolls back that increment, and setData reads it to choose replace or append.
     */
    private int page = 1;
    // 滚动距离
    private int mScrollHeight = 0;
    // 屏幕高度
    private int mScreenHeight = 0;

    /**
     * The key pre-fills the search box and shopId scopes every list request; both are read back in
     * initData.
     */
    public static void start(Context context, String key, String shopId) {
        Intent intent = new Intent(context, SearchTxActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ttEdit.setText(getIntent().getStringExtra("key"));
        mScreenHeight = DisplayUtils.getDisplayHeight(mContext);
        shopId = getIntent().getStringExtra("shopId");
        // View.setPadding takes raw pixels, so these gaps are not scaled by screen density.
        recyclerView.setPadding(20, 10, 20, 10);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new TxProAdapter();
        recyclerView.setAdapter(mAdapter);
        tv0.setSelected(true);
        // The first load runs after tv0 is marked selected and while every filter field still
        // holds its empty default, so it fetches the unfiltered list.
        onRefresh(smartRefresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_tx;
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
                // dy is negative when scrolling up, so the sum tracks the net offset; with a 1920
                // px screen, scrolling down 2000 shows the button and then scrolling up 200 (net
                // 1800) hides it again.
                mScrollHeight += dy;
                if (mScrollHeight > mScreenHeight) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * tv2 and tv3 take no clicks themselves; their containers fm2 and fm3 open the price and
     * status popups and mark them selected.
     */
    @OnClick({R.id.tt_finish, R.id.tt_tv_r, R.id.fm2, R.id.fm3, R.id.iv_top, R.id.tv0, R.id.tv1, R.id.tv5})
    public void onViewClicked(View view) {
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
                // Sorts by servicesTimes, highest first, with price and status filters cleared.
                sortFiled = "servicesTimes";
                sort = "desc";
                onRefresh(smartRefresh);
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
                // Sorts by distance, nearest first, with the other filters cleared.
                sortFiled = "distance";
                sort = "asc";
                onRefresh(smartRefresh);
                break;
            case R.id.fm2:
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(true);
                tv3.setSelected(false);
                tv5.setSelected(false);
                // The popup is built once and reused; its callback is the only place the price
                // range is set, and it also clears status and sort before reloading.
                if (pricePopwindow == null) {
                    pricePopwindow = new PricePopwindow(mContext, new PricePopwindow.OnSureClickListener() {
                        @Override
                        public void onSure(String from, String to) {
                            minPrice = from;
                            maxPrice = to;
                            serviceStatus = "";
                            sortFiled = "";
                            sort = "";
                            onRefresh(smartRefresh);
                        }
                    });
                }
                //得到当前view在屏幕内的坐标
                int[] location = new int[2];
                line.getLocationOnScreen(location);
                int h = DisplayUtils.getDisplayHeight(mContext);
                int offsetY = location[1];
                KLog.e("tag", "h:" + h + " offsetY:" + offsetY);
                KLog.e(llRoot.getHeight());
                //是否显示虚拟导航条情况下的高度矫正
                int popHeight = h - offsetY;
                if (llRoot.getHeight() > DisplayUtils.getDisplayHeight(this)) {
                    popHeight += DisplayUtils.getNavigationBarHeight(this);
                }

                // The popup is anchored to the divider at its on-screen y, so it opens directly
                // under the filter bar.
                pricePopwindow.show(line, location[1], popHeight);
                break;
            case R.id.fm3:
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);
                tv5.setSelected(false);
                // Built once like the price popup; its callback sets only serviceStatus and clears
                // the price and sort fields.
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
                //得到当前view在屏幕内的坐标
                int[] location2 = new int[2];
                line.getLocationOnScreen(location2);
                int h2 = DisplayUtils.getDisplayHeight(mContext);
                int offsetY2 = location2[1];
                KLog.e("tag", "h:" + h2 + " offsetY:" + offsetY2);
                KLog.e(llRoot.getHeight());
                //是否显示虚拟导航条情况下的高度矫正
                int popHeight2 = h2 - offsetY2;
                if (llRoot.getHeight() > DisplayUtils.getDisplayHeight(this)) {
                    popHeight2 += DisplayUtils.getNavigationBarHeight(this);
                }

                statusPopwindow.show(line, location2[1], popHeight2);
                break;
            case R.id.tt_tv_r:
                // Reruns the search with whatever text is in the box, keeping the current filters.
                onRefresh(smartRefresh);
                break;
            case R.id.tt_finish:
                finish();
                break;
            case R.id.iv_top:
                // 置顶
                recyclerView.scrollToPosition(0);
                // The listener only ever adds deltas, so the counter is zeroed here to match the
                // jump back to the top.
                mScrollHeight = 0;
                break;

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; if the request fails, onError steps it back so
        // the next load-more asks for the same page again.
        page++;
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Also called directly from initData and the click handlers with smartRefresh as the
        // argument; the argument itself is not read.
        page = 1;
        ViewUtils.closeKeyboard(mContext);
        // Each non-empty query is posted to the search endpoint as a separate request whose
        // response is ignored; the list request below goes out regardless.
        if (!TextUtils.isEmpty(ttEdit.getText().toString())) {
            OkGo.<String>post("http://203.0.113.10:8080/dssc/action/CustomerSearchAction/add")
                    .tag(this)
                    .params("content", ttEdit.getText().toString())
                    .params("type", 1)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                        }
                    });
        }
        getList();
    }

    private void getList() {
        // Every filter field is sent on every page, so load-more pages keep the same filters as
        // the page-1 request that preceded them.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ServiceAction/getList")
                .tag(this)
                .params("page", page)
                .params("minPrice", minPrice)
                .params("maxPrice", maxPrice)
                .params("searchName", ttEdit.getText().toString())
                .params("sortFiled", sortFiled)
                .params("sort", sort)
                .params("shopId", shopId)
                .params("serviceStatus", serviceStatus)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        // Only a parsed body with code "0" reaches setData; anything else leaves
                        // the list unchanged, and onFinish still stops the spinners.
                        if (bean != null && bean.getC().equals("0")) {
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Page 1 is never decremented, so a failed refresh leaves page at 1.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Example: with totalPage 3, pages 1 and 2 keep load-more enabled and page 3 disables it;
     * totalPage 0 disables it on the first page.
     */
    private void setData(List<GoodsBean> list, int totalPage) {
        if (null == list) {
            // A null list is treated as empty, so the size check below holds.
            list = new ArrayList<>();
        }
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        if (page < totalPage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only when the first page has no items; an empty later page just
        // adds nothing.
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }

}
