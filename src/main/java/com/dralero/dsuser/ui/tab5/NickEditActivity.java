/*
 * Lets the user edit a nickname. start passes the current name in an intent extra, initData puts
 * it in the text box, and the confirm button posts the new value to the server. iv_del clears the
 * box, and tt_finish closes the screen without saving.
 */
package com.dralero.dsuser.ui.tab5;

import android.content.Context;
import android.content.Intent;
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

public class NickEditActivity extends BaseActivity{

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.et_nick)
    EditText etNick;

    /**
     * The value is stored under the key "nick", which initData reads back.
     */
    public static void start(Context mContext,String nick){
        Intent intent = new Intent(mContext,NickEditActivity.class);
        intent.putExtra("nick",nick);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick_edit;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("昵称");

        // Fills the box with the nickname handed over by start.
        etNick.setText(getIntent().getStringExtra("nick"));
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.btn_sure, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_sure:
                // Only an empty box is rejected; text made only of spaces is still sent.
                if(TextUtils.isEmpty(etNick.getText().toString())){
                    toast("请输入昵称");
                    return;
                }
                PostRequest request = OkGo.post("http://203.0.113.1:8080/dssc/action/CustomerAction/editNickname").tag(this);
                request.params("nickname", etNick.getText().toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean baseBean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                if(baseBean == null){
                                    return;
                                }
                                // A c of "0" closes the screen. The server's message m is shown in
                                // both cases, and a body Gson cannot parse shows nothing.
                                if("0".equals(baseBean.getC())){
                                    finish();
                                }
                                toast(baseBean.getM());
                            }
                        });
                break;
            case R.id.iv_del:
                // Clearing only touches the text box; nothing is sent until btn_sure is pressed.
                etNick.setText("");
                break;
        }
    }
}
