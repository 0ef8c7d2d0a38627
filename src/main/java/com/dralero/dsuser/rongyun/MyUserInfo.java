/*
 * Rong Cloud UserInfo extended with a shop id and a sex string; both getters return "" when unset.
 * The Parcel constructor sets only the superclass state, so both fields start as null there.
 */
package com.dralero.dsuser.rongyun;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.UserInfo;

public class MyUserInfo extends UserInfo {

    /**
     * 店铺id
     */
    private String shopId;
    private String sex;

    public String getShopId() {
        return shopId == null ? "" : shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public MyUserInfo(String userId, String name, Uri uri) {
        super(userId, name, uri);
    }

    public MyUserInfo(String userId, String name, Uri uri, String shopid) {
        super(userId, name, uri);
        this.shopId = shopid;
    }

    public MyUserInfo(Parcel parcel) {
        super(parcel);
    }
    public String getSex() {
        return sex == null ? "" : sex;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
}
