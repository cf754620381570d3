// Stand-in for the IM SDK (io.rong.message): a voice file message; wire form {"remoteUrl": address of the file, "duration": seconds}.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only remoteUrl and duration are encoded, so the local path set by obtain() never travels and a
 * decoded copy has none.
 */
@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MediaMessageContent {
    private int duration;

    private HQVoiceMessage() {
    }

    public HQVoiceMessage(byte[] data) {
        JSONObject json = readJson(data);
        mediaUrl = json.has("remoteUrl") ? Uri.parse(json.optString("remoteUrl")) : null;
        duration = json.optInt("duration");
    }

    public static HQVoiceMessage obtain(Uri localPath, int duration) {
        HQVoiceMessage message = new HQVoiceMessage();
        message.localPath = localPath;
        message.duration = duration;
        return message;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        JSONObject json = getBaseJsonObject();
        try {
            json.put("remoteUrl", mediaUrl == null ? null : mediaUrl.toString());
            json.put("duration", duration);
        } catch (JSONException e) {
        }
        return writeJson(json);
    }
}
