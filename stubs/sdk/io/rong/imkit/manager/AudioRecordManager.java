// Stand-in for the IM SDK (io.rong.imkit.manager): voice recording. The microphone is a device, so the recording is an
// empty file in the cache folder; on stop it is sent as a voice message, and the sent Message is posted on EventBus so the
// open chat shows it.
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * startRecord only notes the conversation and start time; stopRecord sends unless willCancelRecord
 * came last, clears the target so a second stop does nothing, and rounds the duration to whole
 * seconds, at least 1 (1.6 s gives 2, 0.3 s gives 1).
 */
public class AudioRecordManager {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();
    private Context context;
    private ConversationIdentifier identifier;
    private long startTime;
    private boolean cancel;

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public void startRecord(View rootView, ConversationIdentifier identifier) {
        this.context = rootView.getContext().getApplicationContext();
        this.identifier = identifier;
        this.startTime = SystemClock.elapsedRealtime();
        this.cancel = false;
    }

    public void willCancelRecord() {
        cancel = true;
    }

    public void continueRecord() {
        cancel = false;
    }

    public void stopRecord() {
        if (identifier == null) {
            return;
        }
        ConversationIdentifier target = identifier;
        identifier = null;
        if (cancel) {
            return;
        }
        int duration = (int) Math.max(1, (SystemClock.elapsedRealtime() - startTime + 500) / 1000);
        File file = new File(context.getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        try {
            file.createNewFile();
        } catch (IOException e) {
            return;
        }
        Message message = Message.obtain(target.getTargetId(), target.getType(), HQVoiceMessage.obtain(Uri.fromFile(file), duration));
        RongCoreClient.getInstance().sendMediaMessage(message, null, null, new IRongCoreCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
                EventBus.getDefault().post(message);
            }

            @Override
            public void onSuccess(Message message) {
                EventBus.getDefault().post(message);
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode) {
                EventBus.getDefault().post(message);
            }

            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onCanceled(Message message) {
            }
        });
    }
}
