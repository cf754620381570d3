/*
 * Carries one gift entry, made up of an id, title, icon and total, so Android can pass it between
 * components as a Parcelable.
 */
package com.chat.cora.match.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnchorGiftReport implements Parcelable {

    public int gift_id;
    public String title;
    public String icon;
    public int total;


    /**
     * Reads the fields in the same order writeToParcel writes them, so reordering either side
     * shifts every later value.
     */
    protected AnchorGiftReport(Parcel in) {
        gift_id = in.readInt();
        title = in.readString();
        icon = in.readString();
        total = in.readInt();
    }

    public static final Creator<AnchorGiftReport> CREATOR = new Creator<AnchorGiftReport>() {
        @Override
        public AnchorGiftReport createFromParcel(Parcel in) {
            return new AnchorGiftReport(in);
        }

        @Override
        public AnchorGiftReport[] newArray(int size) {
            return new AnchorGiftReport[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gift_id);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeInt(total);
    }
}
