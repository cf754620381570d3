/*
 * User level data: level configs and ranges, experience points and sign-in status, passable as a
 * Parcelable.
 */
package com.chat.cora.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DataLevel implements Parcelable {

    public List<LevelConfig> configs;
    public int exp;
    public List<LevelRange> level_ranges;
    public boolean today_sign;
    public int continue_sign_days;

    /**
     * Reads in write order: configs, exp, level_ranges, today_sign, continue_sign_days. The nested
     * lists are rebuilt through LevelConfig.CREATOR and LevelRange.CREATOR.
     */
    protected DataLevel(Parcel in) {
        configs = in.createTypedArrayList(LevelConfig.CREATOR);
        exp = in.readInt();
        level_ranges = in.createTypedArrayList(LevelRange.CREATOR);
        // readBoolean pairs with writeBoolean. Changing only one side to a byte-based call would
        // misalign every later read.
        today_sign = in.readBoolean();
        continue_sign_days = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(configs);
        dest.writeInt(exp);
        dest.writeTypedList(level_ranges);
        dest.writeBoolean(today_sign);
        dest.writeInt(continue_sign_days);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataLevel> CREATOR = new Creator<DataLevel>() {
        @Override
        public DataLevel createFromParcel(Parcel in) {
            return new DataLevel(in);
        }

        @Override
        public DataLevel[] newArray(int size) {
            return new DataLevel[size];
        }
    };
}
