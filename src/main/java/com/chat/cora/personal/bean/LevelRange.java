/*
 * A span of levels from level_start to level_end, with its permissions and weekly bonuses,
 * passable as a Parcelable. PermissionLevel entries nest inside it.
 */
package com.chat.cora.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LevelRange implements Parcelable {

    public int level_start;
    public int level_end;
    public List<PermissionLevel> permissions;
    public List<WeeklyBonus> weekly_bonus_list;

    /**
     * Reads the same three values that writeToParcel writes, in the same order.
     */
    protected LevelRange(Parcel in) {
        level_start = in.readInt();
        level_end = in.readInt();
        // PermissionLevel.CREATOR rebuilds each nested item, and a null list written comes back
        // null.
        permissions = in.createTypedArrayList(PermissionLevel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level_start);
        dest.writeInt(level_end);
        dest.writeTypedList(permissions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * DataLevel reads its level_ranges list through this CREATOR.
     */
    public static final Creator<LevelRange> CREATOR = new Creator<LevelRange>() {
        @Override
        public LevelRange createFromParcel(Parcel in) {
            return new LevelRange(in);
        }

        @Override
        public LevelRange[] newArray(int size) {
            return new LevelRange[size];
        }
    };


    /**
     * Static nested, so its CREATOR can build instances without an outer LevelRange.
     */
    public static class PermissionLevel implements Parcelable {
        public String title;
        public String permission;
        public String value;
        public int bonus;
        public int stat;
        public int record_id;

        /**
         * Field order is title, permission and value as strings, then bonus, stat and record_id as
         * ints, matching writeToParcel below.
         */
        protected PermissionLevel(Parcel in) {
            title = in.readString();
            permission = in.readString();
            value = in.readString();
            bonus = in.readInt();
            stat = in.readInt();
            record_id = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(permission);
            dest.writeString(value);
            dest.writeInt(bonus);
            dest.writeInt(stat);
            dest.writeInt(record_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PermissionLevel> CREATOR = new Creator<PermissionLevel>() {
            @Override
            public PermissionLevel createFromParcel(Parcel in) {
                return new PermissionLevel(in);
            }

            @Override
            public PermissionLevel[] newArray(int size) {
                return new PermissionLevel[size];
            }
        };
    }
}
