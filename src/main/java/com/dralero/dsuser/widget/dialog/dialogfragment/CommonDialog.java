package com.dralero.dsuser.widget.dialog.dialogfragment;

import android.os.Bundle;

/**
 * 通用弹窗，布局和绑定由调用方传入
 */
public class CommonDialog extends BaseDialog {

    private ViewConvertListener convertListener;

    /**
     * @param isFull 是否全屏
     */
    public static CommonDialog newInstance(boolean isFull) {
        CommonDialog dialog = new CommonDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFull", isFull);
        dialog.setArguments(bundle);
        return dialog;
    }

    public CommonDialog setLayoutId(int layoutId) {
        // Kept in the arguments so a recreated dialog can still inflate its layout.
        getArguments().putInt("layoutId", layoutId);
        return this;
    }

    public CommonDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public int setUpLayoutId() {
        return getArguments().getInt("layoutId");
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        } else {
            // The listener does not survive recreation; such a dialog is closed.
            dismissAllowingStateLoss();
        }
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseDialog dialog);
    }
}
