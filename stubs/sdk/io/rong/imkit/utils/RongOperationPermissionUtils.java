// Stand-in for the IM SDK (io.rong.imkit.utils): whether a call holds the audio hardware (the audio mode is not normal).
package io.rong.imkit.utils;

import android.content.Context;
import android.media.AudioManager;

import io.rong.imlib.RongCoreClient;

public class RongOperationPermissionUtils {

    public static boolean isOnRequestHardwareResource() {
        Context context = RongCoreClient.getInstance().getContext();
        if (context == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getMode() == AudioManager.MODE_IN_CALL || audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION;
    }
}
