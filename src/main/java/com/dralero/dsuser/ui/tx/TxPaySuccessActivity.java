/*
 * Shows a submission-success screen for one order whose id arrives in the order_id extra. Its
 * buttons either open the order detail for that id or just close the screen. setListener wires the
 * scroll view's back-to-top button.
 */
package com.dralero.dsuser.ui.tx;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.ui.order.TxOrderDetailDz1Activity;
import com.dralero.dsuser.widget.My2TopScrollView;

/**
 * 提交成功
 */
public class TxPaySuccessActivity extends BaseActivity {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    My2TopScrollView scrollView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_top)
    ImageView ivTop;

    /**
     * commitId is stored as order_id, the key that btn_look reads back.
     */
    public static void start(Context context, String commitId) {
        Intent intent = new Intent(context, TxPaySuccessActivity.class);
        intent.putExtra("order_id", commitId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tx_pay_success;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("提交成功");

    }

    @OnClick({R.id.tt_finish, R.id.btn_look, R.id.btn_kf, R.id.btn_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_look:
                // The id is read from the intent at click time; the detail opens before this
                // screen finishes, so the user lands on it.
                TxOrderDetailDz1Activity.start(mContext, getIntent().getStringExtra("order_id"));
                finish();
                break;
            case R.id.btn_kf:

                break;
            case R.id.btn_again:
                finish();
                break;
        }
    }

    @Override
    protected void setListener() {
        // Hands ivTop to scrollView, whose setImageViewOnClickGoToFirst attaches the tap
        // behaviour.
        scrollView.setImageViewOnClickGoToFirst(ivTop);
    }
}
