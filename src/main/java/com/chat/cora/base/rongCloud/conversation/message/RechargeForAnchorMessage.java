/*
 * Defines a chat payload, tagged "VC:ForMeRecharge", that ties three integer ids, anchor_id,
 * user_id and call_id, to a content text. obtain builds one to send. encode writes the four fields
 * as UTF-8 JSON beside the superclass's base fields, and the byte[] constructor reads them back.
 * writeToParcel and the Parcel constructor move the same fields through a Parcel in one fixed
 * order. toString prints all four values on one line.
 */
package com.chat.cora.base.rongCloud.conversation.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.chat.cora.base.utils.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "VC:ForMeRecharge",flag = 3)
public class RechargeForAnchorMessage extends MessageContent {
    private static final String TAG = "RechargeForAnchorMessage";
    private int anchor_id;
    private int user_id;
    private int call_id;
    private String content;

    /**
     * Private, so instances come from obtain or from one of the decoding constructors.
     */
    private RechargeForAnchorMessage() {
    }


    /**
     * Stores the ids and the text as given, with no range or null checks.
     */
    public static RechargeForAnchorMessage obtain(int anchor_id, int user_id, int call_id, String content) {
        RechargeForAnchorMessage model = new RechargeForAnchorMessage();
        model.anchor_id = anchor_id;
        model.user_id = user_id;
        model.call_id = call_id;
        model.content = content;
        return model;
    }


    @Override
    public byte[] encode() {
        // Starts from the superclass's base JSON. A null content is left out, because put removes
        // keys with null values.
        JSONObject jsonObj = super.getBaseJsonObject();
        try {
            jsonObj.put("anchor_id", anchor_id);
            jsonObj.put("user_id", user_id);
            jsonObj.put("call_id", call_id);
            jsonObj.put("content", content);
        } catch (JSONException e) {
            LogUtils.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            // Returns null only when UTF-8 is reported unsupported. A JSONException above is
            // logged through LogUtils, and encoding still goes on.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtils.e(TAG, "UnsupportedEncodingException " + e);
        }
        return null;
    }

    /**
     * Decodes bytes produced by encode. Null data, a failed decode or malformed JSON leaves the
     * ids at 0 and content null. Errors here go to android.util.Log rather than LogUtils.
     */
    public RechargeForAnchorMessage(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
            // A missing key keeps its default, so an absent call_id reads back as 0, the same as a
            // sent 0.
            if (jsonObj.has("anchor_id")) {
                this.anchor_id = jsonObj.optInt("anchor_id");
            }
            if (jsonObj.has("user_id")) {
                this.user_id = jsonObj.optInt("user_id");
            }
            if (jsonObj.has("call_id")) {
                this.call_id = jsonObj.optInt("call_id");
            }
            if (jsonObj.has("content")) {
                this.content = jsonObj.optString("content");
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info goes first, then the three ids and content. The Parcel constructor reads them
        // back in exactly this order.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, this.anchor_id);
        ParcelUtils.writeToParcel(dest, this.user_id);
        ParcelUtils.writeToParcel(dest, this.call_id);
        ParcelUtils.writeToParcel(dest, this.content);
    }

    /**
     * Reads in the same order writeToParcel wrote. Swapping any two of these lines would mix up
     * the ids.
     */
    public RechargeForAnchorMessage(Parcel parcel) {
        super.readFromBaseInfoParcel(parcel);
        this.setAnchor_id(ParcelUtils.readIntFromParcel(parcel));
        this.setUser_id(ParcelUtils.readIntFromParcel(parcel));
        this.setCall_id(ParcelUtils.readIntFromParcel(parcel));
        this.setContent(ParcelUtils.readFromParcel(parcel));
    }


    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<RechargeForAnchorMessage> CREATOR = new Parcelable.Creator<RechargeForAnchorMessage>() {
        @Override
        public RechargeForAnchorMessage createFromParcel(Parcel source) {
            return new RechargeForAnchorMessage(source);
        }

        @Override
        public RechargeForAnchorMessage[] newArray(int size) {
            return new RechargeForAnchorMessage[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    public int getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(int anchor_id) {
        this.anchor_id = anchor_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCall_id() {
        return call_id;
    }

    public void setCall_id(int call_id) {
        this.call_id = call_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Builds one line such as "anchor_id=5 user_id=9 call_id=0 content=null" for an instance with
     * no call id and no content.
     */
    @Override
    public String toString() {
        return "anchor_id=" + anchor_id+" user_id="+user_id+" call_id="+call_id+" content="+content;
    }
}
