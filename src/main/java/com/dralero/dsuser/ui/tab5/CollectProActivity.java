/*
 * Shows the user's collected goods and services above a two-column grid of recommended products.
 * initData builds both lists and then calls onRefresh, which sets page to 1 and requests the
 * collection list and the first recommendation page. Load-more requests only the next
 * recommendation page. The shared page counter decides whether setData replaces or appends rows,
 * and it is stepped back when a page request fails. Swiping a collected row shows a delete item
 * that posts either the goods id or the service id. The row is removed only when the server
 * returns code "0".
 */
package com.dralero.dsuser.ui.tab5;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.dralero.dsuser.adapter.MutiPro2Adapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.GoodsListBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.ui.pro.ProDetailActivity;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectProActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView1)
    SwipeRecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * page is the 1-based recommendation page. Refresh resets it to 1, load-more adds one, and a
     * failed request past page 1 takes one back off.
     */
    int page = 1;
    CollectAdapter collectAdapter;
    private MutiPro2Adapter recommendAdapter;

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("商品收藏");
        // Nested scrolling and focus are turned off on the grid, so it does not scroll or take
        // focus apart from the layout that contains it.
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView2.setFocusable(false);
        // Creates collectAdapter, which setListener also uses for row clicks.
        initCollectRecyclerView();
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        recommendAdapter = new MutiPro2Adapter();
        recyclerView2.setAdapter(recommendAdapter);
        // The first load goes through the refresh path, so page starts at 1 and both lists are
        // fetched.
        onRefresh(smartRefresh);
    }

    private void initCollectRecyclerView() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(CollectProActivity.this, LinearLayoutManager.VERTICAL, false));
        collectAdapter = new CollectAdapter();
        // Each row gets one delete item in its right-hand swipe menu. Its width and height come
        // from dimension resources.
        recyclerView1.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_40);
            int height = getResources().getDimensionPixelSize(R.dimen.dp_151);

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
        // position is the row whose menu was tapped. The menu is closed before the request is
        // sent.
        recyclerView1.setOnItemMenuClickListener((bridge, position) -> {
            bridge.closeMenu();
            HttpParams params = new HttpParams();
            // A row with a non-empty goodsId is a product and sends goodsId. Any other row sends
            // serviceId instead.
            if (!TextUtils.isEmpty(collectAdapter.getItem(position).getGoodsId())) {
                params.put("goodsId", collectAdapter.getItem(position).getGoodsId());
            }else{
                params.put("serviceId", collectAdapter.getItem(position).getServiceId());
            }
            // The toast always shows the server message, whether or not the delete succeeded.
            OkGoUtils.getInstance().postByOkGo(CollectProActivity.this,
                    "http://203.0.113.1:8080/dssc/action/GoodsServiceCollectAction/delete", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean response, int id) {
                            super.onSuccess(response, id);
                            if (response.getC().equals("0")) {
                                // Removes the row at the position captured when the menu was
                                // tapped.
                                collectAdapter.remove(position);
                            }
                            toast(response.getM());
                        }
                    });
        });
        recyclerView1.setAdapter(collectAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_collect;
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Opens the product detail screen when goodsId is non-empty and the service detail screen
        // otherwise. This is the same test the delete handler uses.
        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean item = collectAdapter.getItem(position);
                if (!TextUtils.isEmpty(item.getGoodsId())) {
                    ProDetailActivity.start(mContext, item.getGoodsId(), "N", "", "0");
                }else{
                    TxDetailActivity.start(mContext,item.getServiceId(),"N","","0");
                }
            }
        });
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Only the recommendation list is paged. The collection request carries no page parameter.
        page++;
        getTjList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads the whole collection list and restarts the recommendations at page 1.
        page = 1;
        getList();
        getTjList();
    }
    private void getList() {
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/GoodsServiceCollectAction/getList")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            // The collection rows are replaced wholesale. If parsing fails or the
                            // code is not "0", the old rows stay.
                            collectAdapter.setNewData(bean.getD().getList());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and error. Ending refresh and load-more
                        // together closes whichever one is active. The null check guards against a
                        // callback that arrives after the field has been cleared.
                        super.onFinish();
                        if (smartRefresh != null) {
                            smartRefresh.finishRefresh();
                            smartRefresh.finishLoadMore();
                        }
                    }
                });
    }

    private void getTjList() {
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/PublicAction/getRecommendList")
                .tag(this)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            // setData reads page when the response arrives, so the page counter
                            // decides between replacing and appending.
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed load-more takes page back one step, so the next attempt asks
                        // for the same page again. For example, page 3 fails, page returns to 2,
                        // and the next load-more requests 3. Page 1 is never decremented, so page
                        // stays at 1 or above.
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
     * 设置刷新控件数据
     */
    private void setData(List<GoodsBean> list, int totalPage) {
        // A null list is treated as empty.
        if (list == null) list = new ArrayList<>();
        // Page 1 replaces the grid's rows, and each later page is appended.
        if (page == 1) {
            recommendAdapter.setNewData(list);
        } else {
            recommendAdapter.addData(list);
        }
        // Load-more stays enabled while pages remain. With totalPage 3, pages 1 and 2 enable it
        // and page 3 disables it. A totalPage of 0 or 1 disables it on the first page.
        if (page < totalPage) {
            recommendAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            recommendAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only when the first page comes back empty. An empty later page
        // leaves the rows already loaded.
        if (list.size() == 0 && page == 1) {
            recommendAdapter.setEmptyView(createEmptyView());
        }
    }


    /**
     * Renders one collected product or service row from GoodsBean, using the item_collect_pro
     * layout.
     */
    class CollectAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
        public CollectAdapter() {
            super(R.layout.item_collect_pro);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsBean item) {
            int layoutPosition = holder.getLayoutPosition();
            ViewUtils.loadRoundCircleImage(mContext, item.getCollectCoverImg(), ((ImageView) holder.getView(R.id.iv_pro)));
            holder.setText(R.id.tv_shop_name, item.getShopName());
            holder.setText(R.id.tv_name, item.getCollectName());
            // The price is passed through AmountUtil.changeF2Y before it is shown.
            holder.setText(R.id.tv_money, AmountUtil.changeF2Y(item.getPrice()));
            // An empty goodsId marks a service row: it shows a per-unit minutes label and a
            // connection count. Product rows clear the time label and show a sold count.
            if (TextUtils.isEmpty(item.getGoodsId())) {
                holder.setText(R.id.tv_time, "/" + item.getUnit() + "分钟");
                holder.setText(R.id.tv_times, "已连接" + item.getCollectSaleTimes() + "次");
            } else {
                holder.setText(R.id.tv_time, "");
                holder.setText(R.id.tv_times, "已售" + item.getCollectSaleTimes() + "件");
            }
        }
    }
}
