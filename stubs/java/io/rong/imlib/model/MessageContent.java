// Stand-in for the RongCloud IMLib base class of the same name: a message's content, encoded as bytes.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class MessageContent implements Parcelable {

    protected MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    /** Messages here mention no one. */
    public MentionedInfo getMentionedInfo() {
        return null;
    }

    public List<String> getSearchableWord() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }
}
