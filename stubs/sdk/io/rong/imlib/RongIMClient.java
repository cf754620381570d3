// Stand-in for the IM SDK (io.rong.imlib): the older client API; works on RongCoreClient's store, callbacks on the main thread.
package io.rong.imlib;

import android.net.Uri;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private final RongCoreClient core = RongCoreClient.getInstance();

    public enum ErrorCode {
        SEND_FAILED, NOT_FOUND, DOWNLOAD_FAILED
    }

    public interface ResultCallback<T> {
        void onSuccess(T t);

        void onError(ErrorCode e);
    }

    public interface OperationCallback {
        void onSuccess();

        void onError(ErrorCode errorCode);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, long timestamp, OperationCallback callback) {
        synchronized (core) {
            RongCoreClient.Chat chat = core.chat(targetId, false);
            if (chat != null) {
                chat.unread = 0;
            }
        }
        core.main.post(callback::onSuccess);
    }

    /** Removes the messages sent up to recordTime, or all of them when recordTime is 0. */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote, OperationCallback callback) {
        synchronized (core) {
            RongCoreClient.Chat chat = core.chat(targetId, false);
            if (chat != null) {
                for (Iterator<Message> it = chat.messages.iterator(); it.hasNext(); ) {
                    long sentTime = it.next().getSentTime();
                    // cleanRemote is ignored, so only the local messages go. The SDK also deletes
                    // them on the server when it is true.
                    if (recordTime == 0 || sentTime <= recordTime) {
                        it.remove();
                    }
                }
            }
        }
        core.main.post(callback::onSuccess);
    }

    /** Fetches the content's remote file into the cache folder and points its local path at it. */
    public void downloadMediaMessage(Message message, IRongCallback.IDownloadMediaMessageCallback callback) {
        MediaMessageContent content = (MediaMessageContent) message.getContent();
        if (content.getMediaUrl() == null) {
            core.main.post(() -> callback.onError(message, ErrorCode.DOWNLOAD_FAILED));
            return;
        }
        File file = new File(core.getContext().getCacheDir(), "media_" + message.getMessageId());
        // This stub never calls onProgress or onCanceled, while the SDK reports download progress
        // through onProgress.
        core.http.newCall(new Request.Builder().url(content.getMediaUrl().toString()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                core.main.post(() -> callback.onError(message, ErrorCode.DOWNLOAD_FAILED));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response; OutputStream out = new FileOutputStream(file)) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    out.write(r.body().bytes());
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                core.main.post(() -> {
                    content.setLocalPath(Uri.fromFile(file));
                    callback.onSuccess(message);
                });
            }
        });
    }
}
