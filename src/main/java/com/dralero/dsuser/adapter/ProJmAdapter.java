/*
 * Binds a GoodsBean that holds either goods fields or an alternate set of fields, and opens the
 * matching detail page on tap. Which set is used depends on whether goodsId is empty. Goods rows
 * show the minimum price with no time text. Other rows show the first price followed by
 * "/<unit>分钟".
 */
package com.dralero.dsuser.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.GoodsBean;
import com.dralero.dsuser.ui.pro.ProDetailActivity;
import com.dralero.dsuser.ui.tx.TxDetailActivity;
import com.dralero.dsuser.util.AmountUtil;
import com.dralero.dsuser.util.ViewUtils;

public class ProJmAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public ProJmAdapter() {
        super(R.layout.item_pro_jm);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        // A non-empty goodsId selects the goods fields. Otherwise cover, name and price come from
        // coverImg, name and priceFirst.
        if (!TextUtils.isEmpty(item.getGoodsId())){
            ViewUtils.loadRoundCircleImage(mContext,item.getGoodsCoverImg(), (ImageView) holder.getView(R.id.iv_pro));
            holder.setText(R.id.tv_name, item.getGoodsName());
            holder.setText(R.id.tv_money, AmountUtil.changeF2Y(item.getGoodsMinPrice()));
            // tv_times is cleared explicitly so a reused row does not keep the per-minute text of
            // an earlier item.
            holder.setText(R.id.tv_times, "");
        }else {
            ViewUtils.loadRoundCircleImage(mContext,item.getCoverImg(), (ImageView) holder.getView(R.id.iv_pro));
            holder.setText(R.id.tv_name, item.getName());
            holder.setText(R.id.tv_money, AmountUtil.changeF2Y(item.getPriceFirst()));
            // For example, a priceFirstUnit of 30 gives "/30分钟".
            holder.setText(R.id.tv_times, "/"+item.getPriceFirstUnit()+"分钟");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same goodsId test picks the target page: ProDetailActivity with goodsId, or
                // TxDetailActivity with the item id. Both receive an empty third string.
                if (!TextUtils.isEmpty(item.getGoodsId())){
                    ProDetailActivity.start(mContext,item.getGoodsId(),item.getPromotionFlag(),"",item.getJumpType());
                }else {
                    TxDetailActivity.start(mContext,item.getId(),item.getPromotionFlag(),"",item.getJumpType());
                }
            }
        });
    }
}
