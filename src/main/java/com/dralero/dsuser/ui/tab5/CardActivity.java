/*
 * Shows the user's stored ali and wx payout accounts and a list of bank cards. The user can edit
 * either account in a dialog, add or edit cards through AddBankActivity, and delete cards in
 * place. Each time the screen resumes, loadInfo sends two independent requests: one fills the
 * account text views and the other replaces the adapter's card list. Edits and deletions post to
 * the server. When the reply code is "0", an edit reloads through loadInfo and a deletion removes
 * the row locally. Taps on the back button, the add-card button and the two account rows all go to
 * onViewClicked.
 */
package com.dralero.dsuser.ui.tab5;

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
import com.dralero.dsuser.bean.CardInfoBean;
import com.dralero.dsuser.bean.CardListBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.dialog.DialogUtils;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.ViewHolder;

/**
 * 功    能：卡包
 */
public class CardActivity extends BaseActivity {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tt_finish)
    ImageView titleFinish;
    @BindView(R.id.tt_content)
    TextView titleContent;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_edit_ali)
    TextView tvEditAli;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_edit_wx)
    TextView tvEditWx;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Layout whose ids must include every view looked up in CardActivity_ViewBinding, since each
     * lookup there is required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }

    /**
     * Built once in initData and shared by the card-list reply in loadInfo and by row deletions,
     * both of which change its data.
     */
    BankAdapter mAdapter;

    int page = 1;

    @Override
    protected void initData() {
        titleFinish.setVisibility(View.VISIBLE);
        titleContent.setText("卡包");
        // Turning off nested scrolling and focus stops the list from scrolling on its own or
        // taking focus when it sits inside another scrolling container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        mAdapter = new BankAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Reloading on every resume, not just once in initData, means that coming back from
     * AddBankActivity or any other screen shows the current accounts and cards.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadInfo();
    }

    /**
     * The two requests are tagged with this activity and are not chained, so their replies may
     * arrive in either order and each updates only its own views. A reply that fails to parse or
     * carries a code other than "0" leaves the previous contents on screen.
     */
    private void loadInfo() {
        OkGo.<String>get("http://203.0.113.1:8080/dssc/action/CustomerAccountAction/getAccountInfo").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CardInfoBean cardInfoBean = JsonUtils.parseByGson(response.body(), CardInfoBean.class);
                        if (cardInfoBean != null && cardInfoBean.getC().equals("0")) {
                            tvWx.setText(cardInfoBean.getD().getInfo().getWx());
                            tvAli.setText(cardInfoBean.getD().getInfo().getAliPay());
                            // Each edit hint is shown only while its account is empty. For
                            // example, an empty wx value makes tvEditWx visible, and a stored
                            // value hides it.
                            tvEditWx.setVisibility(TextUtils.isEmpty(cardInfoBean.getD().getInfo().getWx()) ? View.VISIBLE : View.GONE);
                            tvEditAli.setVisibility(TextUtils.isEmpty(cardInfoBean.getD().getInfo().getAliPay()) ? View.VISIBLE : View.GONE);
                        }
                    }
                });
        OkGo.<String>post("http://203.0.113.1:8080/dssc/action/CustomerBankCardAction/getList").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            CardListBean cardListBean = JsonUtils.parseByGson(response.body(), CardListBean.class);
                            if (cardListBean != null && cardListBean.getC().equals("0")) {
                                // setNewData swaps in the whole list, so a reload after an add or
                                // a deletion mirrors the server instead of appending duplicates. A
                                // null payload keeps the current rows.
                                if (cardListBean.getD() != null) {
                                    mAdapter.setNewData(cardListBean.getD().getList());
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void setListener() {

    }

    /**
     * These four ids must match the ones wired to this method in CardActivity_ViewBinding.
     */
    @OnClick({R.id.tt_finish, R.id.tv_add_bank, R.id.ll_ali, R.id.ll_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv_add_bank://添加银行卡
                toActivity(AddBankActivity.class);
                break;
            case R.id.ll_ali://添加支付宝
                // The account field is prefilled with the text currently shown in tvAli, so an
                // existing value can be corrected rather than retyped.
                DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_edit, new CommonDialog.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseDialog dialog) {
                        holder.setText(R.id.tv_title, "请绑定支付宝账号");
                        final EditText etInput0 = holder.getView(R.id.et_input0);
                        etInput0.setHint("请输入姓名");
                        etInput0.setVisibility(View.VISIBLE);
                        final EditText etInput = holder.getView(R.id.et_input);
                        etInput.setHint("请输入支付宝账号");
                        etInput.setText(tvAli.getText());
                        TextView btnSure = holder.getView(R.id.btn_sure);
                        btnSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The name is checked before the account. With both empty, only
                                // the name prompt appears and no request is sent.
                                if (TextUtils.isEmpty(etInput0.getText().toString())) {
                                    toast("请输入姓名");
                                    return;
                                }
                                if (TextUtils.isEmpty(etInput.getText().toString())) {
                                    toast("请输入支付宝账号");
                                    return;
                                }
                                // The keyboard is closed and the dialog dismissed before the
                                // request goes out, so the dialog is gone whatever the server
                                // replies and only the toast reports the outcome.
                                ViewUtils.closeKeyboard(mContext);
                                dialog.dismiss();
                                HttpParams httpParams = new HttpParams();
                                httpParams.put("aliPay", etInput.getText().toString());
                                httpParams.put("realName", etInput0.getText().toString());

                                // The reply's message is toasted for any code, but only code "0"
                                // calls loadInfo to refresh the shown account.
                                OkGoUtils.getInstance().postByOkGo(CardActivity.this, "http://203.0.113.1:8080/dssc/action/CustomerAccountAction/saveAccountInfo", httpParams, BaseBean.class, new OkGoCallback<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean body, int id) {
                                        super.onSuccess(body, id);
                                        if (body.getC().equals("0")) {
                                            loadInfo();
                                        }
                                        toast(body.getM());
                                    }
                                });
                            }
                        });
                        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                });

                break;
            case R.id.ll_wx://添加微信
                DialogUtils.showDialog(getSupportFragmentManager(), R.layout.layout_edit, new CommonDialog.ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseDialog dialog) {
                        holder.setText(R.id.tv_title, "请绑定微信账号");
                        final EditText etInput0 = holder.getView(R.id.et_input0);
                        etInput0.setHint("请输入姓名");
                        etInput0.setVisibility(View.VISIBLE);
                        final EditText etInput = holder.getView(R.id.et_input);
                        etInput.setHint("请输入微信账号");
                        etInput.setText(tvWx.getText());
                        TextView btnSure = holder.getView(R.id.btn_sure);
                        btnSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (TextUtils.isEmpty(etInput0.getText().toString())) {
                                    toast("请输入姓名");
                                    return;
                                }
                                if (TextUtils.isEmpty(etInput.getText().toString())) {
                                    toast("请输入微信账号");
                                    return;
                                }
                                // This dialog stays open until the server replies with code "0". A
                                // rejected save keeps the typed name and account for another try.
                                HttpParams httpParams = new HttpParams();
                                httpParams.put("wx", etInput.getText().toString());
                                httpParams.put("realName", etInput0.getText().toString());

                                OkGoUtils.getInstance().postByOkGo(CardActivity.this, "http://203.0.113.1:8080/dssc/action/CustomerAccountAction/saveAccountInfo", httpParams, BaseBean.class, new OkGoCallback<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean body, int id) {
                                        super.onSuccess(body, id);
                                        if (body.getC().equals("0")) {
                                            dialog.dismiss();
                                            loadInfo();
                                        }
                                        toast(body.getM());
                                    }
                                });
                            }
                        });
                        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Binds each BankCardBean to a row showing the bank name and number, with delete and edit
     * buttons. The listeners are set again in every convert call, so a recycled row always acts on
     * the item it currently shows.
     */
    public class BankAdapter extends BaseQuickAdapter<CardListBean.BankCardBean, BaseViewHolder> {
        public BankAdapter() {
            super(R.layout.item_card_bank);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final CardListBean.BankCardBean item) {
            helper.setText(R.id.tv_name, item.getBankName());
            helper.setText(R.id.tv_no, item.getBankNo());

            TextView delButton = helper.getView(R.id.btn_del);
            TextView editButton = helper.getView(R.id.btn_edit);

            delButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpParams httpParams = new HttpParams();
                    // The card id is the only parameter the delete request sends.
                    httpParams.put("id", item.getId());
                    OkGoUtils.getInstance().postByOkGo(CardActivity.this, "http://203.0.113.1:8080/dssc/action/CustomerBankCardAction/delete", httpParams, BaseBean.class, new OkGoCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean body, int id) {
                            super.onSuccess(body, id);
                            if (body.getC().equals("0")) {
                                // The position is looked up when the reply arrives, not taken at
                                // click time, because earlier deletions may have shifted the rows.
                                // If the item is no longer found, for example after a reload
                                // replaced the list, indexOf returns -1 and nothing is removed.
                                int pos = getData().indexOf(item);
                                if (pos >= 0) remove(pos);
                            }
                            toast(body.getM());
                        }
                    });


                }
            });
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens AddBankActivity with this card's id. The list refreshes on return
                    // through onResume.
                    AddBankActivity.start(mContext, item.getId());
                }
            });

        }
    }
}
