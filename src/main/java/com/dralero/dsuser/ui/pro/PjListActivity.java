/*
 * Shows a paged list of evaluations for the goods id passed in the launching Intent. initData sets
 * up the list and triggers the first refresh. Pull-to-refresh resets page to 1 and load-more
 * increments it. Both then call getList, which posts the page and goods id and passes a successful
 * parse to setData. The shared page field decides whether setData replaces or appends rows and
 * whether another page may be loaded. onError steps page back so that a failed load-more retries
 * the same page. PjAdapter binds each row's rating, images and nested reply list.
 */
package com.dralero.dsuser.ui.pro;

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

/**
 * 商品评价列表
 */
public class PjListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    PjAdapter mAdapter;
    int page = 1;

    /**
     * The goods id goes under the "id" extra, which getList reads again on every request rather
     * than caching it.
     */
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, PjListActivity.class);
        intent.putExtra("id", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ttContent.setText("评价");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PjAdapter();
        recyclerView.setAdapter(mAdapter);
        // Calling onRefresh directly makes the first load go through the same page reset as a
        // pull-to-refresh.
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
        // page is incremented before the request, so onError has to undo it. For example, if
        // loading page 2 fails, page returns to 1 and the next load-more asks for page 2 again.
        page += 1;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getList();
    }

    private void getList() {
        // tag(this) labels the request with this activity so requests can be cancelled by tag.
        OkGo.<String>post("http://203.0.113.10:8080/dssc/action/GoodsEvaluateAction/getListByGoodsId")
                .tag(this)
                .params("page", page)
                .params("goodsId", getIntent().getStringExtra("id"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        EvaluateListBean bean = JsonUtils.parseByGson(response.body(), EvaluateListBean.class);
                        // Rows are shown only when the body parses and its c field equals "0". Any
                        // other outcome leaves the list as it was, but onFinish still stops the
                        // indicators.
                        if (bean != null && bean.getC().equals("0")) {
                            setData(bean.getD().getList(), bean.getD().getTotalPage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The guard keeps page at 1 or more, so a failed first-page refresh does
                        // not move it to 0.
                        if (page > 1) {
                            page -= 1;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and error, so both indicators are
                        // stopped whichever gesture started the request; the null check covers the
                        // view having been unbound.
                        super.onFinish();
                        if (smartRefresh != null) {
                            smartRefresh.finishLoadMore();
                            smartRefresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * A null list counts as empty. Page 1 replaces the rows and later pages append them. Load-more
     * stays enabled only while page < totalPage: with totalPage 3, pages 1 and 2 allow another
     * load and page 3 turns it off. The empty view is set only when the first page has no rows.
     */
    private void setData(List<EvaluateListBean.ListBean> list, int totalPage) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        mAdapter.setEnableLoadMore(page < totalPage);
        smartRefresh.setEnableLoadMore(page < totalPage);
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
            // The rating arrives as a string and is parsed to a float before it reaches the
            // RatingBar.
            ratingBar.setRating(Float.parseFloat(item.getTotalRate()));
            helper.setText(R.id.tv_pj_rules, item.getSkuContent());
            BGANinePhotoLayout nineLayout = (BGANinePhotoLayout) helper.getView(R.id.nineLayout);
            ArrayList<String> pics = new ArrayList<>();
            // evaluateImgs holds comma-separated relative paths, and each one is prefixed with the
            // image host. For example, "a.jpg,b.jpg" gives two URLs. A null or empty value gives
            // an empty list, so a recycled row does not keep its previous images.
            if (!TextUtils.isEmpty(item.getEvaluateImgs())) {
                for (String s : item.getEvaluateImgs().split(",")) {
                    pics.add("http://203.0.113.10:8081/" + s);
                }
            }
            nineLayout.setData(pics);
            // Tapping a thumbnail opens the preview at that position with the whole list, so the
            // other images of the same evaluation are reachable from there.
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
            // Each bind builds a new adapter over that row's reply list, so the replies always
            // match the item being bound.
            recyclerViewReply.setAdapter(new BaseQuickAdapter<EvaluateListBean.ReplyListBean, BaseViewHolder>(R.layout.item_pj_hf, item.getReplyList()) {
                @Override
                protected void convert(BaseViewHolder helper, EvaluateListBean.ReplyListBean reply) {
                    // An author value of "1" is labelled as a merchant reply; any other value is
                    // labelled as a user reply.
                    helper.setText(R.id.tv_hf_name, reply.getAuthor().equals("1") ? "商家回复用户：" : "用户回复商家：");
                    helper.setText(R.id.tv_hf_time, reply.getCreateTime());
                    helper.setText(R.id.tv_hf_content, reply.getContent());
                }
            });
        }
    }
}
