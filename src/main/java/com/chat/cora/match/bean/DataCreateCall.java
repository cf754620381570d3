/*
 * Holds values for a call and passes them through a Parcel: a duration, an id, a token string, a
 * wait flag and two wait times, and a channel name.
 */
package com.chat.cora.match.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DataCreateCall implements Parcelable {

    public int callDuration;
    public int callID;
    public String rtcToken;
    public boolean wait_reward;
    public long wait_duration;
    public int join_channel_wait_time;
    public String channelName;

    protected DataCreateCall(Parcel in) {
        callDuration = in.readInt();
        callID = in.readInt();
        rtcToken = in.readString();
        wait_reward = in.readByte() != 0;
        // wait_duration is a long, so it takes readLong here; reading it as an int would misalign
        // join_channel_wait_time and channelName behind it.
        wait_duration = in.readLong();
        join_channel_wait_time = in.readInt();
        channelName = in.readString();
    }

    public static final Creator<DataCreateCall> CREATOR = new Creator<DataCreateCall>() {
        @Override
        public DataCreateCall createFromParcel(Parcel in) {
            return new DataCreateCall(in);
        }

        @Override
        public DataCreateCall[] newArray(int size) {
            return new DataCreateCall[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(callDuration);
        dest.writeInt(callID);
        dest.writeString(rtcToken);
        // wait_reward is stored as a byte, with 1 for true and 0 for false.
        dest.writeByte((byte) (wait_reward ? 1 : 0));
        dest.writeLong(wait_duration);
        dest.writeInt(join_channel_wait_time);
        dest.writeString(channelName);
    }
}
