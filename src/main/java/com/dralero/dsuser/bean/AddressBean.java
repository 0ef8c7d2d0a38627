/*
 * Carries one delivery address between screens as a Parcelable, with getters that turn missing
 * fields into empty strings.
 */
package com.dralero.dsuser.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBean implements Parcelable {

    private String id;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private String receiverDetails;

    /**
     * Leaves every field null, so every getter returns an empty string.
     */
    public AddressBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing the order on one
     * side only would mix up the fields.
     */
    protected AddressBean(Parcel in) {
        id = in.readString();
        receiverName = in.readString();
        receiverPhone = in.readString();
        receiverAddress = in.readString();
        receiverDetails = in.readString();
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getReceiverName() {
        return receiverName == null ? "" : receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone == null ? "" : receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress == null ? "" : receiverAddress;
    }

    public String getReceiverDetails() {
        return receiverDetails == null ? "" : receiverDetails;
    }

    /**
     * Android uses this to rebuild AddressBean objects and arrays from a Parcel.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as null and read back as null, which the getters again report as
        // an empty string.
        dest.writeString(id);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeString(receiverAddress);
        dest.writeString(receiverDetails);
    }
}
