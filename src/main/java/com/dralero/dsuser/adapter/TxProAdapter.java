/*
 * Binds each GoodsBean to an item_pro_tx list row: cover image, optional rank text, up to two
 * comma-separated label tags, name, price, time unit, shop and usage count. A click on the row
 * maps the bean's jumpType to an index. For three of the four known types, it then opens
 * TxDetailActivity with the service id and promotion flag.
 */
package com.dralero.dsuser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;
import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ViewUtils;

public class TxProAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public TxProAdapter() {
        super(R.layout.item_pro_tx);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean bean) {
        //商品图标
        ImageView ivPro = helper.getView(R.id.iv_pro);
        ViewUtils.loadImage(mContext, bean.getServiceCoverImg(), ivPro);
        //排序
        TextView tvNo = helper.getView(R.id.tv_no);
        // An empty or null rank hides tv_no with GONE, so the row closes up around it.
        if (TextUtils.isEmpty(bean.getRankInfo())) {
            tvNo.setVisibility(View.GONE);
        } else {
            tvNo.setText(bean.getRankInfo());
            tvNo.setVisibility(View.VISIBLE);
        }
        //标签
        LinearLayout llMark = helper.getView(R.id.ll_mark);
        TextView tvMark1 = helper.getView(R.id.tv_mark1);
        TextView tvMark2 = helper.getView(R.id.tv_mark2);
        // Rows are recycled, so both tags are reset to INVISIBLE first; otherwise a row with one
        // label could still show a second tag left over from the previous bean.
        tvMark1.setVisibility(View.INVISIBLE);
        tvMark2.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(bean.getLabelNames())) {
            llMark.setVisibility(View.VISIBLE);
            String labelNames = bean.getLabelNames();
            // Only the first two pieces are shown. "a,b,c" gives tags "a" and "b"; "a" fills only
            // tvMark1; "," splits into an empty array, so the container shows with no visible tag.
            String[] splitLabel = labelNames.split(",");
            if (null != splitLabel && splitLabel.length > 0) {
                tvMark1.setVisibility(View.VISIBLE);
                tvMark1.setText(splitLabel[0]);
                if (splitLabel.length > 1) {
                    tvMark2.setVisibility(View.VISIBLE);
                    tvMark2.setText(splitLabel[1]);
                }
            }
        } else {
            llMark.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, bean.getServiceName());
        helper.setText(R.id.tv_money, AmountUtil.changeF2Y(bean.getServicePrice()));
        // For a unit of 30 the text reads "/30分钟".
        helper.setText(R.id.tv_time, "/" + bean.getServicePriceUnit() + "分钟");
        helper.setText(R.id.tv_dp, bean.getShopName());
        helper.setText(R.id.tv_times, "已通讯" + bean.getServicesTimes() + "次");
        ImageView ivPro1 = helper.getView(R.id.iv_pro);
        ImageView ivPro2 = helper.getView(R.id.iv_pro2);
        // The second image is hidden and the first shown again on every bind, because a recycled
        // row may carry other visibility.
        ivPro1.setVisibility(View.VISIBLE);
        ivPro2.setVisibility(View.GONE);
        ViewUtils.loadImage(mContext, bean.getServiceCoverImg(), ivPro1);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = -1;
                String jumpType = bean.getJumpType();
                // jumpType "0" maps to 0, "3" to 1, "1" to 2 and "2" to 3; any other value leaves
                // index at -1 and the click opens nothing.
                switch (jumpType) {
                    case "0":
                        index = 0;
                        break;
                    case "3":
                        index = 1;
                        break;
                    case "1":
                        index = 2;
                        break;
                    case "2":
                        index = 3;
                        break;
                }
                switch (index) {
                    case 0:
                        KLog.e(bean.getServiceId() + "," + bean.getPromotionFlag());
                        TxDetailActivity.start(mContext, bean.getServiceId(), bean.getPromotionFlag(), "",bean.getJumpType());
                        break;
                    case 1:
                        KLog.e(bean.getServiceId() + "," + bean.getPromotionFlag());
                        TxDetailActivity.start(mContext, bean.getServiceId(), bean.getPromotionFlag(), "",bean.getJumpType());
                        break;
                    case 2:
                        // Only this branch passes the bean's own id as the fourth argument; jump
                        // types "0" and "3" pass an empty string.
                        TxDetailActivity.start(mContext, bean.getServiceId(), bean.getPromotionFlag(),bean.getId(),bean.getJumpType());
                        break;
                    case 3:
                        break;
                }
            }
        });
    }
}
