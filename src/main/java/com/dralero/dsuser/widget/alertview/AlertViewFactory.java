/*
 * Builds two alert dialogs from one shared instance and reports the choice as a number to an
 * OnItemClickListener. In the confirm dialog, confirm reports 0 and cancel reports 1; in the photo
 * dialog, the picked item's position is reported. The dialogs are created but not shown, so the
 * caller has to show them.
 */
package com.dralero.dsuser.widget.alertview;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * 提示框：确定为0，取消为1
 */
public class AlertViewFactory {

    private static AlertViewFactory instance;

    public static AlertViewFactory getInstance() {
        if (instance == null) {
            instance = new AlertViewFactory();
        }
        return instance;
    }

    public AlertDialog getAttentionAlert(Context context, String title, String msg, OnItemClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> listener.onItemClick(dialog, 0))
                .setNegativeButton("取消", (dialog, which) -> listener.onItemClick(dialog, 1))
                .create();
    }

    /**
     * 选择图片：0 相册，1 拍照
     */
    public AlertDialog getPhotoTypeAlertView(Context context, OnItemClickListener listener) {
        return new AlertDialog.Builder(context)
                .setItems(new String[]{"从相册选择", "拍照"}, (dialog, which) -> listener.onItemClick(dialog, which))
                .setNegativeButton("取消", null)
                .create();
    }
}
