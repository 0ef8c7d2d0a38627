/*
 * Carries one user id in an event object, and getUid turns a null id into an empty string.
 */
package com.dralero.dsuser.bean.event;

/**
 * 融云用户信息已更新，uid 为该用户的 targetId
 */
public class RongRefreshUiBus {

    private String uid = "";

    public RongRefreshUiBus(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }
}
