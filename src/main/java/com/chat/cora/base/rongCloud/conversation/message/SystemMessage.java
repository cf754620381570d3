/*
 * Defines a chat message, tagged VC:JumpMsg, that carries a text content and a jump_url link
 * target. obtain builds instances, and encode serialises them to a UTF-8 JSON object of the base
 * fields plus content and jump_url. The byte[] constructor rebuilds a message from those bytes.
 * For passing between Android components, writeToParcel writes base info, content and jump_url in
 * that order, and the Parcel constructor, used by CREATOR, reads them back in the same order.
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
 * The tag value is the type name matched when decoding incoming content; the flags mark the
 * message as persisted and counted.
 */
@MessageTag(value = "VC:JumpMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class SystemMessage extends MessageContent {

    private String content;
    private String jump_url;


    private SystemMessage() {
    }

    public static SystemMessage obtain(String content, String jump_url) {
        SystemMessage message = new SystemMessage();
        message.content = content;
        message.jump_url = jump_url;
        return message;
    }

    @Override
    public byte[] encode() {
        JSONObject baseJsonObject = super.getBaseJsonObject();
        try {
            baseJsonObject.put("content", content);
            // A key is dropped when its value is null, because JSONObject.put removes the mapping
            // for null; for example obtain("Hi", null) encodes only content beside the base
            // fields.
            baseJsonObject.put("jump_url", jump_url);
        } catch (JSONException e) {
        }
        try {
            return baseJsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return null;
    }

    // 给消息赋值。
    public SystemMessage(byte[] data) {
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
            // Each key is read on its own, so a payload with only content leaves jump_url null,
            // and a JSONException part-way keeps the fields already set.
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
            if (jsonObj.has("jump_url")) {
                this.jump_url = jsonObj.optString("jump_url");
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToBaseInfoParcel(dest);
        // The order, content then jump_url, must match the reads in the Parcel constructor, or the
        // two strings come back swapped.
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, jump_url);

    }

    public SystemMessage(Parcel in) {
        super.readFromBaseInfoParcel(in);
        setContent(ParcelUtils.readFromParcel(in));
        setJump_url(ParcelUtils.readFromParcel(in));
    }

    public static final Creator<SystemMessage> CREATOR = new Creator<SystemMessage>() {

        @Override
        public SystemMessage createFromParcel(Parcel source) {
            return new SystemMessage(source);
        }

        @Override
        public SystemMessage[] newArray(int size) {
            return new SystemMessage[size];
        }
    };


    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
