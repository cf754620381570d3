/*
 * Recharge product entry with prices, coin amounts, an expiry and its payment channels, passable
 * as a Parcelable. DataRecharge.getFirstGood compares expire with System.currentTimeMillis, so
 * expire is used there as milliseconds. writeToParcel and the Parcel constructor mirror each other
 * field by field, and Channel parcels nest inside this one.
 */
package com.chat.cora.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The constructor must read fields in the order writeToParcel writes them: sku first,
 * vip_period_title last. Numeric-looking values such as coin, price and sort travel as strings.
 */
public class GoldGoods implements Parcelable {
    public String sku;
    public String title;
    public int product_id;
    public String coin;
    public String initial_coin;
    public String free;
    public String level_bonus;
    public String currency;
    public String price;
    public String show_price;
    public String show_initial_price;
    public String discount;
    public String sort;
    /**
     * getFirstGood skips any item with less than one second left before this time.
     */
    public long expire;
    public int product_type;
    /**
     * Written with writeTypedList, which also handles a null list, so a null channels reads back
     * as null.
     */
    public List<Channel> channels;
    public String vip_period_title;

    protected GoldGoods(Parcel in) {
        sku = in.readString();
        title = in.readString();
        // product_id is the only int id here; sku stays a String.
        product_id = in.readInt();
        coin = in.readString();
        initial_coin = in.readString();
        free = in.readString();
        level_bonus = in.readString();
        currency = in.readString();
        price = in.readString();
        show_price = in.readString();
        show_initial_price = in.readString();
        discount = in.readString();
        sort = in.readString();
        expire = in.readLong();
        product_type = in.readInt();
        // Nested channels use Channel.CREATOR and must be read just before vip_period_title,
        // matching the write order.
        channels = in.createTypedArrayList(Channel.CREATOR);
        vip_period_title = in.readString();
    }

    /**
     * Parcel calls createFromParcel to rebuild each item, for example when a GoldGoods list is
     * read with createTypedArrayList.
     */
    public static final Creator<GoldGoods> CREATOR = new Creator<GoldGoods>() {
        @Override
        public GoldGoods createFromParcel(Parcel in) {
            return new GoldGoods(in);
        }

        @Override
        public GoldGoods[] newArray(int size) {
            return new GoldGoods[size];
        }
    };

    /**
     * 0 means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sku);
        dest.writeString(title);
        dest.writeInt(product_id);
        dest.writeString(coin);
        dest.writeString(initial_coin);
        dest.writeString(free);
        dest.writeString(level_bonus);
        dest.writeString(currency);
        dest.writeString(price);
        dest.writeString(show_price);
        dest.writeString(show_initial_price);
        dest.writeString(discount);
        dest.writeString(sort);
        dest.writeLong(expire);
        dest.writeInt(product_type);
        dest.writeTypedList(channels);
        dest.writeString(vip_period_title);
    }
}
