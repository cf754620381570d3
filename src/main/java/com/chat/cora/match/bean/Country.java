/*
 * Describes a country with its currency and display settings and sends it through a Parcel. It can
 * travel on its own or nested inside DataHostDetail.
 */
package com.chat.cora.match.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Country implements Parcelable {

    public String id;
    public String langKey;
    public String code;
    public String currency;
    public boolean support_decimal;
    public double exchange_rate_limit;
    public String value;
    public String title;
    public String symbol;
    public boolean symbol_behind;
    public String icon;

    protected Country(Parcel in) {
        id = in.readString();
        langKey = in.readString();
        code = in.readString();
        currency = in.readString();
        // Booleans are read back from a byte, where any nonzero value counts as true, matching the
        // 1 or 0 that writeToParcel stores.
        support_decimal = in.readByte() != 0;
        // exchange_rate_limit sits between the first boolean and the next group of strings, so it
        // must be read as a double at exactly this point.
        exchange_rate_limit = in.readDouble();
        value = in.readString();
        title = in.readString();
        symbol = in.readString();
        symbol_behind = in.readByte() != 0;
        icon = in.readString();
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(langKey);
        dest.writeString(code);
        dest.writeString(currency);
        // Each boolean is packed as one byte, with true as 1 and false as 0.
        dest.writeByte((byte) (support_decimal ? 1 : 0));
        dest.writeDouble(exchange_rate_limit);
        dest.writeString(value);
        dest.writeString(title);
        dest.writeString(symbol);
        dest.writeByte((byte) (symbol_behind ? 1 : 0));
        dest.writeString(icon);
    }
}
