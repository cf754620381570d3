// Stand-in for the IM SDK (io.rong.imkit): IMKit's sign-out and listened-status calls.
package io.rong.imkit;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void logout() {
        RongCoreClient.getInstance().disconnect();
    }

    /** The stored message holds the status object itself, so there is nothing more to write. */
    public void setMessageReceivedStatus(int messageId, Conversation.ConversationType type, String targetId, Message.ReceivedStatus receivedStatus, RongIMClient.ResultCallback<Boolean> callback) {
        if (callback != null) {
            callback.onSuccess(true);
        }
    }
}
