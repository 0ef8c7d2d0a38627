/*
 * Binds each GoodsBean to one item_pro_tx row, taking cover, name, price and counts from either
 * the goods fields or the service fields through the single isGoods flag. It then sets a click
 * handler that opens ProDetailActivity or TxDetailActivity according to jumpType.
 */
package com.dralero.dsuser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.ui.pro.ProDetailActivity;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ViewUtils;

/**
 * Goods and services in one grid (item_pro_tx). An empty goods id marks a service, as in
 * ProTjAdapter.
 */
public class MutiProAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public MutiProAdapter() {
        super(R.layout.item_pro_tx);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        boolean isGoods = !TextUtils.isEmpty(item.getGoodsId());
        ViewUtils.loadImage(mContext, isGoods ? item.getGoodsCoverImg() : item.getServiceCoverImg(), helper.getView(R.id.iv_pro));
        // The second image view is hidden on every row here.
        helper.getView(R.id.iv_pro2).setVisibility(View.GONE);
        helper.setText(R.id.tv_name, isGoods ? item.getGoodsName() : item.getServiceName());
        helper.setText(R.id.tv_money, AmountUtil.changeF2Y(isGoods ? item.getGoodsPrice() : item.getServicePrice()));
        // A service with unit "30" shows "/30分钟"; goods show no unit.
        helper.setText(R.id.tv_time, isGoods ? "" : "/" + item.getServicePriceUnit() + "分钟");
        helper.setText(R.id.tv_dp, item.getShopName());
        helper.setText(R.id.tv_times, isGoods ? "销售" + item.getSaleTimes() : "已通讯" + item.getServicesTimes() + "次");
        TextView tvNo = helper.getView(R.id.tv_no);
        tvNo.setText(item.getRankInfo());
        tvNo.setVisibility(TextUtils.isEmpty(item.getRankInfo()) ? View.GONE : View.VISIBLE);
        // Labels are comma-separated: "A,B,C" shows A and B and ignores C, and an empty string
        // hides the whole ll_mark row.
        String[] names = TextUtils.isEmpty(item.getLabelNames()) ? new String[0] : item.getLabelNames().split(",");
        helper.getView(R.id.ll_mark).setVisibility(names.length > 0 ? View.VISIBLE : View.GONE);
        TextView tvMark1 = helper.getView(R.id.tv_mark1);
        TextView tvMark2 = helper.getView(R.id.tv_mark2);
        // INVISIBLE rather than GONE keeps each label's space, so a row with a single label keeps
        // the same layout.
        tvMark1.setVisibility(names.length > 0 ? View.VISIBLE : View.INVISIBLE);
        tvMark1.setText(names.length > 0 ? names[0] : "");
        tvMark2.setVisibility(names.length > 1 ? View.VISIBLE : View.INVISIBLE);
        tvMark2.setText(names.length > 1 ? names[1] : "");
        // Set on every bind because rows are reused; the listener captures this row's item and
        // isGoods.
        helper.itemView.setOnClickListener(v -> {
            // As in ProAdapter and TxProAdapter: jumpType "0" and "3" open the detail, "1" also
            // passes the row id, and "2" or any other value opens nothing.
            String jumpType = item.getJumpType();
            if (!jumpType.equals("0") && !jumpType.equals("1") && !jumpType.equals("3")) {
                return;
            }
            // Only jumpType "1" sends the row id; the other types that open a detail send an empty
            // string.
            String hisId = jumpType.equals("1") ? item.getId() : "";
            if (isGoods) {
                ProDetailActivity.start(mContext, item.getGoodsId(), item.getPromotionFlag(), hisId, jumpType);
            } else {
                TxDetailActivity.start(mContext, item.getServiceId(), item.getPromotionFlag(), hisId, jumpType);
            }
        });
    }
}
