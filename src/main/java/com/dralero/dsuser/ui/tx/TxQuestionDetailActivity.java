/*
 * Shows one product question with its answers and lets the user post a new answer. The product
 * name and picture come from intent extras. The question header and the answer list come from
 * getDetail, which posts the "id" extra and fills the header views and adapter when the code is
 * "0". Submitting through btn posts the shared params to the answer endpoint, and on success
 * reloads through getDetail and clears the input. The header is inflated by hand and added to the
 * adapter, so its views are looked up rather than bound.
 */
package com.dralero.dsuser.ui.tx;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.ProblemDetailBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.statusbar.StatusBarUtil;

public class TxQuestionDetailActivity extends BaseActivity {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * These header views are assigned in initData from the inflated header; getDetail writes to
     * them, so it must run after initData.
     */
    ImageView ivPro;
    TextView tvProName;
    ImageView ivQuestTx;
    TextView tvQuestName;
    TextView tvQuestNick;
    TextView tvQuestTime;
    TextView tvAnswerNum;
    private MyAdapter mAdapter;
    /**
     * Created in initData holding "id" and reused for every answer post, so that id is sent with
     * each submission along with problemId and respContent.
     */
    private HttpParams params;


    /**
     * All three extras are read later: "id" for the request and the answer post, "name" and "pic"
     * for the header.
     */
    public static void start(Context context, String id, String goodName, String goodPic) {
        Intent intent = new Intent(context, TxQuestionDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", goodName);
        intent.putExtra("pic", goodPic);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        View header = View.inflate(this, R.layout.include_anser_header, null);
        ivPro = header.findViewById(R.id.iv_pro);
        tvProName = header.findViewById(R.id.tv_pro_name);
        ViewUtils.loadRoundCircleImage(mContext, getIntent().getStringExtra("pic"), ivPro);
        tvProName.setText(getIntent().getStringExtra("name"));
        ivQuestTx = header.findViewById(R.id.iv_quest_tx);
        tvQuestName = header.findViewById(R.id.tv_quest_name);
        tvQuestNick = header.findViewById(R.id.tv_quest_nick);
        tvQuestTime = header.findViewById(R.id.tv_quest_time);
        tvAnswerNum = header.findViewById(R.id.tv_answer_num);
        mAdapter = new MyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // The header sits above the answer rows, so setNewData in getDetail replaces only the
        // answers.
        mAdapter.addHeaderView(header);
        params = new HttpParams();
        params.put("id", getIntent().getStringExtra("id"));
        getDetail();
    }

    private void getDetail() {
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ServiceProblemAction/getById")
                .tag(this)
                .params("id", getIntent().getStringExtra("id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ProblemDetailBean bean = JsonUtils.parseByGson(response.body(), ProblemDetailBean.class);
                        // Any code other than "0" leaves the header and list unchanged.
                        if (bean != null && bean.getC().equals("0")) {
                            tvQuestNick.setText(bean.getD().getList().getNickname());
                            ViewUtils.loadCircleImage(mContext, bean.getD().getList().getAvatar(), ivQuestTx);
                            tvQuestTime.setText(bean.getD().getList().getCreateTime());
                            // The count comes from the answers list size; three answers give a
                            // count of 3.
                            tvAnswerNum.setText("共" + bean.getD().getList().getGoodsAnswer().size() + "个答案");
                            tvQuestName.setText(bean.getD().getList().getGoodsProblem());
                            // setNewData replaces the rows, so the reload after posting shows the
                            // new answer without repeating old ones.
                            mAdapter.setNewData(bean.getD().getList().getGoodsAnswer());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.btn, R.id.tt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Only an empty field is rejected; input made only of spaces passes and is sent.
                if (TextUtils.isEmpty(etInput.getText())) {
                    toast("请输入您要咨询的问题");
                    return;
                }
                params.put("problemId", getIntent().getStringExtra("id"));
                params.put("respContent", etInput.getText().toString());
                OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/ServiceAnswerAction/add", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean, int actionId) {
                        super.onSuccess(bean, actionId);
                        // The reload and clearing happen only on code "0", but the server message
                        // is shown as a toast in every case.
                        if (bean.getC().equals("0")) {
                            getDetail();
                            etInput.setText(null);
                        }
                        toast(bean.getM());
                    }
                });

                break;
            case R.id.tt_finish:
                finish();
                break;
        }
    }


    class MyAdapter extends BaseQuickAdapter<ProblemDetailBean.GoodsAnswerBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_answer);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProblemDetailBean.GoodsAnswerBean item) {
            ViewUtils.loadCircleImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_answer_tx));
            helper.setText(R.id.tv_answer_nick, item.getNickname());
            helper.setText(R.id.tv_answer_time, item.getCreateTime());
            helper.setText(R.id.tv_answer_content, item.getRespContent());
        }
    }
}
