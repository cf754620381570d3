/*
 * Defines a chat payload, tagged "VC:IceMsg", holding a content text and an icon string. obtain
 * builds one to send. encode writes both strings beside the superclass's base fields as UTF-8
 * JSON, and the byte[] constructor parses them back, logging failures through LogUtils.
 * writeToParcel and the Parcel constructor carry the same two strings through a Parcel in matching
 * order.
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

@MessageTag(value = "VC:IceMsg",flag = 3)
public class IceMessage extends MessageContent {
    private static final String TAG = "iceGift";
    private String content;
    private String icon;

    /**
     * Private, so instances come from obtain or from one of the decoding constructors.
     */
    private IceMessage() {
    }


    public static IceMessage obtain(String content, String icon) {
        IceMessage model = new IceMessage();
        model.content = content;
        model.icon = icon;
        return model;
    }


    @Override
    public byte[] encode() {
        // Builds on the superclass's base JSON. A null content or icon is left out of the object,
        // because put removes keys with null values.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("content", content);
            jsonObj.put("icon", icon);
        } catch (JSONException e) {
            LogUtils.e(TAG, "JSONException " + e.getMessage());
        }
        // Returns null only if UTF-8 is reported unsupported. A JSONException above is logged and
        // does not stop encoding.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(TAG, "UnsupportedEncodingException " + e);
        }
        return null;
    }

    /**
     * Null or undecodable bytes and malformed JSON return early and leave both strings null.
     * Errors are logged, not thrown.
     */
    public IceMessage(byte[] data) {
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
            // Each key is read only when present, so a missing key leaves that string null.
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
            if (jsonObj.has("icon")) {
                this.icon = jsonObj.optString("icon");
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info goes first, then content and icon. The Parcel constructor must read in this
        // same order.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, this.content);
        ParcelUtils.writeToParcel(dest, this.icon);
    }

    public IceMessage(Parcel parcel) {
        super.readFromBaseInfoParcel(parcel);
        this.setContent(ParcelUtils.readFromParcel(parcel));
        this.setIcon(ParcelUtils.readFromParcel(parcel));
    }


    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<IceMessage> CREATOR = new Parcelable.Creator<IceMessage>() {
        @Override
        public IceMessage createFromParcel(Parcel source) {
            return new IceMessage(source);
        }

        @Override
        public IceMessage[] newArray(int size) {
            return new IceMessage[size];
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

    @Override
    public int describeContents() {
        return 0;
    }
}
