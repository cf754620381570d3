// Stand-in for the IM SDK (io.rong.message): an image message; wire form {"imageUri": remote address}, the local file stays on the device.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only imageUri is encoded; the local file and full flag stay with the sender, so a decoded copy's
 * getThumUri gives the remote address.
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private boolean full;

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = readJson(data);
        mediaUrl = json.has("imageUri") ? Uri.parse(json.optString("imageUri")) : null;
    }

    public static ImageMessage obtain(Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.localPath = localUri;
        message.full = isFull;
        return message;
    }

    public Uri getThumUri() {
        return localPath != null ? localPath : mediaUrl;
    }

    public Uri getRemoteUri() {
        return mediaUrl;
    }

    public Uri getLocalUri() {
        return localPath;
    }

    @Override
    public byte[] encode() {
        JSONObject json = getBaseJsonObject();
        try {
            json.put("imageUri", mediaUrl == null ? null : mediaUrl.toString());
        } catch (JSONException e) {
        }
        return writeJson(json);
    }
}
