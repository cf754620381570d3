/*
 * Payment channel entry with its name, currency, symbol, prices, icon and sort, passable between
 * Android components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. Any field you add must take the same slot in both methods.
 */
package com.chat.cora.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Channel implements Parcelable {
    public String name;
    public int payType;
    public String channel;
    public String currency;
    public String symbol;
    public boolean symbol_behind;
    public String show_price;
    public int price;
    public int usd_price;
    public String icon;
    public int sort;

    protected Channel(Parcel in) {
        name = in.readString();
        payType = in.readInt();
        channel = in.readString();
        currency = in.readString();
        symbol = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        symbol_behind = in.readByte() != 0;
        show_price = in.readString();
        price = in.readInt();
        usd_price = in.readInt();
        icon = in.readString();
        sort = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(payType);
        dest.writeString(channel);
        dest.writeString(currency);
        dest.writeString(symbol);
        dest.writeByte((byte) (symbol_behind ? 1 : 0));
        dest.writeString(show_price);
        dest.writeInt(price);
        dest.writeInt(usd_price);
        dest.writeString(icon);
        dest.writeInt(sort);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild Channel objects, including each one in GoldGoods.channels.
     */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
