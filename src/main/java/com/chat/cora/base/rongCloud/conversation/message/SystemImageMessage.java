/*
 * Defines a chat message carrying one image URI, registered under the tag VC:ImgMsg. It converts
 * between three forms. obtain builds an outgoing instance. encode and the byte[] constructor turn
 * it into, and back from, a UTF-8 JSON object holding the base fields plus imageUri. writeToParcel
 * and the Parcel constructor, reached through CREATOR, pass it between Android components, and the
 * reader must take values in the order the writer puts them.
 */
package com.chat.cora.base.rongCloud.conversation.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片消息
 */
@MessageTag(value = "VC:ImgMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SystemImageMessage extends MessageContent {

    private String imageUri;

    private SystemImageMessage() {
    }

    /**
     * The only way to build an outgoing message, because the no-argument constructor is private; a
     * null imageUri is accepted.
     */
    public static SystemImageMessage obtain(String imageUri) {
        SystemImageMessage message = new SystemImageMessage();
        message.imageUri = imageUri;
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject baseJsonObject = super.getBaseJsonObject();
        try {
            // JSONObject.put with a null value removes the key, so a null imageUri is left out of
            // the JSON and the decoder's has check keeps the field null.
            baseJsonObject.put("imageUri", imageUri);
        } catch (JSONException e) {
        }
        try {
            return baseJsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        // Reached only when UTF-8 is reported unsupported, so callers of encode can receive null.
        return null;
    }

    // 给消息赋值。
    public SystemImageMessage(byte[] data) {
        String jsonStr = null;
        if (data == null)
            return;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }
        if (jsonStr == null)
            return;
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
            // A missing key leaves imageUri null; a JSONException keeps whatever was set before
            // it.
            if (jsonObj.has("imageUri")) {
                this.imageUri = jsonObj.optString("imageUri");
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToBaseInfoParcel(dest);
        // Written after the base info; the Parcel constructor reads in this same order.
        ParcelUtils.writeToParcel(dest, imageUri);
    }

    public SystemImageMessage(Parcel in) {
        super.readFromBaseInfoParcel(in);
        setimageUri(ParcelUtils.readFromParcel(in));
    }

    public static final Creator<SystemImageMessage> CREATOR = new Creator<SystemImageMessage>() {

        @Override
        public SystemImageMessage createFromParcel(Parcel source) {
            return new SystemImageMessage(source);
        }

        @Override
        public SystemImageMessage[] newArray(int size) {
            return new SystemImageMessage[size];
        }
    };

    public void setimageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getimageUri() {
        return imageUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
