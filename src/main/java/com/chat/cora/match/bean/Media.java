/*
 * Describes one media resource: its URL, type codes, status and default sort order. It can be
 * passed as a Parcelable. The parcel constructor and writeToParcel use the same field order, and
 * CREATOR rebuilds instances from a parcel.
 */
package com.chat.cora.match.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Media implements Parcelable {

    public String url;

    public int media_type;

    public int resource_type;

    public int media_status;

    /**
     * 资源默认排序
     */
    public int sort;

    /**
     * Lets callers or mappers build an empty instance and fill the public fields directly.
     */
    public Media() {
    }

    /**
     * Reads the URL and then four ints in the same order writeToParcel writes them. A mismatch in
     * order would shift every value.
     */
    protected Media(Parcel in) {
        url = in.readString();
        media_type = in.readInt();
        resource_type = in.readInt();
        media_status = in.readInt();
        sort = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(media_type);
        dest.writeInt(resource_type);
        dest.writeInt(media_status);
        dest.writeInt(sort);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
