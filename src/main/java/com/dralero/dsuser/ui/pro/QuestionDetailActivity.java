/*
 * Shows one question about a goods item together with its answers, and lets the user post a new
 * answer. start passes the question id, the item name and the item picture as extras. initData
 * inflates a header for the item and the question, attaches it above the answer list, and calls
 * getDetail. getDetail fetches the question by id, then fills the header and replaces the list. A
 * successful answer post clears the input and calls getDetail again, so the new answer shows up.
 */
package com.dralero.dsuser.ui.pro;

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

public class QuestionDetailActivity extends BaseActivity {


    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyAdapter mAdapter;
    /**
     * The header views are found in the inflated header layout, not by Butter Knife, because they
     * are not part of the activity layout. They stay null until initData runs.
     */
    ImageView ivPro;
    TextView tvProName;
    ImageView ivQuestTx;
    TextView tvQuestName;
    TextView tvQuestNick;
    TextView tvQuestTime;
    TextView tvAnswerNum;
    /**
     * Created in initData with the question id; each answer post then adds problemId and
     * respContent to this same object before sending it.
     */
    private HttpParams params;

    /**
     * The extras "id", "name" and "pic" are read back through getIntent() in initData, getDetail
     * and onViewClicked.
     */
    public static void start(Context context, String id, String name, String pic) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("pic", pic);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarTextColor(this, true);
        View view = View.inflate(this, R.layout.include_anser_header, null);
        ivPro = view.findViewById(R.id.iv_pro);
        tvProName = view.findViewById(R.id.tv_pro_name);
        // The item picture and name come from the launching intent, not from the fetched detail.
        ViewUtils.loadRoundCircleImage(mContext, getIntent().getStringExtra("pic"), ivPro);
        tvProName.setText(getIntent().getStringExtra("name"));
        ivQuestTx = view.findViewById(R.id.iv_quest_tx);
        tvQuestName = view.findViewById(R.id.tv_quest_name);
        tvQuestNick = view.findViewById(R.id.tv_quest_nick);
        tvQuestTime = view.findViewById(R.id.tv_quest_time);
        tvAnswerNum = view.findViewById(R.id.tv_answer_num);
        mAdapter = new MyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Placed as an adapter header, so it scrolls with the answers above them.
        mAdapter.addHeaderView(view);
        params = new HttpParams();
        params.put("id", getIntent().getStringExtra("id"));
        getDetail();
    }

    private void getDetail() {
        // The id is sent directly here rather than through params. The request is tagged with this
        // activity.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsProblemAction/getById")
                .tag(this)
                .params("id", getIntent().getStringExtra("id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ProblemDetailBean bean = JsonUtils.parseByGson(response.body(), ProblemDetailBean.class);
                        // bean is null when parsing fails, and a code other than "0" counts as
                        // failure; in both cases the screen is left as it was, with no message.
                        if (bean != null && bean.getC().equals("0")) {
                            tvQuestNick.setText(bean.getD().getList().getNickname());
                            ViewUtils.loadCircleImage(mContext, bean.getD().getList().getAvatar(), ivQuestTx);
                            tvQuestTime.setText(bean.getD().getList().getCreateTime());
                            // The count is the size of the answer list; for example, 3 answers
                            // give "共3个答案".
                            tvAnswerNum.setText("共" + bean.getD().getList().getGoodsAnswer().size() + "个答案");
                            tvQuestName.setText(bean.getD().getList().getGoodsProblem());
                            // setNewData replaces the whole answer list, so refetching after a
                            // post does not duplicate rows.
                            mAdapter.setNewData(bean.getD().getList().getGoodsAnswer());
                        }
                    }
                });
    }

    @OnClick({R.id.tt_finish, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn:
                // Only blocks empty input; text made only of spaces passes and is sent.
                if (TextUtils.isEmpty(etInput.getText())) {
                    toast("请输入您要咨询的问题");
                    return;
                }
                params.put("problemId", getIntent().getStringExtra("id"));
                params.put("respContent", etInput.getText().toString());
                OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/GoodsAnswerAction/add", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean, int id) {
                        super.onSuccess(bean, id);
                        if (bean.getC().equals("0")) {
                            getDetail();
                            // Clearing only after a success keeps the typed text when the post
                            // fails.
                            etInput.setText(null);
                        }
                        // The server message is shown for success and failure alike.
                        toast(bean.getM());
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Binds each answer's avatar, nickname, time and content into an item_answer row.
     */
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
