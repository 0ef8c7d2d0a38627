/*
 * Lists goods for one shop and first-level type in a two-column staggered grid, with tabs for
 * default order, sales, price and a price range. Each tab tap goes through setSelect or the price
 * popup, which set sortFiled and sort, and sometimes minPrice and maxPrice, and then call
 * onRefresh. getList posts those fields with the page and the Intent's ids. setData replaces or
 * appends rows depending on page. The sort state stays in effect for later load-more requests
 * until another tab changes it.
 */
package com.dralero.dsuser.ui.tab1;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.ProAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.GoodsListBean;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.pop.PricePopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺商品列表
 */
public class DpProListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.line)
    View line;
    private ProAdapter mAdapter;
    private PricePopwindow pricePopwindow;
    /**
     * These values are sent exactly as stored under the "sortFiled" and "sort" parameters; empty
     * strings mean no sorting was chosen.
     */
    private String sortFiled = "";
    private String sort = "";
    /**
     * These stay null until the default tab is tapped or the price popup reports a range, so the
     * first requests send them unset.
     */
    private String minPrice;
    private String maxPrice;
    int page = 1;

    /**
     * title fills the header, while id1 and shopId are read again and sent with every list
     * request.
     */
    public static void start(Context context, String title, String id1, String shopId) {
        Intent intent = new Intent(context, DpProListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id1", id1);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_list;
    }

    @Override
    protected void initData() {
        ttContent.setText(getIntent().getStringExtra("title"));
        // These padding values are raw pixels, not dp.
        recyclerView.setPadding(20, 10, 20, 10);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ProAdapter();
        recyclerView.setAdapter(mAdapter);
        // Selecting the default tab here also starts the first load, because setSelect ends by
        // calling onRefresh.
        setSelect(true, false, false, "", "", R.mipmap.price_m, R.mipmap.price_m);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @OnClick({R.id.tt_finish, R.id.tv0, R.id.fm1, R.id.fm2, R.id.fm3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv0:
                // Tapping the default tab while it is already selected does nothing and avoids a
                // reload. Otherwise the price range is cleared along with the sort.
                if (!tv0.isSelected()) {
                    minPrice = "";
                    maxPrice = "";
                    setSelect(true, false, false, "", "", R.mipmap.price_m, R.mipmap.price_m);
                }
                break;
            case R.id.fm1:
                // The order flips based on the last sort value, whatever field it was for. For
                // example, from "" or "desc" it becomes "asc" with the up arrow; from "asc" it
                // becomes "desc" with the down arrow. Switching from sales ascending to price
                // therefore starts the price sort descending.
                setSelect(false, true, false, "saleTimes", sort.equals("asc") ? "desc" : "asc",
                        sort.equals("asc") ? R.mipmap.price_down : R.mipmap.price_up, R.mipmap.price_m);
                break;
            case R.id.fm2:
                setSelect(false, false, true, "minPrice", sort.equals("asc") ? "desc" : "asc",
                        R.mipmap.price_m, sort.equals("asc") ? R.mipmap.price_down : R.mipmap.price_up);
                break;
            case R.id.fm3:
                // The range tab is highlighted and both arrows are reset, but no request is sent
                // until the popup reports a range.
                tv0.setSelected(false);
                tv1.setSelected(false);
                tv2.setSelected(false);
                tv3.setSelected(true);
                ViewUtils.seDrawableRight(mContext, tv1, R.mipmap.price_m);
                ViewUtils.seDrawableRight(mContext, tv2, R.mipmap.price_m);
                // The popup is created once and reused. Its callback stores the range, clears the
                // sort so the range query is unsorted, and reloads from page 1.
                if (pricePopwindow == null) {
                    pricePopwindow = new PricePopwindow(mContext, (minValue, maxValue) -> {
                        minPrice = minValue;
                        maxPrice = maxValue;
                        sortFiled = "";
                        sort = "";
                        onRefresh(smartRefresh);
                    });
                }
                pricePopwindow.show(line);
                break;
        }
    }

    /**
     * Takes the flags for the three sort tabs, clears tv3 unconditionally and ends with onRefresh,
     * so every sort change restarts at page 1.
     */
    private void setSelect(boolean isTv0, boolean isTv1, boolean isTv2, String sortField, String sortOrder, int tv1DrawableId, int tv2DrawableId) {
        tv0.setSelected(isTv0);
        tv1.setSelected(isTv1);
        tv2.setSelected(isTv2);
        tv3.setSelected(false);
        sortFiled = sortField;
        sort = sortOrder;
        ViewUtils.seDrawableRight(mContext, tv1, tv1DrawableId);
        ViewUtils.seDrawableRight(mContext, tv2, tv2DrawableId);
        onRefresh(smartRefresh);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page rises before the request; onError lowers it again so the same page is retried next
        // time.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    private void getList() {
        // Pages are requested 30 items at a time, and every filter field goes with each page so
        // load-more keeps the current sort and range.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsAction/getList")
                .tag(this)
                .params("page", page)
                .params("limit", 30)
                .params("firstTypeId", getIntent().getStringExtra("id1"))
                .params("shopId", getIntent().getStringExtra("shopId"))
                .params("sortFiled", sortFiled)
                .params("sort", sort)
                .params("minPrice", minPrice)
                .params("maxPrice", maxPrice)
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
                        // page never drops below 1, so a failed refresh leaves it at 1.
                        if (page > 1) {
                            page--;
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
     * Same rules as a refresh: a null list counts as empty, and page 1 replaces while later pages
     * append. Load-more stays on while page < totalPage, so with totalPage 2 it turns off after
     * page 2 loads. The empty view appears only for an empty first page.
     */
    private void setData(List<GoodsBean> list, int totalPage) {
        if (null == list) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        mAdapter.setEnableLoadMore(page < totalPage);
        smartRefresh.setEnableLoadMore(page < totalPage);
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }
}
