/*
 * Shows the question-and-answer list for one service and lets the user post a new question. The
 * service id comes in as an intent extra. initData builds the adapter and a shared HttpParams
 * holding that id, then loads the list. Pull-to-refresh, returning to the screen and a successful
 * post all reload it through onRefresh. Posting puts serviceId and reqContent into the same params
 * object, so later list requests carry those keys too. Tapping a row opens the question detail
 * screen and passes on the name and pic extras received at launch.
 */
package com.dralero.dsuser.ui.tx;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.ProblemListBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.statusbar.StatusBarUtil;

public class TxQuestionListActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.et_input)
    EditText etInput;
    MyAdapter mAdapter;
    /**
     * Created once in initData and reused by every list and post request, so any key put here
     * stays for the life of the activity.
     */
    HttpParams params;

    /**
     * The id extra serves as the list query key id and, when posting, as serviceId; name and pic
     * are only passed on to the detail screen.
     */
    public static void start(Context context, String id, String name, String pic) {
        Intent intent = new Intent(context, TxQuestionListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("pic", pic);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_list;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        params = new HttpParams();
        params.put("id", getIntent().getStringExtra("id"));
        // Calls the refresh handler directly for the first load; onRefresh does not use its layout
        // argument.
        onRefresh(smartRefresh);
    }

    /**
     * Uses mAdapter, which initData creates, so this must run after initData.
     */
    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshListener(this);
        // Load-more is off; each refresh replaces the whole list through setNewData.
        smartRefresh.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click position indexes the adapter, so getItem returns the tapped question, and
            // its id selects the detail to show.
            TxQuestionDetailActivity.start(mContext, mAdapter.getItem(position).getId(),
                    getIntent().getStringExtra("name"), getIntent().getStringExtra("pic"));
        });
    }

    @OnClick({R.id.tt_finish, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn:
                // TextUtils.isEmpty treats null and zero length as empty, so input made only of
                // spaces still passes.
                if (TextUtils.isEmpty(etInput.getText())) {
                    toast("请输入您要咨询的问题");
                    return;
                }
                params.put("serviceId", getIntent().getStringExtra("id"));
                params.put("reqContent", etInput.getText().toString());
                OkGoUtils.getInstance().postByOkGo(this,
                        "http://203.0.113.10:8080/dssc/action/ServiceProblemAction/add", params, BaseBean.class,
                        new OkGoCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean object, int id) {
                                super.onSuccess(object, id);
                                // A result code of "0" means success, and only then is the list
                                // reloaded and the input cleared; the server message is toasted in
                                // either case.
                                if (object.getC().equals("0")) {
                                    onRefresh(smartRefresh);
                                    etInput.setText(null);
                                }
                                toast(object.getM());
                            }

                        });
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back, for example from the detail screen, so new answers
        // appear.
        onRefresh(smartRefresh);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        OkGoUtils.getInstance().postByOkGo(this,
                "http://203.0.113.10:8080/dssc/action/ServiceProblemAction/getList", params, ProblemListBean.class,
                new OkGoCallback<ProblemListBean>() {
                    @Override
                    public void onSuccess(ProblemListBean object, int id) {
                        super.onSuccess(object, id);
                        if (object.getC().equals("0")) {
                            // setNewData replaces all rows; getD and getList are used without null
                            // checks, so a success response must carry a list.
                            mAdapter.setNewData(object.getD().getList());
                            // An empty list installs the empty view in place of rows.
                            if (object.getD().getList().size() == 0) {
                                mAdapter.setEmptyView(createEmptyView());
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // onFinish runs however the request ended, so the refresh spinner always
                        // stops; smartRefresh can be null here once unbind has cleared it after
                        // the screen closed.
                        if (smartRefresh != null) smartRefresh.finishRefresh();
                    }
                });
    }

    class MyAdapter extends BaseQuickAdapter<ProblemListBean.ListBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_question);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProblemListBean.ListBean item) {
            holder.setText(R.id.tv_wen, item.getReqContent());//提问
            LinearLayout llAnswer = holder.getView(R.id.ll_da);
            TextView tvMore = holder.getView(R.id.tv_more);
            // Rows are recycled, so both answer views are hidden first; otherwise a question with
            // no answers could show the answer of a previously bound row.
            llAnswer.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            if (item.getGoodsAnswer().size() > 0) {
                llAnswer.setVisibility(View.VISIBLE);
                tvMore.setVisibility(View.VISIBLE);
                // Only the first answer is shown, as nickname and content joined by a full-width
                // colon; the count goes into tv_more, so three answers give 查看3个答案.
                holder.setText(R.id.tv_da, item.getGoodsAnswer().get(0).getNickname() + "：" +
                        item.getGoodsAnswer().get(0).getRespContent());//回答
                holder.setText(R.id.tv_more, "查看" + item.getGoodsAnswer().size() + "个答案");
            }

        }
    }
}
