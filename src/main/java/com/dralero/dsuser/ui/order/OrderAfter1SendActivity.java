/*
 * Lets the user pick a logistics company and enter a tracking number for an order's return, then
 * posts both to the server. initData reads the order id from the launching intent and requests the
 * company list. A successful parse fills `list` and builds the single-column picker, whose
 * selection stores the company code in `logisticsCode` and shows the company name. The confirm
 * button needs both a chosen code and a non-empty number before it posts id, code and number, and
 * a result code of "0" closes the screen.
 */
package com.dralero.dsuser.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.LogisticsCompanyListResponse;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAfter1SendActivity extends BaseActivity {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.et_input)
    EditText etInput;

    /**
     * Read from the "orderId" extra in initData and sent as "id" in the logistics request; null if
     * the activity was started without that extra.
     */
    String orderId;

    /**
     * Entry point; stores the order id under the same "orderId" key that initData reads back.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderAfter1SendActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_send;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("物流");
        orderId = getIntent().getStringExtra("orderId");
        // The company list is fetched once, when the screen initialises; only onSuccess is
        // handled, so on any other outcome the list stays empty and the chooser stays inert.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/LogisticsCompanyCodeAction/getList")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogisticsCompanyListResponse bean = JsonUtils.parseByGson(response.body(), LogisticsCompanyListResponse.class);
                        // A null parse result or missing data leaves `list` empty and `pickerView`
                        // null, which the size check in onViewClicked relies on.
                        if (bean != null && bean.getD() != null) {
                            // `list` is replaced by the server's list before the picker is built,
                            // so options1 in the listener indexes the same items the picker was
                            // given.
                            list = bean.getD().getList();
                            pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                                // Only the first-level index is used; the picker holds one flat
                                // list, so options2 and options3 carry no meaning here.
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    //返回的分别是三个级别的选中位置
                                    logisticsCode = list.get(options1).getCode();
                                    tvChoose.setText(list.get(options1).getName());
                                }
                            }).setCancelColor(getResources().getColor(R.color.black9))
                                    .setSubmitColor(getResources().getColor(R.color.main_color))
                                    .setTitleSize(14)
                                    .setContentTextSize(16)
                                    .setSubmitText("完成")
                                    .setLineSpacingMultiplier(3f)
                                    .setOutSideCancelable(true).build();
                            pickerView.setPicker(list);
                        }
                    }
                });
    }

    /**
     * Null until the company list loads; never shown while `list` is empty.
     */
    private OptionsPickerView pickerView;
    private List<LogisticsCompanyListResponse.ListBean> list = new ArrayList<>();
    /**
     * Null until the user picks a company; the confirm button refuses to send while it is empty.
     */
    private String logisticsCode;

    @OnClick({R.id.tt_finish, R.id.tv_choose, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                // Repeated taps within ViewUtils' double-click window are ignored, so the picker
                // is not opened twice.
                if (ViewUtils.isNotDoubleClick()) {
                    // An empty list means the picker was never built, so returning here avoids
                    // calling show on a null pickerView.
                    if (list.size() == 0) {
                        return;
                    }
                    pickerView.show();
                }
                break;
            case R.id.tt_finish:
                finish();
                break;
            case R.id.btn_sure:
                // Checks run in order, company first and tracking number second; each failure
                // shows a toast and returns before any request is made.
                if (TextUtils.isEmpty(logisticsCode)) {
                    toast("请选择物流方式");
                    return;
                }
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    toast("请填写物流单号");
                    return;
                }
                // The loading dialog is closed in onFinish below rather than in onSuccess, so it
                // is also hidden when the request does not succeed.
                showLoadingDialog("请求中");
                OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsOrderRefundAction/refundOrderLogistics")
                        .tag(this)
                        .params("id", orderId)
                        .params("code", logisticsCode)
                        .params("number", etInput.getText().toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                BaseBean bean1 = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                if (bean1 != null) {
                                    // Only result code "0" closes the screen; the server message
                                    // is toasted in both cases.
                                    if ("0".equals(bean1.getC())) {
                                        finish();
                                    }
                                    toast(bean1.getM());
                                } else {
                                    // A body that cannot be parsed into BaseBean gets the generic
                                    // failure toast.
                                    toast("失败");
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideLoadingDialog();
                            }
                        });
                break;
        }
    }
}
