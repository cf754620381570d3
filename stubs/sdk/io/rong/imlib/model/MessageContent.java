// Stand-in for the IM SDK (io.rong.imlib.model): base of every message content; contents travel as their encode() bytes.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {

    protected MessageContent() {
    }

    public abstract byte[] encode();

    public JSONObject getBaseJsonObject() {
        return new JSONObject();
    }

    public void parseBaseJsonObject(JSONObject jsonObject) {
    }

    public void writeToBaseInfoParcel(Parcel dest) {
    }

    public void readFromBaseInfoParcel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        dest.writeByteArray(encode());
    }

    /** JSON of the built-in contents: bytes to object (empty object for bad input) and back. */
    protected static JSONObject readJson(byte[] data) {
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    protected static byte[] writeJson(JSONObject json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
