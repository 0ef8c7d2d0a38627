/*
 * Lists the coupons one shop offers, with pull-to-refresh and no paging. start puts the shop id
 * into the intent. initData sets up the title bar, builds the request parameters once from that id
 * and loads the list, and every refresh resends the same parameters. Each reply replaces the
 * adapter contents and shows an empty view when the list is empty.
 */
package com.dralero.dsuser.ui.dp;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.yhq.YhqLqAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.CouponBean;
import com.dralero.dsuser.bean.CouponListBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;

import java.util.List;

public class DpYhqActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    YhqLqAdapter mAdapter;
    /**
     * Built once in initData and reused by every refresh.
     */
    private HttpParams params;

    /**
     * The id is read back in initData under the same key "id".
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, DpYhqActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dp_yhq;
    }

    @Override
    protected void initData() {
        // Shows the back icon, whose click finishes the activity.
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("优惠券");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new YhqLqAdapter();
        recyclerView.setAdapter(mAdapter);
        params = new HttpParams();
        params.put("shopId", getIntent().getStringExtra("id"));
        getList();
    }

    private void getList() {
        // The reply reaches onSuccess already typed as CouponListBean.
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/CouponAction/getListByShopId", params, CouponListBean.class, new OkGoCallback<CouponListBean>() {
            @Override
            public void onSuccess(CouponListBean couponListBean, int id) {
                super.onSuccess(couponListBean, id);
                // A code of "0" marks success; other codes leave the current list unchanged.
                if (couponListBean.getC().equals("0")) {
                    List<CouponBean> list = couponListBean.getD().getList();
                    mAdapter.setNewData(list);
                    // An empty list swaps in the empty view.
                    if (list.size() == 0){
                        mAdapter.setEmptyView(createEmptyView());
                    }
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Ends the refresh indicator after success or failure; the null check covers a
                // reply arriving after the views are unbound.
                if (smartRefresh!=null){
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshListener(this);
        // Coupons come as one unpaged list, so load-more is switched off.
        smartRefresh.setEnableLoadMore(false);
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getList();
    }
}
