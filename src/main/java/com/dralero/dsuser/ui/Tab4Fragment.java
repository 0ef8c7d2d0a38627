/*
 * Shows the shopping cart as a list with a select-all toggle, a running total and a bottom button.
 * Depending on an edit mode switched from the title bar, the button either checks out or deletes
 * the selected items. getList reloads the whole cart and replaces the adapter data. It runs on
 * first display, on pull-to-refresh, after a successful delete and whenever a CartEvent arrives on
 * the default EventBus. The adapter's status callback and the select-all click both recompute the
 * footer through DataHelper, so the footer follows changes made inside the list.
 */
package com.dralero.dsuser.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.dralero.dsuser.R;
import com.dralero.dsuser.adapter.ShopCarAdapter;
import com.dralero.dsuser.base.BaseFragment;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.CartListBean;
import com.dralero.dsuser.bean.event.CartEvent;
import com.dralero.dsuser.carthelper.DataHelper;
import com.dralero.dsuser.carthelper.NoAlphaItemAnimator;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.ui.tab4.ShopcartSureActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.DisplayUtils;
import com.dralero.dsuser.util.JsonUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Tab4Fragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_all_select)
    TextView mTvAllSelect;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * mScrollHeight sums every dy since the last reset; the top icon shows once it exceeds
     * mScreenHeight.
     */
    private int mScrollHeight = 0, mScreenHeight = 0;
    private ShopCarAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fm_tab4;
    }

    @Override
    protected void initData() {
        mScreenHeight = DisplayUtils.getDisplayHeight(mContext);
        // Registered here and unregistered in onDestroy, so CartEvent reloads reach this fragment
        // for its whole life.
        EventBus.getDefault().register(this);
        ttContent.setText("购物车");
        ttTvR.setText("编辑");
        ttTvR.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new NoAlphaItemAnimator());
        // The total starts at zero until the selection changes.
        mTvAllMoney.setText(getString(R.string.price_rmb, "0"));
        mAdapter = new ShopCarAdapter();
        mRecyclerView.setAdapter(mAdapter);
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getList();
    }

    private void getList() {
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ShoppingCartAction/getListV2")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CartListBean bean = JsonUtils.parseByGson(response.body(), CartListBean.class);
                        if (bean != null && "0".equals(bean.getC())) {
                            // Each load replaces the whole list; there is no paging, and load-more
                            // is switched off in setListener.
                            mAdapter.setNewData(bean.getD().getList());
                            if (bean.getD().getList().size() == 0) {
                                mAdapter.setEmptyView(createEmptyView());
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // smartRefresh may already be null from unbinding when a late response
                        // finishes.
                        if (null != smartRefresh) {
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.setEnableLoadMore(false);
        // This relies on initData having created mAdapter. When items inside the list change
        // selection, the select-all box and the formatted total are recomputed from all adapter
        // data.
        mAdapter.setOnStatusChangeListener(() -> {
            mTvAllSelect.setSelected(DataHelper.isAllShopsSelect(mAdapter.getData()));
            mTvAllMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(DataHelper.getAllMoney(mAdapter.getData()))));
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mScrollHeight += dy;
                ivTop.setVisibility(mScrollHeight > mScreenHeight ? View.VISIBLE : View.GONE);

            }
        });
    }

    /**
     * When false, the bottom button checks out the selection; when true, it deletes it.
     */
    private boolean isEdit = false;

    @OnClick({R.id.tt_tv_r, R.id.tv_all_select, R.id.tv_submit,R.id.iv_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                mRecyclerView.scrollToPosition(0);
                mScrollHeight = 0;
                break;
            case R.id.tt_tv_r:
                isEdit = !isEdit;
                ttTvR.setText(isEdit ? "完成" : "编辑");
                tvSubmit.setText(isEdit ? "删除" : "结算");
                // INVISIBLE rather than GONE keeps the footer layout in place while the total is
                // hidden in edit mode.
                tvAll.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
                mTvAllMoney.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
                break;
            case R.id.tv_all_select:
                // With an empty cart the select-all box is forced off and nothing else runs.
                if (mAdapter.getItemCount() == 0) {
                    mTvAllSelect.setSelected(false);
                    return;
                }
                mTvAllSelect.setSelected(!mTvAllSelect.isSelected());
                DataHelper.allShopsSelect(mAdapter.getData(), mTvAllSelect.isSelected());
                mTvAllMoney.setText(getString(R.string.price_rmb, AmountUtil.changeF2Y(DataHelper.getAllMoney(mAdapter.getData()))));
                // A full redraw is needed because allShopsSelect changes every item's selected
                // flag at once.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_submit:
                if (DataHelper.hasSelect(mAdapter.getData())) {
                    List<Integer> idList = DataHelper.getIdList(mAdapter.getData());
                    Gson gson = new Gson();
                    // Gson writes the ids as an array such as [12,34], and stripping the brackets
                    // leaves 12,34 to send on.
                    String json = gson.toJson(idList).replace("[", "").replace("]", "");
                    KLog.e(json);
                    // Outside edit mode the ids go to the confirmation screen. The footer and
                    // every item's selection are then reset to the unselected, zero-total state.
                    if (!isEdit) {
                        ShopcartSureActivity.start(mContext, json);
                        isEdit = false;
                        ttTvR.setText(isEdit ? "完成" : "编辑");
                        tvSubmit.setText(isEdit ? "删除" : "结算");
                        tvAll.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
                        mTvAllMoney.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
                        mTvAllSelect.setSelected(false);
                        mTvAllMoney.setText(getString(R.string.price_rmb, "0"));
                        DataHelper.allShopsSelect(mAdapter.getData(), mTvAllSelect.isSelected());
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                    HttpParams params = new HttpParams();
                    params.put("ids", json);
                    // In edit mode the same id string is posted for deletion. A code of "0"
                    // triggers a reload, and the server message is shown either way.
                    OkGoUtils.getInstance().postByOkGo(getActivity(), "http://203.0.113.10:8080/dssc/action/ShoppingCartAction/delete", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean, int position) {
                            super.onSuccess(bean, position);
                            if (bean.getC().equals("0")) {
                                getList();
                            }
                            toast(bean.getM());
                        }
                    });
                } else {
                    // Reached in either mode when no item is selected.
                    toast("请选择商品");
                }
                break;
        }
    }

    /**
     * Any CartEvent, whatever it carries, triggers a full reload.
     */
    @Subscribe
    public void getEvent(CartEvent cartEvent) {
        getList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initData, so the bus stops calling this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
