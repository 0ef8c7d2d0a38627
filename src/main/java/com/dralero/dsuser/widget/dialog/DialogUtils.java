/*
 * Static helpers for two kinds of popup dialog. Every showDialog overload fills in defaults (dim
 * 0.5, not at the bottom, cancelable, not full width, margin 0) and ends in the eight-argument
 * version, which configures a CommonDialog through chained setters and shows it with the given
 * FragmentManager. The menuDialog overloads build a plain Dialog instead and place it just below
 * an anchor view. Both paths hand the inflated layout back to a caller listener so the caller can
 * bind the views.
 */
package com.dralero.dsuser.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import com.dralero.dsuser.R;
import com.dralero.dsuser.widget.dialog.dialogfragment.BaseDialog;
import com.dralero.dsuser.widget.dialog.dialogfragment.CommonDialog;

/**
 * 弹窗
 */

public class DialogUtils {

    public static BaseDialog showDialog(FragmentManager fragmentManager,
                                        int layoutID,
                                        CommonDialog.ViewConvertListener convertListener) {
        // Defaults here: dim 0.5, centred rather than bottom, cancelable, not full width, no
        // margin.
        return showDialog(fragmentManager,  layoutID, 0.5f,false,true,convertListener);
    }
    public static BaseDialog showDialog(FragmentManager fragmentManager,
                                        int layoutID,
                                        int margin,
                                        CommonDialog.ViewConvertListener convertListener) {
        // Like the first overload, but with a caller margin in dp on each side. For example,
        // margin 20 on a 1080px screen at density 3 gives a width of 1080 - 2*60 = 960px.
        return showDialog(fragmentManager,  layoutID, 0.5f,false,true,false,margin,convertListener);
    }
    public static BaseDialog showDialog(FragmentManager fragmentManager,
                                        int layoutID,
                                        float darkAmount,
                                        CommonDialog.ViewConvertListener convertListener){
        return showDialog(fragmentManager,layoutID,darkAmount,false,true,convertListener);
    }
    public static BaseDialog showDialog(FragmentManager fragmentManager,
                                        int layoutID,
                                        float darkAmount,
                                        boolean cancelAble,
                                        CommonDialog.ViewConvertListener convertListener){
        // The dim amount is taken from the caller, but showBottom is fixed at false.
        return showDialog(fragmentManager,layoutID,darkAmount,false,cancelAble,convertListener);
    }
    public static BaseDialog showDialog(FragmentManager fragmentManager,
                                        boolean showBottom,
                                        int layoutID,
                                        CommonDialog.ViewConvertListener convertListener){
        return showDialog(fragmentManager,layoutID,0.5f,showBottom,true,convertListener);
    }
    public static BaseDialog showDialog(FragmentManager fragmentManager,
                                        boolean showBottom,
                                        int layoutID,
                                        float darkAmount,
                                        CommonDialog.ViewConvertListener convertListener){
        return showDialog(fragmentManager,layoutID,darkAmount,showBottom,true,convertListener);
    }
    public static BaseDialog showDialog(FragmentManager fragmentManager,
                                        int layoutID,
                                        boolean cancelAble,
                                        CommonDialog.ViewConvertListener convertListener){
        return showDialog(fragmentManager,layoutID,0.5f,false,cancelAble,convertListener);
    }
    public static BaseDialog showDialog(boolean showBottom,
                                        FragmentManager fragmentManager,
                                        int layoutID,
                                        CommonDialog.ViewConvertListener convertListener){
        // The leading boolean is passed as matchWidth, with showBottom false and a fixed 50 dp
        // margin on each side.
        return showDialog(fragmentManager,layoutID,0.5f,false,true,showBottom,50,convertListener);
    }
    public static BaseDialog showDialog(boolean showBottom,
                                        int margin,
                                        FragmentManager fragmentManager,
                                        int layoutID,
                                        CommonDialog.ViewConvertListener convertListener){
        return showDialog(fragmentManager,layoutID,0.5f,false,true,showBottom,margin,convertListener);
    }
    public static BaseDialog showDialog(FragmentManager fragmentManager,
                                        int layoutID,
                                        float darkAmount,
                                        boolean showBottom,
                                        boolean cancelAble,
                                        CommonDialog.ViewConvertListener convertListener){
        // matchWidth is false and margin is 0, so BaseDialog sizes the dialog to the full screen
        // width and wraps the height.
        return showDialog(fragmentManager,layoutID,darkAmount,showBottom,cancelAble,false,0,convertListener);
    }

    public static BaseDialog showDialog(FragmentManager fragmentManager,
                                        int layoutID,
                                        float darkAmount,
                                        boolean showBottom,
                                        boolean cancelAble,
                                        boolean matchWidth,
                                        int margin,
                                        CommonDialog.ViewConvertListener convertListener){
        // The flag given to newInstance is true only when matchWidth is set and showBottom is
        // false. setSize(0,0) makes BaseDialog compute the width as screen width minus twice the
        // margin and wrap the height. All of these settings are only stored here and are read when
        // the fragment starts.
        return CommonDialog.newInstance(!showBottom&&matchWidth)
                .setLayoutId(layoutID)
                .setConvertListener(convertListener)
                .setShowBottom(showBottom)
                .setSize(0,0)
                .setDimAmout(darkAmount)
                .setOutCancel(cancelAble)
                .setMargin(margin)
                .show(fragmentManager);
    }

    public static void menuDialog(View view, Context context, int layoutId, MenuDialogListener listener) {
        // Defaults: match the body width, dim 0.5, gravity TOP.
        menuDialog(true,view, context, layoutId,0.5f,Gravity.TOP, listener);
    }

    public static void menuDialog(boolean matchBody, View view, Context context, int layoutId, MenuDialogListener listener) {
        menuDialog(matchBody,view, context, layoutId,0.5f,Gravity.TOP, listener);
    }

    public static void menuDialog(View view, Context context, int layoutId, int gravity, MenuDialogListener listener) {
        menuDialog(true,view, context, layoutId,0.5f,gravity, listener);
    }

    public static void menuDialog(boolean matchBody, View view, Context context, int layoutId, int gravity, MenuDialogListener listener) {
        menuDialog(matchBody,view, context, layoutId,0.5f,gravity, listener);
    }

    /**
     * Takes gravity before amount and swaps them into the order the seven-argument form expects.
     */
    public static void menuDialog(boolean matchBody,View view, Context context, int layoutId, int gravity, float amount, MenuDialogListener listener) {
        menuDialog(matchBody,view, context, layoutId,amount,gravity, listener);
    }

    public static void menuDialog(View view, Context context, int layoutId,float amount, MenuDialogListener listener) {
        menuDialog(true,view, context, layoutId,amount,Gravity.TOP, listener);
    }

    public static void menuDialog(boolean matchBody, View view, Context context, int layoutId,float amount, MenuDialogListener listener) {
        menuDialog(matchBody,view, context, layoutId,amount,Gravity.TOP, listener);
    }

    /**
     * Builds an unmanaged Dialog that hangs directly under the anchor view. The caller gets the
     * root view and the dialog through the listener, after the dialog is shown.
     */
    public static void menuDialog(boolean matchBody, View view, Context context, int layoutId,float amount, int gravity, MenuDialogListener listener) {
        Dialog dialog = new Dialog(context, R.style.custom_dialog2);
        // Inflating with a null parent means any layout params declared on the layout's root are
        // not applied. Width comes only from the window attributes set below.
        View rootView = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        window.setDimAmount(amount);
        WindowManager.LayoutParams wl = window.getAttributes();
        // The status bar height is read from the platform dimen resource, in pixels.
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // This call overwrites the array filled by getLocationInWindow, so the screen coordinates
        // are the ones used.
        view.getLocationOnScreen(location);
        wl.x = 0;
        // The window is offset to the anchor's bottom edge, less the status bar. Example: anchor
        // top at 300px, height 120px, status bar 72px gives y = 348.
        wl.y = location[1] + view.getHeight() - statusBarHeight;
        wl.gravity = gravity;
        if (matchBody) {
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        }else{
            wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(wl);
        dialog.show();
        // The listener runs after show(), so the views it binds are already attached to the
        // displayed window.
        if (listener != null) {
            listener.showDialog(rootView, dialog);
        }
    }


    /**
     * Receives the inflated root view and its dialog, so the caller can bind views and dismiss it.
     */
    public interface MenuDialogListener {
        void showDialog(View itemView, Dialog dialog);
    }
}
