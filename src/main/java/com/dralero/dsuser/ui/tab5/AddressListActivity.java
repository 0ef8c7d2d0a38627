/*
 * Shows the delivery addresses returned by the server in a list and lets the user add, edit,
 * delete or mark one as default. The list is fetched again on every resume, and a successful
 * default or delete request also reloads it. When the screen is launched with the choose flag,
 * tapping a row returns that row's data with RESULT_OK and closes the screen.
 */
package com.dralero.dsuser.ui.tab5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import com.dralero.dsuser.bean.AddressListBean;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.widget.alertview.AlertViewFactory;

/**
 * 功    能：收货地址，选择模式下点击返回所选地址（requestCode 800）
 */
public class AddressListActivity extends BaseActivity {
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    AddressAdapter mAdapter;

    /**
     * Always starts for result with request code 800. The select value is stored as the "isChoose"
     * extra, which the item click handler reads.
     */
    public static void start(Activity activity, boolean select) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("isChoose", select);
        activity.startActivityForResult(intent, 800);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initData() {
        ttContent.setText("收货地址");
        mAdapter = new AddressAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Reloading here rather than only in initData means the list also refreshes after the add or
     * edit screen closes, whatever result that screen set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadList();
    }

    /**
     * The rows are replaced only when the body parses and getC() returns "0". On a parse failure
     * or any other value, the adapter keeps the rows it already shows.
     */
    private void loadList() {
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/CustomerAddressAction/getList").tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AddressListBean bean = JsonUtils.parseByGson(response.body(), AddressListBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            mAdapter.setNewData(bean.getD().getList());
                        }
                    }
                });
    }

    /**
     * Relies on mAdapter having been created in initData before this runs. Without the choose
     * flag, a row tap does nothing.
     */
    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (getIntent().getBooleanExtra("isChoose", false)) {
                    setResult(RESULT_OK, new Intent().putExtra("data", mAdapter.getItem(position)));
                    finish();
                }
            }
        });
    }

    /**
     * Any id other than the close control is treated as the add button, which opens a blank
     * address form with request code 1.
     */
    @OnClick({R.id.tt_finish, R.id.btn_add})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tt_finish) {
            finish();
        } else {
            AddressOrderAddActivity.start(this, false, 1);
        }
    }

    /**
     * Posts the address id to the action named by path ("setDefault" or "delete" from the
     * adapter). The list is reloaded only when getC() returns "0", but getM() is toasted in every
     * success callback, so the server message is shown either way.
     */
    private void post(String path, String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/CustomerAddressAction/" + path, params, BaseBean.class, new OkGoCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean, int code) {
                super.onSuccess(bean, code);
                if (bean.getC().equals("0")) {
                    loadList();
                }
                toast(bean.getM());
            }
        });
    }

    /**
     * Each row's button listeners capture that row's item and default state, so an action targets
     * the row it was bound for.
     */
    public class AddressAdapter extends BaseQuickAdapter<AddressListBean.ListBean, BaseViewHolder> {
        public AddressAdapter() {
            super(R.layout.item_address);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AddressListBean.ListBean item) {
            // A row is treated as default only when getIsDefault() is exactly "Y". Any other value
            // shows the set-default label unselected.
            final boolean isDefault = item.getIsDefault().equals("Y");
            helper.setText(R.id.tv_name, item.getReceiverName() + "  " + item.getReceiverPhone());
            helper.setText(R.id.tv_address, item.getReceiverAddress() + item.getReceiverDetails());
            helper.setText(R.id.tv_default, isDefault ? "默认地址" : "设为默认");
            helper.getView(R.id.tv_default).setSelected(isDefault);
            helper.setOnClickListener(R.id.tv_default, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the label of the current default sends no request.
                    if (!isDefault) {
                        post("setDefault", item.getId());
                    }
                }
            });
            helper.setOnClickListener(R.id.btn_edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row item and its default flag, so the form opens pre-filled with
                    // its checkbox matching the current state.
                    AddressOrderAddActivity.start(AddressListActivity.this, item, isDefault, 1);
                }
            });
            helper.setOnClickListener(R.id.btn_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertViewFactory.getInstance().getAttentionAlert(mContext, null, "确定删除该地址", new com.dralero.dsuser.widget.alertview.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Only the alert option at position 0 sends the delete request; any
                            // other position sends nothing.
                            if (position == 0) {
                                post("delete", item.getId());
                            }
                        }
                    }).show();
                }
            });
        }
    }
}
