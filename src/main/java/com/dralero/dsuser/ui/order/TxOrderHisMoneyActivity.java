/*
 * Shows a read-only list of HisMoneyBean entries passed in the launching intent under "list", with
 * no network call, refresh or paging. start puts the list into the intent as a parcelable extra,
 * and initData reads it back to show either the rows or an empty view.
 */
package com.dralero.dsuser.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.HisMoneyBean;
import com.dralero.dsuser.util.AmountUtil;

import java.util.ArrayList;
import java.util.List;

public class TxOrderHisMoneyActivity extends BaseActivity {

    public static void start(Context mContext, List<HisMoneyBean> dataList) {
        Intent intent = new Intent(mContext, TxOrderHisMoneyActivity.class);
        // The cast requires dataList to be an ArrayList at runtime; any other List implementation
        // throws ClassCastException here.
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) dataList);
        mContext.startActivity(intent);
    }

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private MyAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_order_his_money;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("历史还价");

        // Both gestures are off because all data arrives with the intent.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);

        // Returns null when the activity is started without the "list" extra; the next check
        // treats that like an empty list.
        ArrayList<HisMoneyBean> dataList = getIntent().getParcelableArrayListExtra("list");

        if (dataList == null || dataList.size() == 0) {
            mAdapter.setEmptyView(createEmptyView());
        } else {
            mAdapter.setNewData(dataList);
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    class MyAdapter extends BaseQuickAdapter<HisMoneyBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_his_money);
        }

        @Override
        protected void convert(BaseViewHolder helper, HisMoneyBean item) {
            helper.setText(R.id.tv_money, getString(R.string.price_rmb, AmountUtil.changeF2Y(item.getPrice())));
            // Role "0" labels the time as a bid time; any other role labels it as a counter-offer
            // time.
            helper.setText(R.id.tv_type, item.getRole().equals("0") ? "出价时间：" : "还价时间：");
            helper.setText(R.id.tv_time, item.getCreateTime());
        }
    }

}
