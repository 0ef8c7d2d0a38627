/*
 * Shows a product search screen with a keyword box, four filter tabs and a two-column staggered
 * list filled page by page from a goods list endpoint. Each tab change and each search tap ends in
 * onRefresh, which resets to page 1, posts any non-empty keyword to a search-record endpoint, and
 * calls getList; onLoadMore raises the page instead. The fields page, sortFiled, sort, minPrice,
 * maxPrice and shopId hold the current query, and getList reads them all when the request is sent,
 * so they must be set before a refresh starts. setData then replaces or appends adapter rows and
 * turns load-more on or off from the reported page count.
 */
package com.dralero.dsuser.ui.tab1;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.dralero.dsuser.adapter.ProAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.GoodsListBean;
import com.dralero.dsuser.util.DisplayUtils;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.pop.PricePopwindow;

import java.util.ArrayList;
import java.util.List;

public class SearchProActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.tt_edit)
    EditText ttEdit;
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

    /**
     * One-based number of the page last requested; onLoadMore raises it before the request and the
     * callbacks lower it again if that request fails, so it tracks the last page actually shown.
     */
    private int page = 1;
    private ProAdapter mAdapter;
    private String sortFiled = "";//排序字段：minPrice最低价；saleTimes销量
    private String sort = "";//asc相应的升序；desc对应的降序
    /**
     * Price range from the popup, sent with every list request; the default tab clears both, while
     * the sales and price tabs keep them.
     */
    private String minPrice, maxPrice;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Created on the first tap of the range tab and reused afterwards, so its confirm listener
     * keeps writing to this activity's fields.
     */
    private PricePopwindow pricePopwindow;
    private String shopId="";


    /**
     * 启动这个Activity
     */
    public static void start(Context context, String key, String shopId) {
        // The key becomes the initial text of the search box, and so the first searchName; shopId
        // scopes every later list request.
        Intent intent = new Intent(context, SearchProActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_pro;
    }

    @Override
    protected void initData() {
        ttEdit.setText(getIntent().getStringExtra("key"));
        shopId = getIntent().getStringExtra("shopId");
        // These padding values are raw pixels, not density-scaled.
        recyclerView.setPadding(20,10,20,10);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ProAdapter();
        recyclerView.setAdapter(mAdapter);
        // Selecting the default tab goes through setSelect, which calls onRefresh, so this is what
        // issues the first list request when the screen opens.
        setSelect(true, false, false, "", "", R.mipmap.price_m, R.mipmap.price_m);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @OnClick({R.id.tt_finish, R.id.tt_tv_r})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            // The right-hand title button acts as search submit: it hides the keyboard and reloads
            // from page 1 using the current box text.
            case R.id.tt_tv_r:
                ViewUtils.closeKeyboard(mContext);
                onRefresh(smartRefresh);
                break;
        }
    }

    @OnClick({R.id.tv0, R.id.fm1, R.id.fm2, R.id.fm3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv0:
                // Tapping the already selected default tab does nothing, avoiding a duplicate
                // reload; otherwise the price range is cleared before reloading.
                if (tv0.isSelected()) {
                    return;
                }
                minPrice = "";
                maxPrice = "";
                setSelect(true, false, false, "", "", R.mipmap.price_m, R.mipmap.price_m);
                break;
            case R.id.fm1:
                // Sales sort toggles on the shared sort field: from "" or "desc" it becomes "asc"
                // with the up icon, from "asc" it becomes "desc" with the down icon; the price tab
                // icon goes back to neutral.
                setSelect(false, true, false, "saleTimes", sort.equals("asc") ? "desc" : "asc", (sort.equals("asc") ? R.mipmap.price_down : R.mipmap.price_up), R.mipmap.price_m);
                break;
            case R.id.fm2:
                // Same toggle for price, reading the same sort field, so if the sales tab last set
                // "asc" the first price tap gives "desc".
                setSelect(false, false, true, "minPrice", sort.equals("asc") ? "desc" : "asc", R.mipmap.price_m, (sort.equals("asc") ? R.mipmap.price_down : R.mipmap.price_up));
                break;
            case R.id.fm3:
                // The range tab clears sorting and marks itself selected without reloading; the
                // list refreshes only when the popup's onSure callback runs.
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);
                ViewUtils.seDrawableRight(mContext, tv1, R.mipmap.price_m);
                ViewUtils.seDrawableRight(mContext, tv2, R.mipmap.price_m);
                sortFiled = "";
                sort = "";
                if (pricePopwindow == null) {
                    pricePopwindow = new PricePopwindow(mContext, new PricePopwindow.OnSureClickListener() {
                        @Override
                        public void onSure(String minPrice, String maxPrice) {
                            SearchProActivity.this.minPrice = minPrice;
                            SearchProActivity.this.maxPrice = maxPrice;
                            sortFiled = "";
                            sort = "";
                            onRefresh(smartRefresh);
                        }
                    });
                }
                // The popup is placed at the on-screen y of the divider and given the height below
                // it: with a display height of 1920 and the divider at 400, it gets 1520.
                int[] location = new int[2];
                line.getLocationOnScreen(location);
                int h = DisplayUtils.getDisplayHeight(mContext);
                int offsetY = location[1];
                KLog.e("tag", "h:" + h + " offsetY:" + offsetY);
                KLog.e(llRoot.getHeight());
                // When the root layout is taller than the reported display height, the navigation
                // bar height is added to the popup height.
                if (llRoot.getHeight() > DisplayUtils.getDisplayHeight(mContext)) {
                    int navigationBarHeight =  DisplayUtils.getNavigationBarHeight(mContext);
                    pricePopwindow.show(line, location[1], h - offsetY+navigationBarHeight);
                } else {
                    pricePopwindow.show(line, location[1], h - offsetY);
                }
                break;
        }
    }

    /**
     * Shared tab switch: sets the selection states, stores the sort pair read by getList, updates
     * both arrow icons and then reloads from page 1.
     */
    private void setSelect(boolean isTv0, boolean isTv1, boolean isTv2, String sortFiled, String sort, int tv1DrawbleIds, int tv2DrawbleIds) {
        tv0.setSelected(isTv0);
        tv1.setSelected(isTv1);
        tv2.setSelected(isTv2);
        tv3.setSelected(false);
        this.sortFiled = sortFiled;
        this.sort = sort;
        ViewUtils.seDrawableRight(mContext, tv1, tv1DrawbleIds);
        ViewUtils.seDrawableRight(mContext, tv2, tv2DrawbleIds);
        onRefresh(smartRefresh);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page first makes setData replace the adapter rows rather than append to them.
        page = 1;

        // The keyword is also posted as a search record with type 0; its response is ignored and
        // does not hold up the list request.
        if (!TextUtils.isEmpty(ttEdit.getText().toString())){
            OkGo.<String>post("http://203.0.113.10:8080/dssc/action/CustomerSearchAction/add")
                    .tag(this)
                    .params("content",ttEdit.getText().toString())
                    .params("type",0)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                        }
                    });
        }
        getList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; getList's callbacks step it back if the request
        // fails.
        page++;
        getList();
    }

    private void getList() {
        // Every query field is read at send time; the tag ties the request to this activity for
        // OkGo's tag-based cancellation.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsAction/getList")
                .tag(this)
                .params("page", page)
                .params("sortFiled", sortFiled)
                .params("sort", sort)
                .params("shopId",shopId)
                .params("minPrice", minPrice)
                .params("maxPrice", maxPrice)
                .params("searchName", ttEdit.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // unbind sets the bound views to null, so a response that arrives after
                        // teardown stops here.
                        if (smartRefresh == null) {
                            return;
                        }
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        // Only a getC() of "0" loads data; any other value, an unparsable body, or
                        // an error on a later page undoes the earlier increment, e.g. page 3 back
                        // to 2, so the next load-more asks for that page again.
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
                        // Runs after both success and error, so both the pull-refresh and
                        // load-more indicators are stopped either way.
                        super.onFinish();
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    private void setData(List<GoodsBean> list, int totalPage) {
        // A null list is treated as empty so the size check below still works.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Page 1 replaces the rows, later pages append; with totalPage 3, pages 1 and 2 leave
        // load-more on and page 3 turns it off in both the adapter and the refresh layout.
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
        // The empty view is set only for an empty first page; an empty later page leaves the rows
        // already shown.
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }
}
