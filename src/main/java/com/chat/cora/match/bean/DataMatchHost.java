/*
 * Carries the result of a successful match, including the matched host's id, media and call links,
 * pricing, free-call flags, the created call and the host's details, so it can be passed between
 * Android components as a Parcelable. The parcel constructor and writeToParcel move every field in
 * one fixed order. CREATOR rebuilds instances from that stream.
 */
package com.chat.cora.match.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DataMatchHost implements Parcelable {

    /**
     * 匹配成功主播id
     */
    public int anchor_id;

    public boolean is_rate;

    public int media_id;

    public boolean open_voice;

    public int type;

    public String url;

    public String call_show_url;

    /**
     * 视频背景地址
     */
    public String call_background;

    public String call_resource_type;

    /**
     * 视频record_id
     */
    public int record_id;

    /**
     * 建通话返回
     */
    public DataCreateCall call_info;

    /**
     * 主播详情
     */
    public DataHostDetail anchor;

    /**
     * 是否是赠送
     */
    public boolean free;

    public int call_group_id;

    public int call_group_times;

    public int duration;

    public boolean true_man;

    public int call_price;

    public int discount_price;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read and corrupts the object.
     */
    protected DataMatchHost(Parcel in) {
        anchor_id = in.readInt();
        // Booleans travel as a single byte, so any nonzero byte reads as true and 0 reads as
        // false.
        is_rate = in.readByte() != 0;
        media_id = in.readInt();
        open_voice = in.readByte() != 0;
        type = in.readInt();
        url = in.readString();
        call_show_url = in.readString();
        call_background = in.readString();
        call_resource_type = in.readString();
        record_id = in.readInt();
        // Nested Parcelables are read with their own class's loader so the correct CREATOR can be
        // found. A null written by writeParcelable comes back as null here.
        call_info = in.readParcelable(DataCreateCall.class.getClassLoader());
        anchor = in.readParcelable(DataHostDetail.class.getClassLoader());
        free = in.readByte() != 0;
        call_group_id = in.readInt();
        call_group_times = in.readInt();
        duration = in.readInt();
        true_man = in.readByte() != 0;
        call_price = in.readInt();
        discount_price = in.readInt();
    }

    /**
     * Writes fields in the same sequence the parcel constructor reads them, with each boolean
     * stored as a byte of 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(anchor_id);
        dest.writeByte((byte) (is_rate ? 1 : 0));
        dest.writeInt(media_id);
        dest.writeByte((byte) (open_voice ? 1 : 0));
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(call_show_url);
        dest.writeString(call_background);
        dest.writeString(call_resource_type);
        dest.writeInt(record_id);
        // Passes the same flags through so the nested call and host objects serialize under the
        // caller's context.
        dest.writeParcelable(call_info, flags);
        dest.writeParcelable(anchor, flags);
        dest.writeByte((byte) (free ? 1 : 0));
        dest.writeInt(call_group_id);
        dest.writeInt(call_group_times);
        dest.writeInt(duration);
        dest.writeByte((byte) (true_man ? 1 : 0));
        dest.writeInt(call_price);
        dest.writeInt(discount_price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the Android framework to rebuild single objects and typed arrays when this class is
     * unparcelled.
     */
    public static final Creator<DataMatchHost> CREATOR = new Creator<DataMatchHost>() {
        @Override
        public DataMatchHost createFromParcel(Parcel in) {
            return new DataMatchHost(in);
        }

        @Override
        public DataMatchHost[] newArray(int size) {
            return new DataMatchHost[size];
        }
    };
}
