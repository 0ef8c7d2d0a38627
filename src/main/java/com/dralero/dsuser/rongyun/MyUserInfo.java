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

    public MyUserInfo(String s, String s1, Uri uri) {
        super(s, s1, uri);
    }

    public MyUserInfo(String s, String s1, Uri uri, String shopid) {
        super(s, s1, uri);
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
