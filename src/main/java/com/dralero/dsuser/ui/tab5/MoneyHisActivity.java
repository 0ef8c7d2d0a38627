/*
 * Shows the balance history as a list fetched once, by a POST request, when the screen starts,
 * with refresh and load-more disabled. initData titles the screen, attaches MoneyHisAdapter and
 * sends the request. The Gson-parsed MoneyHisBean fills the adapter only when its c field equals
 * "0". Unlike the recharge screen, each row's title is the server-supplied info text. The prefix
 * of the time line depends on the type code, and the sign of the amount comes from the status
 * field instead of being fixed.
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

public class MoneyHisActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Set in initData before the request goes out, so onSuccess can use it without a null check.
     */
    MoneyHisAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_his;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("余额明细");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MoneyHisAdapter();
        recyclerView.setAdapter(mAdapter);
        //余额明细
        PostRequest request = OkGo.post("http://203.0.113.1:8080/dssc/action/CustomerAccountRecordAction/getBalanceInfoList");
        // The activity is used as the request tag, which is the key OkGo uses to cancel requests
        // by tag.
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MoneyHisBean bean = JsonUtils.parseByGson(response.body(), MoneyHisBean.class);
                // A body Gson cannot turn into a bean, or any c other than "0", leaves the list
                // untouched with no empty view.
                if (bean != null && bean.getC().equals("0")) {
                    mAdapter.setNewData(bean.getD().getList());
                    // The placeholder appears only for a successful response whose list is empty.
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
            // Every handled case sets the same title from getInfo. The five types differ only in
            // the time label: consumption, recharge, withdrawal, refund and credited, for "0" to
            // "4" in that order.
            switch (item.getType()) {
                case "0":
                    helper.setText(R.id.tv_name, item.getInfo());
                    helper.setText(R.id.tv_time, "消费时间：" + item.getCreateTime());
                    break;
                case "1":
                    helper.setText(R.id.tv_name, item.getInfo());
                    helper.setText(R.id.tv_time, "充值时间：" + item.getCreateTime());
                    break;
                case "2":
                    helper.setText(R.id.tv_name, item.getInfo());
                    helper.setText(R.id.tv_time, "提现时间：" + item.getCreateTime());
                    break;
                case "3":
                    helper.setText(R.id.tv_name, item.getInfo());
                    helper.setText(R.id.tv_time, "退款时间：" + item.getCreateTime());
                    break;
                case "4":
                    helper.setText(R.id.tv_name, item.getInfo());
                    helper.setText(R.id.tv_time, "到账时间：" + item.getCreateTime());
                    // A type outside "0" to "4" sets neither title nor time, so those views keep
                    // the layout text or a recycled row's text.
                    break;
            }
            // Every row uses the same icon, whatever its type.
            iv_pic.setImageResource(R.mipmap.money_his3);
            // Status "0" shows a minus, and any other status shows a plus. For example, status "1"
            // renders as "+" followed by the changeF2Y text of the amount.
            helper.setText(R.id.tv_money, (item.getStatus().equals("0") ? "-" : "+") + AmountUtil.changeF2Y(item.getAmount()));
        }
    }
}
