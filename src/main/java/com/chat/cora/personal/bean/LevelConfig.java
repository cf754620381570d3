/*
 * One level's display data: level number, icon, avatar frame, a begin and end range and a uid,
 * passable as a Parcelable.
 */
package com.chat.cora.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LevelConfig implements Parcelable {
    public int level;
    public String icon;
    public String avatar_frame;
    /**
     * begin and end travel as ints between avatar_frame and uid, and that order must match in both
     * methods.
     */
    public int begin;
    public int end;
    public int uid;

    protected LevelConfig(Parcel in) {
        level = in.readInt();
        icon = in.readString();
        avatar_frame = in.readString();
        begin = in.readInt();
        end = in.readInt();
        uid = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeString(icon);
        dest.writeString(avatar_frame);
        dest.writeInt(begin);
        dest.writeInt(end);
        dest.writeInt(uid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * DataLevel reads its configs list through this CREATOR.
     */
    public static final Creator<LevelConfig> CREATOR = new Creator<LevelConfig>() {
        @Override
        public LevelConfig createFromParcel(Parcel in) {
            return new LevelConfig(in);
        }

        @Override
        public LevelConfig[] newArray(int size) {
            return new LevelConfig[size];
        }
    };
}
