/*
 * Wraps Gson parsing so that any failure, including malformed JSON or a type mismatch, is logged
 * and turned into a null result that callers must check.
 */
package com.dralero.dsuser.util;

import com.google.gson.Gson;

public class JsonUtils {

    /**
     * 解析失败返回null
     */
    public static <T> T parseByGson(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
