/*
 * Holds one SKU attribute title and its list of option strings, and can be passed through an
 * Android Parcel. writeToParcel and the Parcel constructor must keep the same order: title first,
 * then the list.
 */
package com.dralero.dsuser.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SkuBean implements Parcelable {

    private String title;
    private List<String> content;

    public SkuBean() {
    }

    protected SkuBean(Parcel in) {
        title = in.readString();
        content = in.createStringArrayList();
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public List<String> getContent() {
        return content == null ? new ArrayList<>() : content;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild SkuBean objects from a Parcel.
     */
    public static final Creator<SkuBean> CREATOR = new Creator<SkuBean>() {
        @Override
        public SkuBean createFromParcel(Parcel in) {
            return new SkuBean(in);
        }

        @Override
        public SkuBean[] newArray(int size) {
            return new SkuBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(content);
    }
}
