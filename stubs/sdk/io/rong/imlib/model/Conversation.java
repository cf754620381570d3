// Stand-in for the IM SDK (io.rong.imlib.model): a snapshot of one conversation (pinned flag, unread count, latest message).
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE, SYSTEM
    }

    private final String targetId;
    private final boolean top;
    private final int unreadMessageCount;
    private final Message message;

    public Conversation(String targetId, boolean top, int unreadMessageCount, Message message) {
        this.targetId = targetId;
        this.top = top;
        this.unreadMessageCount = unreadMessageCount;
        this.message = message;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The type of the latest message; a conversation with none counts as private. */
    public ConversationType getConversationType() {
        return message == null ? ConversationType.PRIVATE : message.getConversationType();
    }

    public boolean isTop() {
        return top;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    /** The latest message, or null when the conversation has none. */
    public Message getMessage() {
        return message;
    }

    public MessageContent getLatestMessage() {
        return message == null ? null : message.getContent();
    }
}
