/*
 * Adds or edits a bank card depending on whether the launching Intent carries an id. With an id,
 * initData fetches the stored card and fills the three inputs. A confirm tap checks that no
 * trimmed input is empty, then posts them with the id to the add or edit endpoint, chosen by the
 * same id test. A reply with code "0" closes the screen, and the reply's message is shown as a
 * toast either way.
 */
package com.dralero.dsuser.ui.tab5;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BankInfoBean;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.JsonUtils;

/**
 * 功    能：添加/编辑银行卡
 */
public class AddBankActivity extends BaseActivity {
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_no)
    EditText etNo;
    private String id;

    /**
     * A null or empty id opens the screen in add mode, and any other id opens it in edit mode.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, AddBankActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        // The same isEmpty test picks the title here, the prefill below and the endpoint on
        // submit, so the three always agree.
        ttContent.setText(TextUtils.isEmpty(id) ? "添加银行卡" : "编辑银行卡");
        if (!TextUtils.isEmpty(id)) {
            OkGo.<String>post("http://203.0.113.10:8080/dssc/action/CustomerBankCardAction/findById").tag(this)
                    .params("id", id)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BankInfoBean bean = JsonUtils.parseByGson(response.body(), BankInfoBean.class);
                            // The inputs are filled only on code "0"; any other outcome leaves
                            // them empty with no message.
                            if (bean != null && bean.getC().equals("0")) {
                                etName.setText(bean.getD().getInfo().getRealName());
                                etBank.setText(bean.getD().getInfo().getBankName());
                                etNo.setText(bean.getD().getInfo().getBankNo());
                            }
                        }
                    });
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Only two ids are bound, so any tap that is not the close icon is handled as the confirm
        // button.
        if (view.getId() == R.id.tt_finish) {
            finish();
            return;
        }
        // The parameters are built before validation but are sent only when every check passes.
        HttpParams params = new HttpParams();
        params.put("realName", etName.getText().toString().trim());
        params.put("bankName", etBank.getText().toString().trim());
        params.put("bankNo", etNo.getText().toString().trim());
        // Checks run in the order name, bank, card number, and only the first empty one produces a
        // toast.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            toast("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(etBank.getText().toString().trim())) {
            toast("请输入开户银行");
        } else if (TextUtils.isEmpty(etNo.getText().toString().trim())) {
            toast("请输入银行卡号");
        } else {
            // In add mode id is null or empty but is still put into the params.
            params.put("id", id);
            OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/CustomerBankCardAction/" + (TextUtils.isEmpty(id) ? "add" : "edit"), params, BaseBean.class, new OkGoCallback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean bean, int code) {
                    super.onSuccess(bean, code);
                    // The toast below runs after finish as well, so the reply's message is shown
                    // whether or not the request succeeded.
                    if (bean.getC().equals("0")) {
                        finish();
                    }
                    toast(bean.getM());
                }
            });
        }
    }
}
