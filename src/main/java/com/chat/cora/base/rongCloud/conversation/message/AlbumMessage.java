/*
 * Carries an album resource, an image or a video, as a custom Rong IM chat message tagged
 * "VC:AlbumMsg". obtain builds one to send, and encode turns it into UTF-8 JSON that the byte[]
 * constructor parses back. writeToParcel and the Parcel constructor carry the same fields through
 * an Android Parcel. encode and the byte[] constructor share one set of JSON keys, and the two
 * parcel methods share one field order, so a new field has to be added to all four. The coin field
 * holds the raw amount, and only getCoin scales it.
 */
package com.chat.cora.base.rongCloud.conversation.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.chat.cora.base.utils.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "VC:AlbumMsg",flag = 3)
public class AlbumMessage extends MessageContent {
    private static final String TAG = "AlbumMessage";
    private int resource_type; //	Integer	资源类型  1:图片; 2:视频
    private boolean free; //	boolean	是 否试看 true 试看 false 收费
    private int coin; //	int	用户需支付的金币数
    private int resource_id; //	int	资源ID
    private String url  ; //	String	资源链接
    private int video_free_duration; //	int	视频试看时长
    private int duration; //	Integer	资源时长(秒)，图片为0

    /**
     * Private, so instances come only from obtain or from one of the two decoding constructors.
     */
    private AlbumMessage() {
    }

    /**
     * Returns the stored coin divided by 100 with integer division: a stored 250 gives 2, and 99
     * gives 0. setCoin, encode and the parcel methods all use the undivided value.
     */
    public int getCoin() {
        return coin/100;
    }

    /**
     * Only resource_type 2 counts as video, so 1 and any other value give false.
     */
    public boolean isVideo(){
        return resource_type == 2;
    }

    /**
     * Copies every argument without checks. Pass coin as the undivided amount, because getCoin
     * later divides it by 100.
     */
    public static AlbumMessage obtain(int resource_type, boolean free, int coin, int resource_id, String url, int video_free_duration, int duration) {
        AlbumMessage model = new AlbumMessage();
        model.resource_type = resource_type;
        model.free = free;
        model.coin = coin;
        model.resource_id    = resource_id   ;
        model.url    = url   ;
        model.video_free_duration    =    video_free_duration;
        model.duration    = duration   ;
        return model;
    }

    @Override
    public byte[] encode() {
        // Starts from the superclass's base JSON object, so its common fields travel alongside
        // these keys.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("resource_type", this.resource_type);
            jsonObj.put("free", this.free);
            jsonObj.put("coin", this.coin);
            jsonObj.put("resource_id", this.resource_id);
            // org.json removes the key when the value is null, so a null url is left out and the
            // decoded message keeps url null.
            jsonObj.put("url", this.url);
            jsonObj.put("video_free_duration", this.video_free_duration);
            jsonObj.put("duration", this.duration);
        } catch (JSONException e) {
            LogUtils.d(TAG, "JSONException " + e.getMessage());
        }
        // Returns null only if UTF-8 is reported unsupported. A JSONException above is only
        // logged, and the partly filled object is still encoded.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.d(TAG, "UnsupportedEncodingException-->" + e);
        }
        return null;
    }

    /**
     * Decodes bytes produced by encode. Null input, a failed UTF-8 decode or malformed JSON
     * returns early without throwing, leaving every field at its default of 0, false or null.
     */
    public AlbumMessage(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.d(TAG,"UnsupportedEncodingException " + e);
        }
        if (jsonStr == null) {
            LogUtils.d(TAG,"jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
            // Each key is read only when present, so an absent key keeps the field's default.
            // optInt gives 0 for a value that can't be read as a number.
            if (jsonObj.has("resource_type")) {
                this.resource_type = jsonObj.optInt("resource_type");
            }
            if (jsonObj.has("free")) {
                this.free = jsonObj.optBoolean("free");
            }
            if (jsonObj.has("coin")) {
                this.coin = jsonObj.optInt("coin");
            }
            if (jsonObj.has("resource_id")) {
                this.resource_id   = jsonObj.optInt("resource_id");
            }
            if (jsonObj.has("url")) {
                this.url   = jsonObj.optString("url");
            }
            if (jsonObj.has("video_free_duration")) {
                this.video_free_duration   = jsonObj.optInt("video_free_duration");
            }
            if (jsonObj.has("duration")) {
                this.duration   = jsonObj.optInt("duration");
            }
        } catch (JSONException e) {
            LogUtils.d(TAG,"JSONException " + e.getMessage());
        }
    }

    /**
     * Writes the base info first, then the fields in the order the Parcel constructor reads them
     * back. free is written as a single byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, resource_type);
        dest.writeByte((byte) (this.free ? 1 : 0));
        ParcelUtils.writeToParcel(dest, coin);
        ParcelUtils.writeToParcel(dest, resource_id);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, video_free_duration);
        ParcelUtils.writeToParcel(dest, duration);

    }

    /**
     * Must read in exactly the order writeToParcel wrote. Otherwise every later field picks up the
     * wrong value.
     */
    public AlbumMessage(Parcel parcel) {
        super.readFromBaseInfoParcel(parcel);
        this.setResource_type(ParcelUtils.readIntFromParcel(parcel));
        this.setFree(parcel.readByte() != 0);
        this.setCoin(ParcelUtils.readIntFromParcel(parcel));
        this.setResource_id(ParcelUtils.readIntFromParcel(parcel));
        this.setUrl(ParcelUtils.readFromParcel(parcel));
        this.setVideo_free_duration(ParcelUtils.readIntFromParcel(parcel));
        this.setDuration(ParcelUtils.readIntFromParcel(parcel));
    }


    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<AlbumMessage> CREATOR = new Parcelable.Creator<AlbumMessage>() {
        @Override
        public AlbumMessage createFromParcel(Parcel source) {
            return new AlbumMessage(source);
        }

        @Override
        public AlbumMessage[] newArray(int size) {
            return new AlbumMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getResource_type() {
        return resource_type;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    /**
     * Stores the raw amount, which getCoin returns divided by 100.
     */
    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVideo_free_duration() {
        return video_free_duration;
    }

    public void setVideo_free_duration(int video_free_duration) {
        this.video_free_duration = video_free_duration;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
