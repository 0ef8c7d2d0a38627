/*
 * Lets the user pick one coupon for an order. The caller passes the coupons as a JSON string,
 * which is parsed back into an array and shown in a list through YhqUseAdapter. Tapping a row
 * returns that coupon's id, a label and its amount in fen to the caller, then closes; closing with
 * the back button returns no data.
 */
package com.dralero.dsuser.ui.tx;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.yhq.YhqUseAdapter;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.CouponBean;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 功    能：选择优惠券，返回 requestCode 900：couponId、content、jian（分）
 */
public class UseYhqActivity extends BaseActivity {
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    YhqUseAdapter mAdapter;

    public static void start(Activity activity, List<CouponBean> couponList) {
        Intent intent = new Intent(activity, UseYhqActivity.class);
        // The list crosses the intent as JSON, so CouponBean only needs to be Gson-serializable.
        intent.putExtra("data", new Gson().toJson(couponList));
        // 900 must match the request code TxSureActivity.onActivityResult checks.
        activity.startActivityForResult(intent, 900);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_yhq;
    }

    @Override
    protected void initData() {
        ttContent.setText("选择优惠券");
        mAdapter = new YhqUseAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // JSON that fails to parse gives null from JsonUtils, which this line does not guard
        // against.
        mAdapter.setNewData(Arrays.asList(JsonUtils.parseByGson(getIntent().getStringExtra("data"), CouponBean[].class)));
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CouponBean item = mAdapter.getItem(position);
                // Builds the label from the coupon's threshold and amount in fen, e.g. fullAmount
                // "10000" and amount "2000" give "满100.00减20.00"; the raw amount is returned as
                // jian for the caller to subtract.
                back(item.getId(), "满" + AmountUtil.changeF2Y(item.getFullAmount()) + "减" + AmountUtil.changeF2Y(item.getAmount()), item.getAmount());
            }
        });
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked(View view) {
        finish();
    }

    private void back(String couponId, String content, String jian) {
        Intent intent = new Intent();
        intent.putExtra("couponId", couponId);
        intent.putExtra("content", content);
        intent.putExtra("jian", jian);
        // RESULT_OK is what the caller requires before reading the extras.
        setResult(RESULT_OK, intent);
        finish();
    }
}
