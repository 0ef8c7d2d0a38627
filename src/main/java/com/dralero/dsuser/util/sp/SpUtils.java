/*
 * Exposes the app's stored settings, such as login state, account details, shop selection,
 * withdrawal limit and the agreement flag, as static getter and setter pairs. Every call goes
 * through the application context and the shared preferences file of SharePrefBase. When a key was
 * never saved, or after clear wipes the file, getters fall back to an empty string or false. The
 * withdrawal limit is the one numeric exception.
 */
package com.dralero.dsuser.util.sp;

import com.dralero.dsuser.MyApplication;

public class SpUtils extends SharePrefBase {
    /**
     * These strings are the keys as stored on disk. Renaming one makes values saved under the old
     * name unreadable through the new accessor.
     */
    public interface SPKey {
        String IS_FIRST = "first";
        String IS_LOGIN = "isLogin";
        String TEL = "tel";
        String PASSWORD = "password";
        String TOKEN = "token";
        String UID="uid";
        String PUSH="push";
        String CUR_SHOP_ID="curShopId";
        String PAY_PSW="payPsw";
        String TX_MAX="txMaxNum";
        String IS_AGREE="isAgree";
    }


    /**
     * 获取是否已同意
     */
    public static boolean isAgree() {
        // Returns false until saveIsAgree(true) runs, and again after clear.
        return getBoolean(MyApplication.getContext(), SPKey.IS_AGREE, false);
    }

    /**
     * 保存是否已同意
     */
    public static void saveIsAgree(boolean status) {
        saveBoolean(MyApplication.getContext(), SPKey.IS_AGREE, status);
    }

    /**
     * 获取支付密码
     */
    public static String getPayPsw() {
        // An empty string means nothing is stored, or the key was emptied by deleteKey.
        return getString(MyApplication.getContext(), SPKey.PAY_PSW, "");
    }

    /**
     * 保存支付密码
     */
    public static void savePayPsw(String password) {
        saveString(MyApplication.getContext(), SPKey.PAY_PSW, password);
    }
    /**
     * 获取手机号
     */
    public static String getTel() {
        return getString(MyApplication.getContext(), SPKey.TEL, "");
    }

    /**
     * 保存手机号
     */
    public static void saveTel(String tel) {
        saveString(MyApplication.getContext(), SPKey.TEL, tel);
    }
    /**
     * 获取密码
     */
    public static String getPsw() {
        return getString(MyApplication.getContext(), SPKey.PASSWORD, "");
    }

    /**
     * 保存密码
     */
    public static void savePsw(String password) {
        saveString(MyApplication.getContext(), SPKey.PASSWORD, password);
    }
    /**
     * 获取token
     */
    public static String getToken() {
        // Empty when no token has been saved, or after clear.
        return getString(MyApplication.getContext(), SPKey.TOKEN, "");
    }

    /**
     * 保存token
     */
    public static void saveToken(String token) {
        saveString(MyApplication.getContext(), SPKey.TOKEN, token);
    }

    /**
     * 获取uid
     */
    public static String getUID() {
        return getString(MyApplication.getContext(), SPKey.UID, "");
    }

    /**
     * 保存uid
     */
    public static void saveUID(String uid) {
        saveString(MyApplication.getContext(), SPKey.UID, uid);
    }

    /**
     * 获取pushid
     */
    public static String getPushID() {
        return getString(MyApplication.getContext(), SPKey.PUSH, "");
    }

    /**
     * 保存pushid
     */
    public static void savePushID(String pushId) {
        saveString(MyApplication.getContext(), SPKey.PUSH, pushId);
    }
    /**
     * 获取当前店铺id
     */
    public static String getCurShopId() {
        return getString(MyApplication.getContext(), SPKey.CUR_SHOP_ID, "");
    }

    /**
     * 保存当前店铺id
     */
    public static void saveCurShopId(String curShopId) {
        saveString(MyApplication.getContext(), SPKey.CUR_SHOP_ID, curShopId);
    }
    /**
     * 获取提现最大值
     */
    public static int getTxMaxNum() {
        // Falls back to 100 when no limit has been saved.
        return getInt(MyApplication.getContext(), SPKey.TX_MAX, 100);
    }

    /**
     * 保存提现最大值
     */
    public static void saveTxMaxNum(int maxNum) {
        // Stored with putInt, so it must be read through getInt. A string or long saved under this
        // key would make getTxMaxNum throw ClassCastException.
        saveInt(MyApplication.getContext(), SPKey.TX_MAX, maxNum);
    }
    /**
     * 获取登录状态
     */
    public static boolean isLogin() {
        // Defaults to false, so a fresh install or a cleared file counts as logged out.
        return getBoolean(MyApplication.getContext(), SPKey.IS_LOGIN, false);
    }

    /**
     * 保存登录状态
     */
    public static void saveLoginStatus(boolean isLogin) {
        saveBoolean(MyApplication.getContext(), SPKey.IS_LOGIN, isLogin);
    }


}
