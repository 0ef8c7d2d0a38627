/*
 * Wraps one private SharedPreferences file in static typed getters and setters. The file handle is
 * cached on first use and every write is committed synchronously. The class is package-private, so
 * other code reaches it through SpUtils.
 */
package com.dralero.dsuser.util.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralero.dsuser.MyApplication;

abstract class SharePrefBase {

    /** sp文件名称 */
    private static final String SP_NAME = "dsuser";
    /**
     * Filled on the first call. Later calls reuse it and ignore the context they pass.
     */
    private static SharedPreferences sp;
    /** 获取SharedPreferences */
    private static SharedPreferences getInstance(Context context){
        if (sp == null) sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp;
    }
    /** 保存boolean值 */
    public static void saveBoolean(Context context,String key,boolean value){
        // commit writes to disk on the calling thread before returning, and its boolean result is
        // not passed on.
        getInstance(context).edit().putBoolean(key,value).commit();
    }
    /** 保存String值 */
    public static void saveString(Context context,String key,String value){
        getInstance(context).edit().putString(key,value).commit();
    }

    /**
     * 清空key（置为空字符串）
     */
    public static void deleteKey(Context context,String key){
        // The key stays present with the value "", so getString returns "" rather than its
        // default. Reading the key with a non-string getter throws ClassCastException.
        getInstance(context).edit().putString(key,"").commit();
    }

    /**
     * 清空
     */
    public static void clear(){
        // Removes every key in the file, always through the application context.
        getInstance(MyApplication.getContext()).edit().clear().commit();
    }
    /** 保存long值 */
    public static void saveLong(Context context,String key,long value){
        getInstance(context).edit().putLong(key,value).commit();
    }
    /** 保存int值 */
    public static void saveInt(Context context,String key,int value){
        getInstance(context).edit().putInt(key,value).commit();
    }
    /** 保存float值 */
    public static void saveFloat(Context context,String key,float value){
        getInstance(context).edit().putFloat(key,value).commit();
    }
    /** 获取String值 */
    public static String getString(Context context,String key,String defValue){
        return getInstance(context).getString(key,defValue);
    }
    /** 获取int值 */
    public static int getInt(Context context,String key,int defValue){
        return getInstance(context).getInt(key, defValue);
    }
    /** 获取long值 */
    public static long getLong(Context context,String key,long defValue){
        return getInstance(context).getLong(key, defValue);
    }
    /** 获取float值 */
    public static float getFloat(Context context, String key, float defValue){
        return getInstance(context).getFloat(key, defValue);
    }
    /** 获取boolean值 */
    public static boolean getBoolean(Context context, String key, boolean defValue){
        return getInstance(context).getBoolean(key, defValue);
    }
}
