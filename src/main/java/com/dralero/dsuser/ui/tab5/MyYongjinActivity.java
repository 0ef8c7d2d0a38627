/*
 * Shows the user's commission balance and a paged history of commission entries, reloading from
 * page 1 each time the screen resumes. Pull-to-refresh and load-more both go through getList,
 * which posts the shared page counter. setData then replaces or appends rows depending on that
 * counter and turns load-more on or off from the server's page count.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.MoneyHisBean;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyYongjinActivity extends BaseActivity implements OnRefreshLoadMoreListener{
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    MyAdapter mAdapter;
    /**
     * Page of the last requested list. onRefresh resets it to 1, onLoadMore raises it before the
     * request, and a failed request lowers it back.
     */
    int page=1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_yongjin;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("我的佣金");

        mAdapter = new MyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in initData means every return to this screen reloads the
        // balance and the list from page 1.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @OnClick({R.id.tt_finish, R.id.iv_tx})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tt_finish:
                finish();
                break;
            case R.id.iv_tx:
                // Commas are stripped from the displayed balance before it is passed on, e.g. text
                // 1,234.50 becomes 1234.50.
                YongjinTxActivity.start(mContext,tvMoney.getText().toString().trim().replaceAll(",",""));
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        getList();
    }

    private void getList(){
        PostRequest request = OkGo.post("http://203.0.113.1:8080/dssc/action/CustomerCommissionInfoAction/getList").tag(this).params("page", page);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MoneyHisBean moneyHisBean = JsonUtils.parseByGson(response.body(), MoneyHisBean.class);
                if (moneyHisBean == null) return;
                // Only a response whose c equals "0" updates the balance and list. Any other code,
                // or a body Gson cannot parse, leaves the screen as it was.
                if(moneyHisBean.getC().equals("0")){
                    tvMoney.setText(AmountUtil.changeF2Y(moneyHisBean.getD().getCommission()));
                    setData(moneyHisBean.getD().getList(),moneyHisBean.getD().getTotalPage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the increment from onLoadMore so the failed page is asked for again. E.g.
                // if page 3 fails, page returns to 2 and the next load-more requests 3; a failed
                // refresh keeps page at 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either success or error. The null check covers smartRefresh
                // having been cleared by unbind before the reply arrives.
                if(smartRefresh!=null){
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                }
            }
        });
    }

    private void setData(List<MoneyHisBean.ListBean> list,int totalPage){
        if(list==null){
            list=new ArrayList<>();
        }
        if(this.page==1){
            mAdapter.setNewData(list);
        }else{
            mAdapter.addData(list);
        }
        // Load-more stays on while pages remain, on both the adapter and the refresh layout. E.g.
        // page 2 of totalPage 3 enables it, and page 3 of 3 disables it.
        if(page<totalPage){
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        }else{
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only when the first page has no rows; an empty later page just
        // appends nothing.
        if(list.size()==0&&page==1){
            mAdapter.setEmptyView(createEmptyView());
        }
    }

    class MyAdapter extends BaseQuickAdapter<MoneyHisBean.ListBean,BaseViewHolder>{
        public MyAdapter() {
            super(R.layout.item_yj);
        }

        @Override
        protected void convert(BaseViewHolder helper, MoneyHisBean.ListBean item) {
            // Type "0" rows are commission from promoting friends and get a plus sign. Type "1"
            // rows are withdrawals to balance and get a minus sign. Amounts pass through
            // AmountUtil.changeF2Y, as the balance does.
            switch (item.getType()){
                case "0":
                    helper.setText(R.id.tv_name,"推广好友获得佣金");
                    helper.setText(R.id.tv_time,"返佣时间："+item.getCreateTime());
                    helper.setText(R.id.tv_money,"+"+ AmountUtil.changeF2Y(item.getAmount()));
                    break;
                case "1":
                    helper.setText(R.id.tv_name,"提现到余额");
                    helper.setText(R.id.tv_time,"提现时间："+item.getCreateTime());
                    helper.setText(R.id.tv_money,"-"+AmountUtil.changeF2Y(item.getAmount()));
                    break;
            }
        }
    }
}
