/*
 * Shows a paged list of evaluations for the service whose id arrives in the "id" extra. initData
 * builds the list and loads the first page through onRefresh; pull-to-refresh resets page to 1 and
 * load-more advances it, and both go through getList, which posts page and serviceId. A successful
 * response goes to setData, which replaces or appends rows and turns load-more on or off against
 * totalPage, while failures roll page back. Each row shows the avatar, texts, a star rating, a
 * photo grid and a nested list of replies.
 */
package com.dralero.dsuser.ui.tx;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.EvaluateListBean;
import com.dralero.dsuser.util.JsonUtils;
import com.dralero.dsuser.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TxPjListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    PjAdapter mAdapter;
    /**
     * The 1-based page number shared by onRefresh, onLoadMore, getList and setData; it is raised
     * before a load-more request and lowered again when that request fails, so after a failed
     * load-more it names the last page shown.
     */
    int page = 1;

    /**
     * The id put here is read back by getList as serviceId on every request, so this activity
     * needs it to show anything.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TxPjListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("评价");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PjAdapter();
        recyclerView.setAdapter(mAdapter);
        // The first load reuses onRefresh so page starts at 1 and setData replaces rather than
        // appends; the layout argument is not used by onRefresh.
        onRefresh(smartRefresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pj_list;
    }

    @Override
    protected void setListener() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
    }

    @OnClick(R.id.tt_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request so getList sends the next page; both failure paths in getList
        // undo it.
        page += 1;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    private void getList() {
        // Tagging with this activity lets OkGo match the request by tag.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/ServiceEvaluateAction/getListByServiceId")
                .tag(this)
                .params("page", page)
                .params("serviceId", getIntent().getStringExtra("id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EvaluateListBean bean = JsonUtils.parseByGson(response.body(), EvaluateListBean.class);
                        // Only code "0" counts as success; an unparsable body (null bean) or any
                        // other code is handled like an error.
                        if (bean != null && bean.getC().equals("0")) {
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        } else if (page > 1) {
                            page -= 1;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page -= 1;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or error; smartRefresh is null once unbind
                        // has cleared the bindings, so the check covers a response that arrives
                        // after that.
                        if (smartRefresh != null) {
                            // Both are called because the same callback serves refresh and
                            // load-more and either indicator may be running.
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    private void setData(List<EvaluateListBean.ListBean> list, int totalPage) {
        // A missing list is treated as empty so the replace, append and size checks below still
        // work.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Page 1 comes from a refresh and replaces all rows; later pages are appended.
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        // For example, with totalPage 3, pages 1 and 2 keep load-more on and page 3 turns it off;
        // totalPage 0 turns it off on page 1.
        if (page < totalPage) {
            mAdapter.setEnableLoadMore(true);
            smartRefresh.setEnableLoadMore(true);
        } else {
            mAdapter.setEnableLoadMore(false);
            smartRefresh.setEnableLoadMore(false);
        }
        // The empty view is set only when the first page has no rows; an empty later page leaves
        // the existing rows as they are.
        if (list.size() == 0 && page == 1) {
            mAdapter.setEmptyView(createEmptyView());
        }
    }

    class PjAdapter extends BaseQuickAdapter<EvaluateListBean.ListBean, BaseViewHolder> {

        public PjAdapter() {
            super(R.layout.item_pj);
        }

        @Override
        protected void convert(BaseViewHolder helper, EvaluateListBean.ListBean item) {
            ViewUtils.loadCircleImage(mContext, item.getCustomerAvatar(), (ImageView) helper.getView(R.id.iv_pj_logo));
            helper.setText(R.id.tv_pj_name, item.getCustomerNickname());
            helper.setText(R.id.tv_pj_time, item.getCreateTime());
            helper.setText(R.id.tv_pj_content, item.getEvaluateContent());
            RatingBar ratingBar = helper.getView(R.id.ratingBar);
            // totalRate is a numeric string; for example "4" sets the bar to 4.0.
            ratingBar.setRating(Float.parseFloat(item.getTotalRate()));
            helper.setText(R.id.tv_pj_rules, item.getSkuContent());
            BGANinePhotoLayout nineLayout = (BGANinePhotoLayout) helper.getView(R.id.nineLayout);
            // evaluateImgs holds comma-separated relative paths, each prefixed with the image
            // host; "a.jpg,b.jpg" gives two full URLs.
            if (!TextUtils.isEmpty(item.getEvaluateImgs())) {
                String[] split = item.getEvaluateImgs().split(",");
                ArrayList<String> list = new ArrayList<>();
                for (String s : split) {
                    list.add("http://203.0.113.10:8081/" + s);
                }
                nineLayout.setData(list);
            } else {
                // The grid is cleared explicitly because row views are recycled and would
                // otherwise keep the previous item's photos.
                nineLayout.setData(new ArrayList<>());
            }
            // Set again on every bind; tapping a photo opens a preview of the whole list at the
            // tapped position, while expand does nothing.
            nineLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout photoView, View view, int position, String model, List<String> models) {
                    ViewUtils.previewPics(mContext, models, position);
                }

                @Override
                public void onClickExpand(BGANinePhotoLayout photoView, View view, int position, String model, List<String> models) {

                }
            });
            RecyclerView recyclerViewReply = helper.getView(R.id.recyclerViewReply);
            recyclerViewReply.setLayoutManager(new LinearLayoutManager(mContext));
            // A new nested adapter is built on each bind, so the reply list always matches the
            // bound item.
            recyclerViewReply.setAdapter(new ReplyAdapter(item.getReplyList()));
        }
    }

    class ReplyAdapter extends BaseQuickAdapter<EvaluateListBean.ReplyListBean, BaseViewHolder> {

        public ReplyAdapter(List<EvaluateListBean.ReplyListBean> data) {
            super(R.layout.item_pj_hf, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EvaluateListBean.ReplyListBean item) {
            // An author of "1" gets the first label; any other value gets the second.
            helper.setText(R.id.tv_hf_name, item.getAuthor().equals("1") ? "商家回复用户：" : "用户回复商家：");
            helper.setText(R.id.tv_hf_time, item.getCreateTime());
            helper.setText(R.id.tv_hf_content, item.getContent());
        }
    }
}
