/*
 * Gathers a profile's identity, settings, pricing and statistics into one Parcelable so the whole
 * record can move between Android components. Plain fields are written as ints, strings, a float
 * and one-byte booleans. The nested Country and AnchorLevel go through writeParcelable, and the
 * gift, tag and media lists go through writeTypedList. The Parcel constructor reads everything
 * back in exactly the write order, and toString prints every field, with nested objects shown
 * through their own toString.
 */
package com.chat.cora.match.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DataHostDetail implements Parcelable{

    public String id;
    public boolean show_whats_app;
    public String whats_app_id;
    public boolean lock_whats_app;
    public int fansCount;
    public int followCount;
    public String nickname;
    public int gender;
    public String avatar;
    public String rongcloudToken;
    public String rongcloudAppID;
    public String login_email;
    public String birthday_at;
    public String reviewStatus;
    public boolean is_new;// 是否是新手
    public String registerAt;
    public int age;
    public int videoCallPrice;
    public String selfDescription;
    public boolean enable_dnd;
    public boolean enable_match;
    public String loginTimes;
    public int country_code;
    public String status;
    /**
     * balance and distance are kept as strings, so any arithmetic on them needs parsing first.
     */
    public String balance;
    public String showRelation;
    public String interactionsAt;
    public int initRatingPeople;
    public boolean enablePlan;
    public String packageName;
    public int voiceDuration;
    public int recommendCount;
    public int version;
    public int stat;
    /**
     * The nested objects and lists may be null; the parcel code writes a null marker for them and
     * reads null back instead of failing.
     */
    public Country country;
    public AnchorLevel anchor_level;
    public List<AnchorGiftReport> anchor_gift_reports;
    public List<AnchorTagReport> anchor_tag_reports;
    public List<Media> media_list;
    public boolean for_me_recharge;
    public float for_me_recharge_reward_rate;
    public String distance;


    /**
     * The field order here is the parcel contract: 42 values are read in the exact order
     * writeToParcel wrote them. One misplaced read shifts every later field onto the wrong bytes.
     */
    protected DataHostDetail(Parcel in) {
        id = in.readString();
        show_whats_app = in.readByte() != 0;
        whats_app_id = in.readString();
        lock_whats_app = in.readByte() != 0;
        fansCount = in.readInt();
        followCount = in.readInt();
        nickname = in.readString();
        gender = in.readInt();
        avatar = in.readString();
        rongcloudToken = in.readString();
        rongcloudAppID = in.readString();
        login_email = in.readString();
        birthday_at = in.readString();
        reviewStatus = in.readString();
        // is_new is read between reviewStatus and registerAt, which matches its write position
        // rather than its place in toString.
        is_new = in.readByte() != 0;
        registerAt = in.readString();
        age = in.readInt();
        videoCallPrice = in.readInt();
        selfDescription = in.readString();
        enable_dnd = in.readByte() != 0;
        enable_match = in.readByte() != 0;
        loginTimes = in.readString();
        country_code = in.readInt();
        status = in.readString();
        balance = in.readString();
        showRelation = in.readString();
        interactionsAt = in.readString();
        initRatingPeople = in.readInt();
        enablePlan = in.readByte() != 0;
        packageName = in.readString();
        voiceDuration = in.readInt();
        recommendCount = in.readInt();
        version = in.readInt();
        stat = in.readInt();
        // readParcelable needs a class loader that can find Country, so the class's own loader is
        // passed to rebuild the nested object.
        country = in.readParcelable(Country.class.getClassLoader());
        anchor_level = in.readParcelable(AnchorLevel.class.getClassLoader());
        // Each list is rebuilt with its element type's CREATOR. writeTypedList stored a count and
        // then each element, or -1 for a null list, which comes back here as null rather than as
        // an empty list.
        anchor_gift_reports = in.createTypedArrayList(AnchorGiftReport.CREATOR);
        anchor_tag_reports = in.createTypedArrayList(AnchorTagReport.CREATOR);
        media_list = in.createTypedArrayList(Media.CREATOR);
        for_me_recharge = in.readByte() != 0;
        // The reward rate follows for_me_recharge and must be read as a float, the same width that
        // writeFloat used.
        for_me_recharge_reward_rate = in.readFloat();
        distance = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild a DataHostDetail from a Parcel and to allocate
     * arrays of them.
     */
    public static final Creator<DataHostDetail> CREATOR = new Creator<DataHostDetail>() {
        @Override
        public DataHostDetail createFromParcel(Parcel in) {
            return new DataHostDetail(in);
        }

        @Override
        public DataHostDetail[] newArray(int size) {
            return new DataHostDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * The write order defines the format the constructor reads, so a new field must be written
     * here and read at the same spot there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (show_whats_app ? 1 : 0));
        dest.writeString(whats_app_id);
        dest.writeByte((byte) (lock_whats_app ? 1 : 0));
        dest.writeInt(fansCount);
        dest.writeInt(followCount);
        dest.writeString(nickname);
        dest.writeInt(gender);
        dest.writeString(avatar);
        dest.writeString(rongcloudToken);
        dest.writeString(rongcloudAppID);
        dest.writeString(login_email);
        dest.writeString(birthday_at);
        dest.writeString(reviewStatus);
        dest.writeByte((byte) (is_new ? 1 : 0));
        dest.writeString(registerAt);
        dest.writeInt(age);
        dest.writeInt(videoCallPrice);
        dest.writeString(selfDescription);
        dest.writeByte((byte) (enable_dnd ? 1 : 0));
        dest.writeByte((byte) (enable_match ? 1 : 0));
        dest.writeString(loginTimes);
        dest.writeInt(country_code);
        dest.writeString(status);
        dest.writeString(balance);
        dest.writeString(showRelation);
        dest.writeString(interactionsAt);
        dest.writeInt(initRatingPeople);
        dest.writeByte((byte) (enablePlan ? 1 : 0));
        dest.writeString(packageName);
        dest.writeInt(voiceDuration);
        dest.writeInt(recommendCount);
        dest.writeInt(version);
        dest.writeInt(stat);
        // flags is passed down so the nested Country and AnchorLevel are written with the same
        // flags as their parent.
        dest.writeParcelable(country, flags);
        dest.writeParcelable(anchor_level, flags);
        dest.writeTypedList(anchor_gift_reports);
        dest.writeTypedList(anchor_tag_reports);
        dest.writeTypedList(media_list);
        dest.writeByte((byte) (for_me_recharge ? 1 : 0));
        dest.writeFloat(for_me_recharge_reward_rate);
        dest.writeString(distance);
    }

    /**
     * Country and the two report classes have no toString of their own, so they print as class
     * name and hash code, while AnchorLevel prints its fields. Lists print their elements inside
     * brackets, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "DataHostDetail{" +
                "id='" + id + '\'' +
                ", show_whats_app=" + show_whats_app +
                ", whats_app_id='" + whats_app_id + '\'' +
                ", lock_whats_app=" + lock_whats_app +
                ", fansCount=" + fansCount +
                ", followCount=" + followCount +
                ", nickname='" + nickname + '\'' +
                ", gender=" + gender +
                ", avatar='" + avatar + '\'' +
                ", rongcloudToken='" + rongcloudToken + '\'' +
                ", rongcloudAppID='" + rongcloudAppID + '\'' +
                ", registerAt='" + registerAt + '\'' +
                ", login_email='" + login_email + '\'' +
                ", age=" + age +
                ", birthday_at='" + birthday_at + '\'' +
                ", videoCallPrice=" + videoCallPrice +
                ", selfDescription='" + selfDescription + '\'' +
                ", reviewStatus='" + reviewStatus + '\'' +
                ", enable_dnd=" + enable_dnd +
                ", enable_match=" + enable_match +
                ", loginTimes='" + loginTimes + '\'' +
                ", country_code=" + country_code +
                ", status='" + status + '\'' +
                ", balance='" + balance + '\'' +
                ", showRelation='" + showRelation + '\'' +
                ", interactionsAt='" + interactionsAt + '\'' +
                ", initRatingPeople=" + initRatingPeople +
                ", enablePlan=" + enablePlan +
                ", packageName='" + packageName + '\'' +
                ", voiceDuration=" + voiceDuration +
                ", recommendCount=" + recommendCount +
                ", version=" + version +
                ", stat=" + stat +
                ", is_new=" + is_new +
                ", country=" + country +
                ", anchor_level=" + anchor_level +
                ", anchor_gift_reports=" + anchor_gift_reports +
                ", anchor_tag_reports=" + anchor_tag_reports +
                ", media_list=" + media_list +
                ", for_me_recharge=" + for_me_recharge +
                ", for_me_recharge_reward_rate=" + for_me_recharge_reward_rate +
                ", distance='" + distance + '\'' +
                '}';
    }
}
