/*
 * Lists the user's browsing history as dated groups of products and services. Pages come from a
 * server and appear in a RecyclerView inside a SmartRefreshLayout. Pull-to-refresh resets to page
 * 1 and load-more advances the page; both go through getList, which hands results to setData to
 * replace or append rows and toggle load-more. A manage mode, switched by the right toolbar text,
 * shows checkboxes on groups and items. The selection flags live on the list beans themselves and
 * are kept in step by the selection helpers and the adapter's click handlers. Delete posts the
 * selected item ids and reloads from page 1.
 */
package com.dralero.dsuser.ui.tab5;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.BaseBean;
import com.dralero.dsuser.bean.HisListBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.ui.pro.ProDetailActivity;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HisActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_all_select)
    TextView tvAllSelect;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * When true, every group and item row shows its checkbox. Rows read this flag at bind time, so
     * a change needs notifyDataSetChanged to show.
     */
    boolean isEdit=false;

    private HisAdapter mAdapter;

    /**
     * One-based number of the last requested page. getList, setData and onError all read it after
     * the request returns.
     */
    private int page=1;
    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("历史记录");
        ttTvR.setVisibility(View.VISIBLE);
        ttTvR.setText("管理");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HisAdapter();
        recyclerView.setAdapter(mAdapter);
        // Calls the listener method directly so the first page loads without a pull gesture.
        onRefresh(smartRefresh);
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_his;
    }


    @OnClick({R.id.tt_finish, R.id.tt_tv_r, R.id.tv_all_select, R.id.tv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            case R.id.tt_tv_r:
                // Entering manage mode clears every group and item flag, so editing starts with
                // nothing selected. Leaving it keeps the flags and only hides the checkboxes.
                isEdit=!isEdit;
                ttTvR.setText(isEdit?"完成":"编辑");
                llBottom.setVisibility(isEdit?View.VISIBLE:View.GONE);
                if (isEdit){
                    allTimeSelect(mAdapter.getData(),false);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_all_select:
                // The select-all view's own selected state drives this: it is flipped first and
                // then copied to every group and item.
                tvAllSelect.setSelected(!tvAllSelect.isSelected());
                allTimeSelect(mAdapter.getData(),tvAllSelect.isSelected());
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_del:
                // hasSelect accepts a flagged group even when none of its items are flagged, but
                // only item ids are sent. Group clicks normally set their items too.
                if (hasSelect(mAdapter.getData())){
                    List<String> selectIds = getSelectIds(mAdapter.getData());
                    HttpParams params = new HttpParams();
                    // The server takes a comma-separated id string, built by stripping quotes and
                    // brackets from Gson's JSON array. For ids 12 and 34, ["12","34"] becomes
                    // 12,34, and an empty list [] becomes an empty string.
                    params.put("ids", new Gson().toJson(selectIds).replaceAll("\"","")
                            .replace("[","")
                            .replace("]",""));
                    OkGoUtils.getInstance().postByOkGo(this, "http://203.0.113.10:8080/dssc/action/GoodsServiceHistoryAction/delete", params, BaseBean.class, new OkGoCallback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean, int id) {
                            super.onSuccess(bean, id);
                            // Only status "0" reloads from page 1. The server message is toasted
                            // whatever the status.
                            if (bean.getC().equals("0")){
                                HisActivity.this.onRefresh(smartRefresh);
                            }
                            HisActivity.this.toast(bean.getM());
                        }
                    });
                }else {
                    toast("未选中任何商品");
                }
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, and onError rolls it back so the next load-more
        // asks for the same page again.
        page++;
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        getList();
    }

    private void getList() {
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsServiceHistoryAction/getList")
                .tag(this)
                .params("page", page, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HisListBean bean = JsonUtils.parseByGson(response.body(), HisListBean.class);
                        if (bean != null && bean.getC().equals("0")) {
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only pages after the first are rolled back, so page never drops below 1.
                        // For example, a failed page 3 leaves page at 2.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The view binding's unbind sets smartRefresh to null, so a response
                        // arriving after that must not touch it. Both spinners are stopped because
                        // either gesture may have started the call.
                        if (smartRefresh != null) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    private void setData(List<HisListBean.ListBean> list, int totalPage) {
        // A missing list is treated as empty, so the adapter calls and the empty-view check need
        // no null guards.
        if (list == null) list = new ArrayList<>();
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // Load-more stays on while more pages exist. With totalPage 3, page 2 enables it and page
        // 3 disables it; a totalPage of 0 disables it on page 1.
        if (page < totalPage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only for an empty first page; an empty later page just ends
        // loading.
        if (list.size()==0 && page==1){
            mAdapter.setEmptyView(createEmptyView());
        }
    }
    //选中或取消一组内的全部商品
    public void allGoodsSelect(List<HisListBean.InfoListBean> infoList,boolean isSelect){
        for (HisListBean.InfoListBean bean:infoList) {
            bean.setSelect(isSelect);
        }
    }
    //是否有选中商品
    public boolean hasSelect(List<HisListBean.ListBean> listBeans){
        // Returns true as soon as any group, or any item in any group, is flagged. An empty list
        // gives false.
        for (HisListBean.ListBean listBean:listBeans) {
            if (listBean.isSelect()){
                return true;
            }
            for (HisListBean.InfoListBean bean:listBean.getInfoList()) {
                if (bean.isSelect()){
                    return true;
                }
            }
        }
        return false;
    }
    //获取选择的商品id
    public List<String> getSelectIds(List<HisListBean.ListBean> listBeans){
        // Collects item ids in list order, group by group. Group flags are ignored, so a flagged
        // group with no flagged items adds nothing.
        List<String> selectIds=new ArrayList<>();
        for (HisListBean.ListBean listBean:listBeans) {
            for (HisListBean.InfoListBean bean:listBean.getInfoList()) {
                if (bean.isSelect()){
                    selectIds.add(bean.getId());
                }
            }
        }
        return selectIds;
    }

    //全选所有商品
    public void allTimeSelect(List<HisListBean.ListBean> listBeans,boolean isSelect){
        // Writes the flag to each group and, through allGoodsSelect, to all of that group's items.
        for (HisListBean.ListBean listBean:listBeans) {
            listBean.setSelect(isSelect);
            allGoodsSelect(listBean.getInfoList(),isSelect);
        }
    }
    //是否全选中
    public boolean isAllTimeSelect(List<HisListBean.ListBean> listBeans){
        // Checks group flags only, and returns true for an empty list.
        for (HisListBean.ListBean listBean:listBeans) {
            if (!listBean.isSelect()){
                return false;
            }
        }
        return true;
    }
    //是否全部选中
    public static boolean isAllGoodsSelect(List<HisListBean.InfoListBean> list){
        for (HisListBean.InfoListBean bean:list) {
            if (!bean.isSelect()){
                return false;
            }
        }
        return true;
    }

    /**
     * Binds one history group per row: a time label, a group checkbox and a nested RecyclerView
     * holding that group's items.
     */
    class HisAdapter extends BaseQuickAdapter<HisListBean.ListBean, BaseViewHolder> {

        public HisAdapter() {
            super(R.layout.item_his1);
        }

        @Override
        protected void convert(BaseViewHolder helper, HisListBean.ListBean item) {
            helper.setText(R.id.tv_time, item.getCreateTime());
            ImageView ivTimeSelect = helper.getView(R.id.iv_select);
            RecyclerView itemRecyclerView = helper.getView(R.id.recyclerView);
            itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // A fresh item adapter is built on every bind, backed by the group's own infoList.
            // Flags changed through it are therefore the same objects the activity's helpers read.
            BaseQuickAdapter adapter = new BaseQuickAdapter<HisListBean.InfoListBean, BaseViewHolder>(R.layout.item_his2, item.getInfoList()) {
                @Override
                protected void convert(BaseViewHolder helper, HisListBean.InfoListBean bean) {
                    helper.setText(R.id.tv_name, bean.getHistoryName());
                    ImageView ivPro = helper.getView(R.id.iv_pro);
                    ViewUtils.loadRoundCircleImage(mContext, bean.getHistoryCoverImg(), ivPro);
                    helper.setText(R.id.tv_money, AmountUtil.changeF2Y(bean.getPrice()));
                    // An empty goodsId marks a service entry, which shows a per-minute unit and a
                    // connection count and opens the service detail with serviceId. Otherwise the
                    // entry is a product that shows a sold count and opens the product detail with
                    // goodsId.
                    if (TextUtils.isEmpty(bean.getGoodsId())) {
                        helper.setText(R.id.tv_time, "/"+bean.getUnit()+"分钟");
                        helper.setText(R.id.tv_times, "已连接" + bean.getHistorySaleTimes() + "次");
                    } else {
                        helper.setText(R.id.tv_time, "");
                        helper.setText(R.id.tv_times, "已售" + bean.getHistorySaleTimes() + "件");
                    }
                    ImageView ivSelect = helper.getView(R.id.iv_select);
                    ivSelect.setVisibility(isEdit?View.VISIBLE:View.GONE);
                    ivSelect.setSelected(bean.isSelect());
                    ivSelect.setOnClickListener(v -> {
                        // Toggling one item recomputes its group flag from all of that group's
                        // items, then the select-all flag from all groups. For example, checking
                        // the last unchecked item in a group checks the group as well.
                        bean.setSelect(!bean.isSelect());
                        ivSelect.setSelected(bean.isSelect());
                        item.setSelect(HisActivity.isAllGoodsSelect(item.getInfoList()));
                        ivTimeSelect.setSelected(item.isSelect());
                        tvAllSelect.setSelected(isAllTimeSelect(mAdapter.getData()));
                    });
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(bean.getGoodsId())){
                                TxDetailActivity.start(mContext,bean.getServiceId(),"N","","0");
                            }else {
                                ProDetailActivity.start(mContext,bean.getGoodsId(),"N","","0");
                            }
                        }
                    });
                }
            };
            itemRecyclerView.setAdapter(adapter);
            ivTimeSelect.setVisibility(isEdit?View.VISIBLE:View.GONE);
            ivTimeSelect.setSelected(item.isSelect());
            ivTimeSelect.setOnClickListener(v -> {
                // A group click pushes its new flag down to every item and rebinds the nested list
                // so their checkboxes follow, then recomputes select-all.
                item.setSelect(!item.isSelect());
                ivTimeSelect.setSelected(item.isSelect());
                allGoodsSelect(item.getInfoList(),item.isSelect());
                adapter.notifyDataSetChanged();
                tvAllSelect.setSelected(isAllTimeSelect(mAdapter.getData()));
            });
        }
    }
}
