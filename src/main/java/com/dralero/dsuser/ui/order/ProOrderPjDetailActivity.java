/*
 * Shows a read-only view of one order's evaluation. start puts the order id into the "id" extra.
 * initData sets up the header, makes the three summary bars display-only, attaches MyAdapter and
 * then calls getDetail. getDetail posts that id; on result code "0" it fills the service, total
 * and logistics bars, sets their text labels from levels, and hands the per-goods list to
 * MyAdapter. MyAdapter's convert draws one row per goods item, showing its rating and label, the
 * text, the time, an optional merchant reply and a three-column grid of evaluation images.
 */
package com.dralero.dsuser.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.dralero.dsuser.R;
import com.dralero.dsuser.base.BaseActivity;
import com.dralero.dsuser.bean.OrderPjDetailBean;
import com.dralero.dsuser.net.OkGoCallback;
import com.dralero.dsuser.net.OkGoUtils;
import com.dralero.dsuser.util.ViewUtils;
import com.dralero.dsuser.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看评价
 */
public class ProOrderPjDetailActivity extends BaseActivity {


    @BindView(R.id.tt_finish)
    ImageView ttFinish;
    @BindView(R.id.tt_content)
    TextView ttContent;
    @BindView(R.id.tt_tv_r)
    TextView ttTvR;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ratingBar1)
    RatingBar ratingBar1;
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.ratingBar2)
    RatingBar ratingBar2;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.ratingBar3)
    RatingBar ratingBar3;
    @BindView(R.id.tv_status3)
    TextView tvStatus3;

    /**
     * The id extra is read back by getDetail; it is the only input the screen uses to load its
     * data.
     */
    public static void start(Context context,String id){
        Intent intent = new Intent(context,ProOrderPjDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_order_pj;
    }

    @Override
    protected void initData() {
        ttFinish.setVisibility(View.VISIBLE);
        ttContent.setText("评价");
        // Indicator mode turns the bars into display-only widgets, so touches cannot change the
        // scores shown.
        ratingBar1.setIsIndicator(true);
        ratingBar2.setIsIndicator(true);
        ratingBar3.setIsIndicator(true);
        mAdapter = new MyAdapter();
        // Nested scrolling is switched off so the list does not scroll on its own inside its
        // parent layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // getDetail runs last because its success callback calls mAdapter.setNewData, so the
        // adapter must already exist.
        getDetail();
    }

    MyAdapter mAdapter;
    /**
     * A whole-number rating string is used directly as the index, so "3" selects levels[3].
     * Indexes 0 and 1 hold the same label, and the code expects ratings from 0 to 5.
     */
    String[] levels = new String[]{"非常差","非常差","差","一般","好","非常好"};
    /**
     * Binds one evaluated goods item per row; every rating, label, reply and image grid in a row
     * comes from that single ListBean.
     */
    class MyAdapter extends BaseQuickAdapter<OrderPjDetailBean.ListBean,BaseViewHolder>{

        public MyAdapter() {
            super(R.layout.item_order_pj_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderPjDetailBean.ListBean item) {
            ViewUtils.loadRoundCircleImage(mContext,item.getGoodsCoverImg(),(ImageView) helper.getView(R.id.iv_pro));
            helper.setText(R.id.tv_name,item.getGoodsName());
            RatingBar ratingBar = helper.getView(R.id.ratingBar);
            ratingBar.setIsIndicator(true);
            TextView textView = helper.getView(R.id.tv_status);
            // descriptionRate drives two things: parsed as a float it fills the bar, and parsed as
            // an int it picks the label. For example, "4" gives four stars and levels[4].
            ratingBar.setRating(Float.parseFloat(item.getDescriptionRate()));
            textView.setText(levels[Integer.parseInt(item.getDescriptionRate())]);
            TextView input = helper.getView(R.id.tv_input);
            input.setText(item.getEvaluateContent());
            helper.setText(R.id.tv_time,"评价时间："+item.getCreateTime());
            TextView tvHf = helper.getView(R.id.tv_hf);
            // The reply line is shown only when the item carries an apply object; otherwise it is
            // collapsed to GONE.
            if (item.getApply() != null){
                tvHf.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString("商家回复："+item.getApply().getContent());
                // The span covers indexes 0 to 5, exactly the five-character "商家回复：" prefix, so
                // only the prefix is greyed. A prefix of a different length needs a different end
                // index.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),0,5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHf.setText(spannableString);
            }else {
                tvHf.setVisibility(View.GONE);
            }
            // A new three-column grid manager and adapter are built on every bind, so each row
            // owns its own image grid.
            RecyclerView recyclerView = helper.getView(R.id.recyclerViewPic);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext,3);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_nine_image) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    RoundImageView imageView = helper.getView(R.id.image);
                    ImageView imageView1 = helper.getView(R.id.close);
                    ViewUtils.loadImage(mContext,item,imageView);
                    // The shared nine-image cell has a close button; it is hidden here because
                    // this grid only displays images.
                    imageView1.setVisibility(View.GONE);
                }
            };

            recyclerView.setAdapter(baseQuickAdapter);
            // evaluateImgs is a comma-separated string, so "a,b" becomes two cells. An empty or
            // null value leaves the grid with no data.
            if (!TextUtils.isEmpty(item.getEvaluateImgs())){
                String[] pics = item.getEvaluateImgs().split(",");
                List<String> list = new ArrayList<>();
                for (String p: pics
                        ) {
                    list.add(p);
                }
                baseQuickAdapter.setNewData(list);
            }


        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // The holder is marked non-recyclable after binding, so a row's nested grid and reply
            // visibility are not handed to another item.
            holder.setIsRecyclable(false);
        }
    }

    @Override
    protected void setListener() {

    }


    @OnClick({R.id.tt_finish, R.id.tt_tv_r})
    public void onViewClicked(View view) {
        // tt_tv_r is routed here as well, but only tt_finish has a case; other ids fall to default
        // and do nothing.
        switch (view.getId()) {
            case R.id.tt_finish:
                finish();
                break;
            default:
        }
    }

    private void getDetail() {
        HttpParams params = new HttpParams();
        params.put("id",getIntent().getStringExtra("id"));
        OkGoUtils.getInstance().postByOkGo(ProOrderPjDetailActivity.this, "http://203.0.113.10:8080/dssc/action/GoodsOrderAction/getOrderEvaluate", params, OrderPjDetailBean.class, new OkGoCallback<OrderPjDetailBean>() {
            @Override
            public void onSuccess(OrderPjDetailBean bean, int id) {
                super.onSuccess(bean, id);
                // Only code "0" fills the screen; any other code leaves the bars, labels and list
                // in their initial state.
                if (bean.getC().equals("0")){
                    ratingBar1.setRating(Float.parseFloat(bean.getD().getServiceRate()));
                    ratingBar2.setRating(Float.parseFloat(bean.getD().getTotalRate()));
                    ratingBar3.setRating(Float.parseFloat(bean.getD().getLogisticsRate()));
                    // These use the same levels lookup as the rows, so each summary rate string
                    // must also be a whole number from 0 to 5.
                    tvStatus1.setText(levels[Integer.parseInt(bean.getD().getServiceRate())]);
                    tvStatus2.setText(levels[Integer.parseInt(bean.getD().getTotalRate())]);
                    tvStatus3.setText(levels[Integer.parseInt(bean.getD().getLogisticsRate())]);
                    mAdapter.setNewData(bean.getD().getList());
                }
            }
        });
    }

}
