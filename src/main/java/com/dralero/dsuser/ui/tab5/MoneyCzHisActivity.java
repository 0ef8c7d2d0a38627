/*
 * Shows a list of recharge records that is fetched once, by a single POST request, when the screen
 * starts. initData sets the title, attaches MoneyHisAdapter to the RecyclerView and then sends the
 * request. The callback parses the body with Gson into a MoneyHisBean and hands its list to the
 * adapter only when the bean's c field equals "0". The adapter then picks each row's label and
 * icon from the entry's type code. setListener switches off both pull-to-refresh and load-more, so
 * that single request is the only thing that fills the list.
 */
package com.dralero.dsuser.ui.tab5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.MoneyHisBean;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;

public class MoneyCzHisActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Assigned in initData before the request is sent, so the callback always finds it set.
     */
    MoneyHisAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_his;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("充值记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MoneyHisAdapter();
        recyclerView.setAdapter(mAdapter);
        //充值记录
        PostRequest request = OkGo.post("http://203.0.113.1:8080/dssc/action/CustomerAccountRecordAction/getRechargeList");
        // Tagging the request with this activity lets OkGo cancel it by that tag.
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MoneyHisBean bean = JsonUtils.parseByGson(response.body(), MoneyHisBean.class);
                // If Gson returns no bean, or c is anything other than "0", the list stays as it
                // was and no empty view or message is shown.
                if (bean != null && bean.getC().equals("0")) {
                    mAdapter.setNewData(bean.getD().getList());
                    // The empty view is attached only after a successful response with zero
                    // entries; a failed or rejected request shows neither rows nor the empty view.
                    if (bean.getD().getList().size() == 0) {
                        mAdapter.setEmptyView(createEmptyView());
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    public class MoneyHisAdapter extends BaseQuickAdapter<MoneyHisBean.ListBean, BaseViewHolder> {
        public MoneyHisAdapter() {
            super(R.layout.item_money_his);
        }

        @Override
        protected void convert(BaseViewHolder helper, MoneyHisBean.ListBean item) {
            ImageView iv_pic = helper.getView(R.id.iv_pic);
            switch (item.getType()) {
                case "0":
                    helper.setText(R.id.tv_name, "微信充值");
                    break;
                case "1":
                    helper.setText(R.id.tv_name, "支付宝充值");
                    break;
                case "2":
                    helper.setText(R.id.tv_name, "银行卡充值");
                    break;
                case "3":
                    helper.setText(R.id.tv_name, "佣金提现到余额");
                    // A type outside "0" to "3" sets no title, so tv_name keeps whatever text the
                    // layout or a recycled row left there.
                    break;
            }
            // Only type "3", commission moved into the balance, gets the second icon; the three
            // payment-channel types share the first one.
            iv_pic.setImageResource(item.getType().equals("3") ? R.mipmap.money_his2 : R.mipmap.money_his1);
            helper.setText(R.id.tv_time, "充值时间：" + item.getCreateTime());
            // Every row gets a leading plus whatever its type. The figure is
            // AmountUtil.changeF2Y's text for the raw amount.
            helper.setText(R.id.tv_money, "+" + AmountUtil.changeF2Y(item.getAmount()));
        }
    }
}
