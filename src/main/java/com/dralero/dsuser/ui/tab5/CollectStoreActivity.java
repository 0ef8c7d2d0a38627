/*
 * Shows the shops the user has collected as a paged list with pull-to-refresh and load-more.
 * initData builds the list and calls onRefresh, which loads page 1. Each load-more increments the
 * shared page counter and reloads through the same request. setData reads that counter to replace
 * or append rows, and a failed request steps it back. Swiping a row reveals a delete item that
 * posts the shop id and removes the row when the server returns code "0". Each row's enter button
 * opens that shop's detail screen.
 */
package com.dralero.dsuser.ui.tab5;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.ShopCollectBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.ui.dp.DpDetailActivity;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectStoreActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    /**
     * page is the 1-based page of the shop list. Refresh resets it, load-more increments it, and a
     * failed request past page 1 rolls it back.
     */
    private int page = 1;
    CollectAdapter collectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dp_collect;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("店铺收藏");
        initRecyclerView();
        // The first load goes through the refresh path, so it starts at page 1.
        onRefresh(smartRefresh);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(CollectStoreActivity.this));
        collectAdapter = new CollectAdapter();
        // Each row gets one delete item in its right-hand swipe menu. Its size comes from
        // dimension resources.
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_40);
            int height = getResources().getDimensionPixelSize(R.dimen.dp_80);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.color.main2_color)
                    .setImage(R.mipmap.collect_del)
                    .setText("删除")
                    .setTextSize(12)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem);
        });
        recyclerView.setOnItemMenuClickListener((bridge, position) -> {
            bridge.closeMenu();
            HttpParams params = new HttpParams();
            // A single shop id is sent under the "ids" key.
            params.put("ids", collectAdapter.getItem(position).getShopId());
            OkGoUtils.getInstance().postByOkGo(CollectStoreActivity.this,
                    "http://203.0.113.1:8080/dssc/action/ShopAction/deleteShopCollectList", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean response, int id) {
                            super.onSuccess(response, id);
                            // The row is removed only on code "0", but the server message is
                            // always shown.
                            if (response.getC().equals("0")) {
                                collectAdapter.remove(position);
                            }
                            toast(response.getM());
                        }
                    });
        });
        recyclerView.setAdapter(collectAdapter);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more uses the same request as refresh, just with the next page number.
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    private void getList() {
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/ShopAction/getShopCollectList")
                .tag(this)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopCollectBean bean = JsonUtils.parseByGson(response.body(), ShopCollectBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls the counter back so a retried load-more asks for the same page.
                        // For example, page 2 fails, page returns to 1, and the next load-more
                        // requests 2 again.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success and error alike. It ends whichever of refresh or
                        // load-more is active, and the null check guards against a cleared field.
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 设置刷新控件数据
     */
    private void setData(List<ShopCollectBean.ListBean> list, int totalPage) {
        // A null list is handled as an empty page.
        if (list == null) list = new ArrayList<>();
        // Page 1 replaces the rows, and later pages are appended.
        if (page == 1) {
            collectAdapter.setNewData(list);
        } else {
            collectAdapter.addData(list);
        }
        // With totalPage 2, page 1 keeps load-more on and page 2 turns it off.
        if (page < totalPage) {
            collectAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            collectAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only for an empty first page.
        if (list.size() == 0 && page == 1) {
            collectAdapter.setEmptyView(createEmptyView());
        }
    }


    /**
     * Renders one collected shop row with its cover image, name and three score values.
     */
    class CollectAdapter extends BaseQuickAdapter<ShopCollectBean.ListBean, BaseViewHolder> {

        public CollectAdapter() {
            super(R.layout.item_collect_store2);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShopCollectBean.ListBean item) {
            int layoutPosition = holder.getLayoutPosition();
            ViewUtils.loadRoundCircleImage(mContext, item.getCollecCoverImg(), ((ImageView) holder.getView(R.id.iv_logo)));
            holder.setText(R.id.tv_name, item.getCollectName());
            holder.setText(R.id.tv_dp_fen1, item.getDescriptionScore());
            holder.setText(R.id.tv_dp_fen2, item.getServiceScore());
            holder.setText(R.id.tv_dp_fen3, item.getLogisticsScore());
            // The listener is set on every bind and captures this row's item, so a recycled row
            // opens the shop it currently shows.
            holder.setOnClickListener(R.id.iv_dp_in, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DpDetailActivity.start(mContext, item.getShopId());
                }
            });
        }
    }
}
