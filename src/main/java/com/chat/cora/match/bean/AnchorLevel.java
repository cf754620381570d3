/*
 * Carries a price level as a Parcelable: call, discount, minimum and maximum prices plus a
 * language key and a title. Its toString lists every field.
 */
package com.chat.cora.match.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnchorLevel implements Parcelable {


    public int call_price;
    public int discount_price;
    public int min_price;
    public int max_price;
    public String lang_key;
    public String title;


    /**
     * The read order must mirror writeToParcel: four ints, then lang_key, then title. Swapping two
     * of the int reads would silently exchange their values instead of failing.
     */
    protected AnchorLevel(Parcel in) {
        call_price = in.readInt();
        discount_price = in.readInt();
        min_price = in.readInt();
        max_price = in.readInt();
        lang_key = in.readString();
        title = in.readString();
    }

    public static final Creator<AnchorLevel> CREATOR = new Creator<AnchorLevel>() {
        @Override
        public AnchorLevel createFromParcel(Parcel in) {
            return new AnchorLevel(in);
        }

        @Override
        public AnchorLevel[] newArray(int size) {
            return new AnchorLevel[size];
        }
    };

    /**
     * This write order fixes the parcel layout, so any new field must be added at the same point
     * here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(call_price);
        dest.writeInt(discount_price);
        dest.writeInt(min_price);
        dest.writeInt(max_price);
        dest.writeString(lang_key);
        dest.writeString(title);
    }

    @Override
    public String toString() {
        return "AnchorLevel{" +
                "call_price=" + call_price +
                ", discount_price=" + discount_price +
                ", min_price=" + min_price +
                ", max_price=" + max_price +
                ", lang_key='" + lang_key + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
