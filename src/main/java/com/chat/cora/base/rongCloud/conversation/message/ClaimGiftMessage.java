/*
 * Defines a gift-claim chat payload, tagged "VC:ClaimGiftMsg", holding a content text, an icon
 * string and an integer id. obtain builds one to send. encode turns it into UTF-8 JSON on top of
 * the superclass's base fields, and the byte[] constructor parses that back, logging failures
 * through LogUtils instead of throwing. writeToParcel and the Parcel constructor move the same
 * three fields through an Android Parcel in one fixed order.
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

@MessageTag(value = "VC:ClaimGiftMsg",flag = 3)
public class ClaimGiftMessage extends MessageContent {
    private static final String TAG = "claimGift";
    private String content;
    private String icon;
    private int id;

    /**
     * Private, so instances come from obtain or from one of the decoding constructors.
     */
    private ClaimGiftMessage() {
    }


    public static ClaimGiftMessage obtain(String content, String icon, int id) {
        ClaimGiftMessage model = new ClaimGiftMessage();
        model.content = content;
        model.icon = icon;
        model.id = id;
        return model;
    }


    @Override
    public byte[] encode() {
        // Starts from the superclass's base JSON, so its shared fields sit next to content, icon
        // and id. put drops a key whose value is null, so a null content or icon stays null after
        // decoding.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("icon", icon);
            jsonObj.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(TAG, "JSONException " + e.getMessage());
        }
        // Returns null only when UTF-8 is reported unsupported. An earlier JSONException is
        // logged, and encoding goes on.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(TAG, "UnsupportedEncodingException " + e);
        }
        return null;
    }

    /**
     * Decodes bytes produced by encode. Null or undecodable bytes and malformed JSON leave content
     * and icon null and id at 0. Errors are logged, not thrown.
     */
    public ClaimGiftMessage(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(TAG, "UnsupportedEncodingException " + e);
        }
        if (jsonStr == null) {
            LogUtils.e(TAG, "jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
            // Keys are read only when present, so a missing id stays 0, the same as an id sent as
            // 0.
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
            if (jsonObj.has("icon")) {
                this.icon = jsonObj.optString("icon");
            }
            if (jsonObj.has("id")) {
                this.id = jsonObj.optInt("id");
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info goes first, then content, icon and id. The Parcel constructor reads them back
        // in this exact order.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.icon);
        ParcelUtils.writeToParcel(dest, this.id);
    }

    public ClaimGiftMessage(Parcel parcel) {
        super.readFromBaseInfoParcel(parcel);
        this.setContent(ParcelUtils.readFromParcel(parcel));
        this.setIcon(ParcelUtils.readFromParcel(parcel));
        this.setId(ParcelUtils.readIntFromParcel(parcel));
    }


    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ClaimGiftMessage> CREATOR = new Parcelable.Creator<ClaimGiftMessage>() {
        @Override
        public ClaimGiftMessage createFromParcel(Parcel source) {
            return new ClaimGiftMessage(source);
        }

        @Override
        public ClaimGiftMessage[] newArray(int size) {
            return new ClaimGiftMessage[size];
        }
    };

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

}
