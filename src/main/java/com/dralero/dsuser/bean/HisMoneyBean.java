/*
 * Carries a price, role and creation time and can be passed through an Android Parcel. The Parcel
 * constructor and writeToParcel move the three strings in the same order, which keeps a round trip
 * intact.
 */
package com.dralero.dsuser.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HisMoneyBean implements Parcelable {

    private String price;
    private String role;
    private String createTime;

    public HisMoneyBean() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; reordering either side would
     * swap values.
     */
    protected HisMoneyBean(Parcel in) {
        price = in.readString();
        role = in.readString();
        createTime = in.readString();
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getRole() {
        return role == null ? "" : role;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild single instances and arrays.
     */
    public static final Creator<HisMoneyBean> CREATOR = new Creator<HisMoneyBean>() {
        @Override
        public HisMoneyBean createFromParcel(Parcel in) {
            return new HisMoneyBean(in);
        }

        @Override
        public HisMoneyBean[] newArray(int size) {
            return new HisMoneyBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(price);
        dest.writeString(role);
        dest.writeString(createTime);
    }
}
