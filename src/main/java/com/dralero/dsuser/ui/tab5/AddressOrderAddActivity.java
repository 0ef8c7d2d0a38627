/*
 * Provides a form for creating a new delivery address or editing an existing one; the mode depends
 * on whether a "data" extra was passed in. initData fills the fields from that extra and prepares
 * the region picker, whose selection is written into the area text. The confirm button validates
 * the fields in order, and save posts to the add or edit action. Only a success where getC()
 * returns "0" sets RESULT_OK and closes the form; the list screen then reloads on resume.
 */
package com.dralero.dsuser.ui.tab5;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.AddressBean;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.util.city.CityPicker;

/**
 * 功    能：新增/编辑收货地址，保存成功后 RESULT_OK
 */
public class AddressOrderAddActivity extends BaseActivity {
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    private AddressBean addressBean;
    private CityPicker cityPicker;

    /**
     * Opens a blank form. The null bean makes initData show the new-address title and makes save
     * call the add action without an id.
     */
    public static void start(Activity activity, boolean isDefault, int requestCode) {
        start(activity, null, isDefault, requestCode);
    }

    public static void start(Activity activity, AddressBean bean, boolean isDefault, int requestCode) {
        Intent intent = new Intent(activity, AddressOrderAddActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("isDefault", isDefault);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initData() {
        // addressBean stays null in add mode, and every later branch (title, prefill, id
        // parameter, action path) depends on that null check.
        addressBean = getIntent().getParcelableExtra("data");
        ttContent.setText(addressBean == null ? "新增收货地址" : "编辑收货地址");
        // The checkbox starts from the caller's isDefault flag, not from the bean.
        cbDefault.setChecked(getIntent().getBooleanExtra("isDefault", false));
        if (addressBean != null) {
            etName.setText(addressBean.getReceiverName());
            etTel.setText(addressBean.getReceiverPhone());
            tvArea.setText(addressBean.getReceiverAddress());
            etDetail.setText(addressBean.getReceiverDetails());
        }
        // The picker is created here so that setListener can attach to it, which relies on
        // initData having run first.
        cityPicker = new CityPicker();
        cityPicker.initData(mContext);
    }

    @Override
    protected void setListener() {
        cityPicker.setListener(new CityPicker.OnCityPickerClickListener() {
            @Override
            public void onSelect(String province, String city, String area) {
                tvArea.setText(province + city + area);
            }
        });
    }

    @OnClick({R.id.tt_finish, R.id.tv_area, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tv_area:
                ViewUtils.closeKeyboard(mContext);
                cityPicker.show();
                break;
            case R.id.btn_sure:
                String name = etName.getText().toString().trim();
                String tel = etTel.getText().toString().trim();
                String area = tvArea.getText().toString();
                String detail = etDetail.getText().toString().trim();
                // The checks run in order and stop at the first failure, so only one prompt is
                // shown: empty name, empty phone, phone shorter than 11 characters, empty area,
                // empty detail. For example, a trimmed phone of 7 characters is not empty but
                // fails the length check, while longer input is not rejected. The area text is not
                // trimmed.
                if (TextUtils.isEmpty(name)) {
                    toast("请输入收货人姓名");
                } else if (TextUtils.isEmpty(tel)) {
                    toast("请输入手机号");
                } else if (tel.length() < 11) {
                    toast("请输入有效的手机号");
                } else if (TextUtils.isEmpty(area)) {
                    toast("请选择所在地区");
                } else if (TextUtils.isEmpty(detail)) {
                    toast("请输入详细地址");
                } else {
                    save(name, tel, area, detail);
                }
                break;
        }
    }

    private void save(String name, String tel, String area, String detail) {
        HttpParams params = new HttpParams();
        // The id is sent only in edit mode, which matches the choice of the edit action below.
        if (addressBean != null) {
            params.put("id", addressBean.getId());
        }
        params.put("receiverName", name);
        params.put("receiverPhone", tel);
        params.put("receiverAddress", area);
        params.put("receiverDetails", detail);
        // The default flag is sent as "Y" or "N", the same values the list adapter reads back.
        params.put("isDefault", cbDefault.isChecked() ? "Y" : "N");
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/CustomerAddressAction/" + (addressBean == null ? "add" : "edit"), params, BaseBean.class, new OkGoCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean, int code) {
                super.onSuccess(bean, code);
                // On any other value, the form stays open with the entered data. getM() is toasted
                // in both cases.
                if (bean.getC().equals("0")) {
                    setResult(RESULT_OK);
                    finish();
                }
                toast(bean.getM());
            }
        });
    }
}
