/*
 * Defines a chat message, tagged VC:UnLockAlbumMsg, whose only own field is msg_id. It follows the
 * same three paths as the other message types here. obtain creates it, and encode with the byte[]
 * constructor converts it to and from UTF-8 JSON containing the base fields and msg_id.
 * writeToParcel and the Parcel constructor, reached through CREATOR, copy it across a Parcel.
 * Unlike those types, each conversion failure is logged through LogUtils under TAG before the code
 * carries on.
 */
package com.chat.cora.base.rongCloud.conversation.message;

import android.os.Parcel;

import com.chat.cora.base.utils.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "VC:UnLockAlbumMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class UnLockAlbumMessage extends MessageContent {

    private static final String TAG = "UnLockAlbumMessage";
    private String msg_id;

    private UnLockAlbumMessage() {
    }

    @Override
    public byte[] encode() {
        JSONObject baseJsonObject = super.getBaseJsonObject();
        try {
            // A null msg_id removes the key, since JSONObject.put drops null mappings, so the
            // decoder later leaves it null.
            baseJsonObject.put("msg_id", msg_id);
        } catch (JSONException e) {
            LogUtils.d(TAG, "JSONException " + e.getMessage());
        }
        try {
            return baseJsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.d(TAG, "UnsupportedEncodingException-->" + e);
        }
        // Null is returned after the UnsupportedEncodingException is logged, so callers of encode
        // must allow for it.
        return null;
    }

    public static UnLockAlbumMessage obtain(String msg_id) {
        UnLockAlbumMessage message = new UnLockAlbumMessage();
        message.msg_id = msg_id;
        return message;
    }

    // 给消息赋值。
    public UnLockAlbumMessage(byte[] data) {
        String jsonStr = null;
        // Null input returns at once, without a log line, leaving msg_id and the base fields
        // unset.
        if (data == null)
            return;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            LogUtils.d(TAG, "UnsupportedEncodingException =" + e1);
        }
        // Reached only if the UTF-8 decode threw, because a successful new String never yields
        // null.
        if (jsonStr == null) {
            LogUtils.d(TAG, "jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
            // An absent msg_id key leaves the field null rather than an empty string.
            if (jsonObj.has("msg_id")) {
                this.msg_id = jsonObj.optString("msg_id");
            }
        } catch (JSONException e) {
            LogUtils.d(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToBaseInfoParcel(dest);
        // Must stay after the base info to match the read order in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, msg_id);

    }

    public UnLockAlbumMessage(Parcel in) {
        super.readFromBaseInfoParcel(in);
        setMsg_id(ParcelUtils.readFromParcel(in));
    }

    public static final Creator<UnLockAlbumMessage> CREATOR = new Creator<UnLockAlbumMessage>() {

        @Override
        public UnLockAlbumMessage createFromParcel(Parcel source) {
            return new UnLockAlbumMessage(source);
        }

        @Override
        public UnLockAlbumMessage[] newArray(int size) {
            return new UnLockAlbumMessage[size];
        }
    };

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
