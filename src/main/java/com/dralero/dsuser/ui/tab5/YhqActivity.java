/*
 * Lists the user's coupons grouped by shop, with three tabs that choose which status to ask the
 * server for. setSelect stores that status in the shared type field, highlights the chosen tab and
 * calls onRefresh, which posts the status and replaces the outer list with the reply. Each shop
 * row nests a second RecyclerView of that shop's coupons. Both adapters read type at bind time to
 * pick images, colours and the right-hand label. Pull-to-refresh repeats the request for the
 * current type, and load-more is switched off.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.CouponBean;
import com.dralero.dsuser.bean.CouponMyListBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.ui.dp.DpDetailActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ViewUtils;

import java.util.List;

public class YhqActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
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
     * Outer adapter with one row per shop; each row builds its own YhqAdapter for that shop's
     * coupons.
     */
    private MyAdapter mAdapter;
    /**
     * Holds the requested server status, not the tab index: 0, 2 or 1 for tv1, tv2 and tv3. The
     * item click, the reply check and YhqAdapter's styling all read it.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yhq;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("优惠券");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        // Selecting the first tab also triggers the first load.
        setSelect(0);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled, so each refresh replaces the whole list with a single
        // reply.
        smartRefresh.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only status 0 rows open the shop detail; taps on rows in the other two tabs do
                // nothing.
                if (type == 0) {
                    DpDetailActivity.start(mContext, mAdapter.getItem(position).getShopId());
                }
            }
        });
    }

    @OnClick({R.id.tt_finish, R.id.tv1, R.id.tv2, R.id.tv3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv1:
                setSelect(0);
                break;
            case R.id.tv2:
                setSelect(1);
                break;
            case R.id.tv3:
                setSelect(2);
                break;
        }
    }

    public void setSelect(int index) {
        // The second tab requests status 2 and the third tab status 1
        type = index;
        if (index == 1) {
            type = 2;
        }
        if (index == 2) {
            type = 1;
        }
        // The highlights use the tab index, not type, so they follow tv1 to tv3 in order.
        tv1.setSelected(index == 0);
        tv2.setSelected(index == 1);
        tv3.setSelected(index == 2);
        // Loads at once instead of waiting for a pull; onRefresh ignores the layout argument it is
        // given.
        onRefresh(smartRefresh);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        HttpParams params = new HttpParams();
        // Captures the status this request was sent with. Suppose the user taps tv2 (status 2) and
        // then tv3 (status 1) before the first reply arrives. That reply carries requestType 2
        // while type is now 1, so it is dropped and an older reply cannot overwrite the newer
        // tab's list.
        final int requestType = type;
        params.put("status", type);
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/CustomerCouponAction/getList", params, CouponMyListBean.class, new OkGoCallback<CouponMyListBean>() {
            @Override
            public void onSuccess(CouponMyListBean responseBean, int id) {
                super.onSuccess(responseBean, id);
                // A reply whose c is not "0" leaves the current list as it was.
                if (requestType == type && responseBean.getC().equals("0")) {
                    mAdapter.setNewData(responseBean.getD().getList());
                    if (responseBean.getD().getList().size() == 0) {
                        // A new empty view is created on each empty reply.
                        mAdapter.setEmptyView(createEmptyView());
                    }
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh indicator; the null check covers the bound field
                // having been cleared before the reply arrives.
                if (smartRefresh != null) {
                    smartRefresh.finishRefresh();
                }
            }
        });
    }

    /**
     * Binds one shop per row: its circular logo, its name and a nested vertical list of its
     * coupons.
     */
    class MyAdapter extends BaseQuickAdapter<CouponMyListBean.ListBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_my_yhq);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CouponMyListBean.ListBean item) {
            ViewUtils.loadCircleImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_dp_logo));
            helper.setText(R.id.tv_dp_name, item.getShopName());
            RecyclerView recycler = helper.getView(R.id.recyclerView);
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
            // A new adapter is built on every bind, so a recycled row never shows another shop's
            // coupons.
            recycler.setAdapter(new YhqAdapter(item.getCouponList()));
            // Forward touches on the nested list to the item view
            recycler.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Passes each touch to the row view and returns its result. When the row
                    // consumes the touch, the nested list does not handle it, so a tap on a coupon
                    // acts as a tap on the shop row.
                    return helper.getConvertView().onTouchEvent(event);
                }
            });
        }
    }

    /**
     * Renders one coupon. It keeps no state of its own and styles each cell from the activity's
     * current type.
     */
    class YhqAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
        public YhqAdapter(List<CouponBean> data) {
            super(R.layout.item_yhq, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CouponBean item) {
            LinearLayout ll_left = helper.getView(R.id.ll_left);
            TextView tv_lq = helper.getView(R.id.tv_lq);
            ImageView iv_yhq_lw = helper.getView(R.id.iv_yhq_lw);
            TextView tv_yhq_dw = helper.getView(R.id.tv_yhq_dw);
            TextView tv_yhq_money = helper.getView(R.id.tv_yhq_money);
            TextView tv_yhq_type = helper.getView(R.id.tv_yhq_type);
            TextView tv_yhq_desc = helper.getView(R.id.tv_yhq_desc);
            TextView tv_yhq_time = helper.getView(R.id.tv_yhq_time);
            // Status 0 uses the first image pair and main2_color; statuses 1 and 2 share the
            // second pair and black9.
            ll_left.setBackgroundResource(type == 0 ? R.mipmap.yhq_l1 : R.mipmap.yhq_l2);
            tv_lq.setBackgroundResource(type == 0 ? R.mipmap.yhq_r1 : R.mipmap.yhq_r2);
            tv_yhq_dw.setTextColor(type == 0 ? getResources().getColor(R.color.main2_color) : getResources().getColor(R.color.black9));
            tv_yhq_money.setTextColor(type == 0 ? getResources().getColor(R.color.main2_color) : getResources().getColor(R.color.black9));
            tv_yhq_desc.setTextColor(type == 0 ? getResources().getColor(R.color.main2_color) : getResources().getColor(R.color.black9));
            tv_yhq_time.setTextColor(type == 0 ? getResources().getColor(R.color.main2_color) : getResources().getColor(R.color.black9));
            tv_yhq_type.setTextColor(type == 0 ? getResources().getColor(R.color.main2_color) : getResources().getColor(R.color.black9));
            tv_lq.setTextColor(type == 0 ? getResources().getColor(R.color.main2_color) : getResources().getColor(R.color.black9));
            // iv_yhq_lw is hidden only when useScene equals "1"; any other value shows it.
            if (item.getUseScene().equals("1")) {
                iv_yhq_lw.setVisibility(View.GONE);
            } else {
                iv_yhq_lw.setVisibility(View.VISIBLE);
            }
            // Both the face value and the order threshold go through AmountUtil.changeF2Y before
            // display.
            tv_yhq_money.setText(AmountUtil.changeF2Y(item.getAmount()));
            tv_yhq_desc.setText("订单金额满" + AmountUtil.changeF2Y(item.getFullAmount()) + "可使用");
            // Begin and end times are joined with a hyphen exactly as the server sent them.
            tv_yhq_time.setText(item.getBeginTime() + "-" + item.getEndTime());
            // The label follows type rather than the tab index, so tv2 rows (type 2) take case 2
            // and tv3 rows (type 1) take case 1.
            switch (type) {
                case 0:
                    tv_lq.setText("立即使用");
                    break;
                case 1:
                    tv_lq.setText("已使用");
                    break;
                case 2:
                    tv_lq.setText("已过期");
                    break;
            }
            tv_lq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
