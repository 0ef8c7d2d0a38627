/*
 * Shows the user's search history as a grid and opens either the SearchTxActivity or the
 * SearchProActivity result screen, chosen by the isTx launch flag. The history is fetched again on
 * every resume, with type 1 when isTx is true and 0 otherwise. Tapping an entry, or the right
 * title button with the typed text, starts the chosen result screen with that term and the shopId
 * from the launch intent. A long press asks for confirmation, posts a delete by the entry's id,
 * removes the row on success and shows the server's message.
 */
package com.dralero.dsuser.ui.tab1;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.bean.GoodsListBean;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.widget.alertview.AlertViewFactory;
import com.dralero.dsuser.widget.alertview.OnItemClickListener;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.tt_edit)
    EditText ttEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MyAdapter mAdapter;
    /**
     * Read once in initData; it selects both the history type sent to the server and which result
     * screen opens.
     */
    private boolean isTx;

    public static void start(Context context, boolean isTx, String shopId) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("isTx", isTx);
        intent.putExtra("shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        isTx = getIntent().getBooleanExtra("isTx", false);
        // Four-column grid of history entries.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new MyAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isTx) {
                    // The tapped entry's content becomes the search term; shopId is passed on
                    // unchanged from the launch intent and may be null.
                    SearchTxActivity.start(mContext, mAdapter.getItem(position).getContent(), getIntent().getStringExtra("shopId"));
                } else {
                    SearchProActivity.start(mContext, mAdapter.getItem(position).getContent(), getIntent().getStringExtra("shopId"));
                }

            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Confirmation dialog; only which == 0 sends the delete request.
                AlertViewFactory.getInstance().getAttentionAlert(mContext, null, "确定删除-" + mAdapter.getItem(position).getContent(), new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object item, int which) {
                        if (which == 0) {
                            OkGo.<String>post("http://203.0.113.10:8080/dssc/action/CustomerSearchAction/del")
                                    .tag(this)
                                    .params("id", mAdapter.getItem(position).getId())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            BaseBean bean = JsonUtils.parseByGson(response.body(), BaseBean.class);
                                            // A reply that cannot be parsed is ignored; otherwise
                                            // the server message is toasted whether or not the
                                            // delete worked, and the row is removed only on code
                                            // "0".
                                            if (bean == null) return;
                                            if (bean.getC().equals("0")) {
                                                mAdapter.remove(position);
                                            }
                                            toast(bean.getM());
                                        }
                                    });
                        }
                    }
                }).show();
                // Returning true consumes the long press, so the normal item click does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume so the list is current again after returning from a result
        // screen; a failed or non-zero reply leaves the rows already shown.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/CustomerSearchAction/getList")
                .tag(this)
                .params("type", isTx ? 1 : 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsListBean bean = JsonUtils.parseByGson(response.body(), GoodsListBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            mAdapter.setNewData(bean.getD().getList());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.tt_finish, R.id.tt_tv_r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_tv_r:
                // Reads the flag from the intent again rather than from isTx; both come from the
                // same extra. The typed text is passed as it is, even when empty.
                if (getIntent().getBooleanExtra("isTx", false)) {
                    SearchTxActivity.start(mContext, ttEdit.getText().toString(), getIntent().getStringExtra("shopId"));
                } else {
                    SearchProActivity.start(mContext, ttEdit.getText().toString(), getIntent().getStringExtra("shopId"));
                }
                break;
        }
    }

    /**
     * History rows reuse GoodsBean and display only its content.
     */
    class MyAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_search_his);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsBean bean) {
            holder.setText(R.id.tv_content, bean.getContent());
        }
    }
}
