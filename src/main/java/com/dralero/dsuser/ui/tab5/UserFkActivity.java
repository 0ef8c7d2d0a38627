/*
 * Collects free-text feedback and posts it to the server as a single content parameter. A tap on
 * btn_sure runs submit, which stops at a toast when the input is empty and otherwise sends the
 * request tagged with this activity. When the reply parses and its c field is "0", the screen
 * finishes. The reply's m message is toasted whenever parsing succeeds.
 */
package com.dralero.dsuser.ui.tab5;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.util.JsonUtils;

public class UserFkActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.et_input)
    EditText etInput;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_fk;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("用户反馈");
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.btn_sure})
    public void onViewClicked(View view) {
        // One handler serves both bound ids, so it dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_sure:
                submit();
                break;
        }
    }

    private void submit() {
        // TextUtils.isEmpty treats null and zero-length text alike, so input made only of spaces
        // still passes.
        if (TextUtils.isEmpty(etInput.getText())) {
            toast("请您的反馈意见");
            return;
        }
        // The tag links the request to this activity for OkGo's tag-based request handling.
        PostRequest postRequest = OkGo.post("http://203.0.113.10:8080/dssc/action/CustomerFeedbackAction/insert").tag(this)
                .params("content", etInput.getText().toString());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null) {
                    BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                    // When parsing yields null, nothing is shown and the screen stays open.
                    if (baseBean == null) return;
                    if (baseBean.getC().equals("0")) {
                        finish();
                    }
                    // Also runs when c is not "0", so the server's message appears whether or not
                    // the screen closed.
                    toast(baseBean.getM());
                }
            }
        });
    }
}
