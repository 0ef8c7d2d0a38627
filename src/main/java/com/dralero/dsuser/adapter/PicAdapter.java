/*
 * Shows a list of image paths, loading each one into the iv_pic view of an item_pic cell through
 * ViewUtils.loadImage.
 */
package com.dralero.dsuser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.dsuser.R;
import com.dralero.dsuser.util.ViewUtils;

/**
 * 图片九宫格，每项是一张图片的路径
 */
public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PicAdapter() {
        super(R.layout.item_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ViewUtils.loadImage(mContext, item, helper.getView(R.id.iv_pic));
    }
}
