/*
 * Renders each shop in the cart with its own nested goods list and a shop-level select toggle,
 * keeping shop and goods selection in step. A goods change recomputes the shop flag, and a shop
 * toggle pushes its flag down to all of its goods. Both then notify the outer
 * OnStatusChangeListener. That listener must be set before any tap, since it is called without a
 * null check.
 */
package com.dralero.dsuser.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.dsuser.R;
import com.dralero.dsuser.bean.ShopBean;
import com.dralero.dsuser.carthelper.DataHelper;
import com.dralero.dsuser.carthelper.NoAlphaItemAnimator;
import com.dralero.dsuser.carthelper.OnStatusChangeListener;
import com.dralero.dsuser.ui.dp.DpDetailActivity;

public class ShopCarAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    private OnStatusChangeListener mOnStatusChangeListener;

    public ShopCarAdapter() {
        super(R.layout.item_shop_car);
    }

    @Override
    protected void convert(BaseViewHolder h, ShopBean item) {
        h.setText(R.id.tv_name, item.getShopName());
        ImageView iv_select = h.getView(R.id.iv_select);
        RecyclerView rv_goods = h.getView(R.id.rv_goods);
        // A new layout manager, animator and ShopGoodsAdapter are created on every bind. Each
        // goods adapter wraps the shop's own cart list, so goods edits change the ShopBean's items
        // directly.
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
        rv_goods.setItemAnimator(new NoAlphaItemAnimator());
        ShopGoodsAdapter goodsAdapter = new ShopGoodsAdapter(item.getShoppingCart());
        rv_goods.setAdapter(goodsAdapter);
        // When a goods item's selection or quantity changes, the shop is marked selected only if
        // DataHelper.isAllGoodsSelect reports all its goods selected. The checkbox is then redrawn
        // to match.
        goodsAdapter.setOnStatusChangeListener(() -> {
            item.setSelect(DataHelper.isAllGoodsSelect(item.getShoppingCart()));
            iv_select.setSelected(item.isSelect());
            mOnStatusChangeListener.onStatusChanged();
        });
        iv_select.setSelected(item.isSelect());
        // Flips the shop flag and applies it to every goods item through
        // DataHelper.allGoodsSelect. It then refreshes the nested list so each goods checkbox
        // redraws.
        iv_select.setOnClickListener(v -> {
            item.setSelect(!item.isSelect());
            iv_select.setSelected(item.isSelect());
            DataHelper.allGoodsSelect(item.getShoppingCart(),item.isSelect());
            goodsAdapter.notifyDataSetChanged();
            mOnStatusChangeListener.onStatusChanged();
        });


        // Tapping the shop name opens DpDetailActivity for that shop's id.
        h.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DpDetailActivity.start(mContext,item.getShopId());
            }
        });
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        mOnStatusChangeListener = listener;
    }
}
