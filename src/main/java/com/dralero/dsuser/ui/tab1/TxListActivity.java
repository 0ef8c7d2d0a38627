/*
 * Lists services in a two-column staggered grid, filtered by the category ids and shop id from the
 * launching intent and by the sort or filter the user picks from a row of tabs. Each tab choice
 * rewrites the shared filter fields and calls onRefresh, which resets page to 1 and calls getList.
 * Load-more increments page and calls getList with the same fields. The price and status tabs open
 * popup windows whose confirm callbacks set their own field and refresh. Results pass through
 * setData, which replaces or appends depending on page, and a running scroll total toggles a
 * back-to-top image.
 */
package com.dralero.dsuser.ui.tab1;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class TxListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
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
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private int page = 1;
    private TxProAdapter mAdapter;
    /**
     * Request filters, where an empty string means unset. Each choice that triggers a refresh
     * clears the other filters before setting its own, so at most one is active at a time.
     * sortFiled is sent under exactly that parameter name.
     */
    private String minPrice = "", maxPrice = "", sortFiled = "", sort = "", serviceStatus = "";
    private String shopId = "", firstTypeId = "", secondTypeId = "";
    /**
     * Both popups are created on first use and then reused. The listener captured at creation
     * keeps writing to this activity's fields.
     */
    private PricePopwindow pricePopwindow;
    private StatusPopwindow statusPopwindow;
    /**
     * Running sum of scroll dy in pixels, reset only by the back-to-top click.
     */
    private int mScrollHeight = 0;
    private int mScreenHeight = 0;

    /**
     * id1 and id2 become the first and second type ids, and title is shown in ttContent.
     */
    public static void start(Context ctx, String id1, String id2, String title, String shopId) {
        Intent intent = new Intent(ctx, TxListActivity.class);
        intent.putExtra("id1", id1);
        intent.putExtra("id2", id2);
        intent.putExtra("title", title);
        intent.putExtra("shopId", shopId);
        ctx.startActivity(intent);
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText(getIntent().getStringExtra("title"));
        firstTypeId = getIntent().getStringExtra("id1");
        secondTypeId = getIntent().getStringExtra("id2");
        shopId = getIntent().getStringExtra("shopId");
        mScreenHeight = DisplayUtils.getDisplayHeight(mContext);
        recyclerView.setPadding(20, 10, 20, 10);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new TxProAdapter();
        recyclerView.setAdapter(mAdapter);

        // The default tab starts selected, matching the empty filter fields that tab stands for.
        tv0.setSelected(true);

        // Called directly so that page one loads as soon as the screen is set up.
        onRefresh(smartRefresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_list;
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with mScreenHeight 2340, ivTop appears once the net downward scroll
                // passes 2340 px and hides again when it drops back to that value or below.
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
     * tv2 and tv3 have no click handler of their own. Clicks on fm2 and fm3 handle those tabs and
     * highlight tv2 and tv3.
     */
    @OnClick({R.id.tt_finish, R.id.tv0, R.id.tv1, R.id.tv5, R.id.iv_top, R.id.fm2, R.id.fm3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;

            //综合
            case R.id.tv0:
                // Default ordering clears every filter, so the server receives only empty values.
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

            //销量
            case R.id.tv1:
                tv0.setSelected(false);
                tv1.setSelected(true);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv5.setSelected(false);
                minPrice = "";
                maxPrice = "";
                serviceStatus = "";
                // Orders by service count, highest first.
                sortFiled = "servicesTimes";
                sort = "desc";

                onRefresh(smartRefresh);
                break;

            //价格
            case R.id.fm2:
                tv0.setSelected(false);
                tv1.setSelected(false);
                // The tab is highlighted as soon as the popup opens. The filter fields change only
                // when onSure runs, so dismissing the popup keeps the previous results.
                tv2.setSelected(true);
                tv3.setSelected(false);
                tv5.setSelected(false);
                if (pricePopwindow == null) {
                    pricePopwindow = new PricePopwindow(mContext, new PricePopwindow.OnSureClickListener() {
                        @Override
                        public void onSure(String min, String max) {
                            minPrice = min;
                            maxPrice = max;
                            serviceStatus = "";
                            sortFiled = "";
                            sort = "";

                            onRefresh(smartRefresh);
                        }
                    });
                }
                // location[1] is the top of line on screen. The third argument to show is the
                // space from there to the bottom of the display; for example, a display height of
                // 1920 with line at y 400 gives 1520.
                int[] location = new int[2];
                line.getLocationOnScreen(location);
                int displayHeight = DisplayUtils.getDisplayHeight(mContext);
                int offsetY = location[1];
                KLog.e("tag", "h:" + displayHeight + " offsetY:" + offsetY);
                KLog.e(llRoot.getHeight());
                // When the root layout is taller than the reported display height, the navigation
                // bar height is added. With a 126 px bar, the example above becomes 1646.
                if (llRoot.getHeight() > DisplayUtils.getDisplayHeight(mContext)) {
                    pricePopwindow.show(line, location[1], displayHeight - offsetY + DisplayUtils.getNavigationBarHeight(mContext));
                } else {
                    pricePopwindow.show(line, location[1], displayHeight - offsetY);
                }
                break;


            //服务状态
            case R.id.fm3:
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);
                tv5.setSelected(false);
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
                // Uses the same placement as the price popup, measured from the same line view.
                int[] location1 = new int[2];
                line.getLocationOnScreen(location1);
                int displayHeight1 = DisplayUtils.getDisplayHeight(mContext);
                int offsetY1 = location1[1];
                if (llRoot.getHeight() > DisplayUtils.getDisplayHeight(mContext)) {
                    statusPopwindow.show(line, location1[1], displayHeight1 - offsetY1 + DisplayUtils.getNavigationBarHeight(mContext));
                } else {
                    statusPopwindow.show(line, location1[1], displayHeight1 - offsetY1);
                }

                break;

            //距离
            case R.id.tv5:
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(false);
                tv5.setSelected(true);
                minPrice = "";
                maxPrice = "";
                serviceStatus = "";
                // Orders by distance, nearest first.
                sortFiled = "distance";
                sort = "asc";

                onRefresh(smartRefresh);
                break;

            //返回顶部
            case R.id.iv_top:
                // A jump to the top reports no scroll distance, so the counter is reset here.
                recyclerView.scrollToPosition(0);
                mScrollHeight = 0;
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // The keyboard is closed before each refresh, including those started by tab clicks and
        // popup confirmations.
        ViewUtils.closeKeyboard(mContext);
        getList();
    }

    private void getList() {
        // Every filter field is sent with each request, empty or not, so load-more pages keep the
        // filters of the last refresh.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ServiceAction/getList")
                .tag(this)
                .params("page", page)
                .params("firstTypeId", firstTypeId)
                .params("secondTypeId", secondTypeId)
                .params("minPrice", minPrice)
                .params("maxPrice", maxPrice)
                .params("sortFiled", sortFiled)
                .params("sort", sort)
                .params("shopId", shopId)
                .params("serviceStatus", serviceStatus)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        // A failed parse, or any getC() value other than "0", counts as failure.
                        // Only a load-more rolls page back; a failed first page leaves the list as
                        // it was.
                        if (bean != null && bean.getC().equals("0")) {
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        } else if (page > 1) {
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
                        // smartRefresh is null once the binding is cleared, and the response may
                        // arrive after that. Both finish calls are made because either a refresh
                        // or a load-more may have started this request.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Example with totalPage 2: page 1 replaces the items and enables load-more, then page 2
     * appends and disables load-more on both the adapter and the layout.
     */
    private void setData(List<GoodsBean> list, int totalPage) {
        // A missing list is treated as empty, so a refresh still clears the old items.
        if (list == null) {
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
        // Only an empty first page gets the empty view. An empty later page appends nothing.
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }
}
