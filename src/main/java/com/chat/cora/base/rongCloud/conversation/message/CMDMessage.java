/*
 * Defines a command message payload, tagged "RC:CmdMsg", that holds a name string and a data
 * string. obtain builds one to send, encode writes both strings next to the superclass's base
 * fields as UTF-8 JSON, and the byte[] constructor reads them back. writeToParcel and the Parcel
 * constructor carry the same pair through a Parcel in matching order.
 */
package com.chat.cora.base.rongCloud.conversation.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:CmdMsg", flag = 16)
public class CMDMessage extends MessageContent {


    private String name;
    private String data;


    /**
     * Private, so instances come from obtain or from one of the decoding constructors.
     */
    private CMDMessage() {
    }


    public static CMDMessage obtain(String name, String data) {
        CMDMessage model = new CMDMessage();
        model.name = name;
        model.data = data;
        return model;
    }


    @Override
    public byte[] encode() {
        // Builds on the superclass's base JSON. A JSONException here is dropped without logging,
        // and encode returns null only when UTF-8 encoding fails.
        JSONObject json = super.getBaseJsonObject();
        try {
            json.put("name", name);
            json.put("data", data);
        } catch (JSONException ex) {
        }
        try {
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return null;
    }

    /**
     * Null data, a failed UTF-8 decode or malformed JSON each return silently, leaving both fields
     * null. A key that is missing leaves only that field null.
     */
    public CMDMessage(byte[] data) {
        String jsonStr = null;
        if (data == null) {
            return;
        }
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        if (jsonStr == null) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            super.parseBaseJsonObject(jsonObj);
            if (jsonObj.has("name")) {
                this.name = jsonObj.optString("name");
            }
            if (jsonObj.has("data")) {
                this.data = jsonObj.optString("data");
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base info goes first, then name and data. The Parcel constructor must read in this same
        // order.
        super.writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, this.name);
        ParcelUtils.writeToParcel(dest, this.data);
    }

    public CMDMessage(Parcel parcel) {
        super.readFromBaseInfoParcel(parcel);
        this.setName(ParcelUtils.readFromParcel(parcel));
        this.setData(ParcelUtils.readFromParcel(parcel));
    }


    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<CMDMessage> CREATOR = new Parcelable.Creator<CMDMessage>() {
        @Override
        public CMDMessage createFromParcel(Parcel source) {
            return new CMDMessage(source);
        }

        @Override
        public CMDMessage[] newArray(int size) {
            return new CMDMessage[size];
        }
    };

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
