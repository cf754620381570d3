/*
 * Carries one tag entry, made up of a title, id, total and sort value, so Android can pass it
 * between components as a Parcelable.
 */
package com.chat.cora.match.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnchorTagReport implements Parcelable {

    public String title;
    public int id;
    public int total;
    public int sort;


    /**
     * The title string comes first and the three ints follow, exactly as writeToParcel wrote them.
     */
    protected AnchorTagReport(Parcel in) {
        title = in.readString();
        id = in.readInt();
        total = in.readInt();
        sort = in.readInt();
    }

    public static final Creator<AnchorTagReport> CREATOR = new Creator<AnchorTagReport>() {
        @Override
        public AnchorTagReport createFromParcel(Parcel in) {
            return new AnchorTagReport(in);
        }

        @Override
        public AnchorTagReport[] newArray(int size) {
            return new AnchorTagReport[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(id);
        dest.writeInt(total);
        dest.writeInt(sort);
    }
}
