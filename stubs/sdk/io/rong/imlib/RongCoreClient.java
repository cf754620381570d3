// Stand-in for the IM SDK (io.rong.imlib): the IM client. Conversations and messages live here in memory, per signed-in
// user (keyed by the IM token). Sends go to the backend stand-in (POST {cora.server}im/send); incoming messages arrive on
// its websocket ({cora.server}im/ws) and are decoded by their registered tag. Callbacks come on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RongCoreClient {
    private static final String TAG = "RongCoreClient";
    private static final RongCoreClient INSTANCE = new RongCoreClient();
    private static final List<IRongCoreListener.ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();

    final Handler main = new Handler(Looper.getMainLooper());
    final OkHttpClient http = new OkHttpClient();
    private final Map<String, Class<? extends MessageContent>> types = new ConcurrentHashMap<>();
    private final List<IRongCoreListener.OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();
    /** Conversations of each user (IM token), by target id. Messages are kept oldest first, so in id order. */
    private final Map<String, Map<String, Chat>> users = new HashMap<>();
    /**
     * Message ids come from this in-process counter, which all users share. Nothing here outlives
     * the process, unlike the SDK, which keeps messages in a local database.
     */
    private int lastId;
    private Context context;
    private String token;
    private volatile WebSocket socket;

    static class Chat {
        final List<Message> messages = new ArrayList<>();
        boolean top;
        int unread;
    }

    private RongCoreClient() {
        registerMessageType(Arrays.asList(TextMessage.class, ImageMessage.class, VoiceMessage.class, HQVoiceMessage.class));
    }

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        // This stub ignores the app key, which the SDK uses to identify the app to its IM service.
        INSTANCE.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        statusListeners.add(listener);
    }

    public void addOnReceiveMessageListener(IRongCoreListener.OnReceiveMessageListener listener) {
        if (!receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public void registerMessageType(List<Class<? extends MessageContent>> classes) {
        for (Class<? extends MessageContent> type : classes) {
            types.put(type.getAnnotation(MessageTag.class).value(), type);
        }
    }

    /** Opens the websocket for this token (kept when already open for it); the outcome goes to the status listeners. */
    public void connect(String token) {
        synchronized (this) {
            if (socket != null && token.equals(this.token)) {
                return;
            }
        }
        disconnect();
        synchronized (this) {
            this.token = token;
        }
        HttpUrl url = url("im/ws");
        if (url == null) {
            setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.NETWORK_FAILED);
            return;
        }
        setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING);
        Request request = new Request.Builder().url(url.newBuilder().addQueryParameter("token", token).build()).build();
        socket = http.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                if (webSocket == socket) {
                    setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (webSocket == socket) {
                    receive(text);
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                if (webSocket == socket) {
                    socket = null;
                    setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (webSocket == socket) {
                    socket = null;
                    setStatus(response != null && response.code() == 401
                            ? IRongCoreListener.ConnectionStatusListener.ConnectionStatus.TOKEN_REJECTED
                            : IRongCoreListener.ConnectionStatusListener.ConnectionStatus.NETWORK_FAILED);
                }
            }
        });
    }

    /** Closes the websocket. The user's conversations stay until another user connects. */
    public void disconnect() {
        if (socket != null) {
            socket.close(1000, null);
            socket = null;
            setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        }
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCoreCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here. The SDK uses them for the push notification
        // to an offline recipient.
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        String sender;
        synchronized (this) {
            sender = token;
            // A resent message keeps its id and its place.
            if (message.getMessageId() == 0) {
                message.setMessageId(++lastId);
                message.setSentTime(System.currentTimeMillis());
                if ((tag.flag() & MessageTag.ISPERSISTED) != 0) {
                    chat(message.getTargetId(), true).messages.add(message);
                }
            }
            message.setSentStatus(Message.SentStatus.SENDING);
        }
        main.post(() -> callback.onAttached(message));
        HttpUrl url = url("im/send");
        if (url == null) {
            sent(message, null, callback);
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("target", message.getTargetId());
            body.put("type", tag.value());
            body.put("content", Base64.encodeToString(message.getContent().encode(), Base64.NO_WRAP));
        } catch (JSONException e) {
        }
        Request request = new Request.Builder().url(url).header("Authorization", sender == null ? "" : sender)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        http.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sent(message, null, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject reply = null;
                try {
                    if (response.isSuccessful()) {
                        reply = new JSONObject(response.body().string());
                    }
                } catch (JSONException e) {
                } finally {
                    response.close();
                }
                sent(message, reply, callback);
            }
        });
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCoreCallback.ISendMediaMessageCallback callback) {
        // Unlike the SDK, this stub uploads no media file first and never calls onProgress or
        // onCanceled. A media message goes out like any other, with its content encoded inline.
        sendMessage(message, pushContent, pushData, callback);
    }

    private void sent(Message message, JSONObject reply, IRongCoreCallback.ISendMessageCallback callback) {
        main.post(() -> {
            if (reply == null) {
                message.setSentStatus(Message.SentStatus.FAILED);
                callback.onError(message, IRongCoreEnum.CoreErrorCode.SEND_FAILED);
                return;
            }
            message.setUId(reply.optString("uid"));
            message.setSentTime(reply.optLong("sentTime", message.getSentTime()));
            message.setSentStatus(Message.SentStatus.SENT);
            callback.onSuccess(message);
        });
    }

    /** A server frame: decode it by its tag, keep it if its type is persisted, hand it to the receive listeners. */
    private void receive(String text) {
        Message message;
        try {
            JSONObject frame = new JSONObject(text);
            Class<? extends MessageContent> type = types.get(frame.getString("type"));
            if (type == null) {
                Log.w(TAG, "no registered type for frame " + text);
                return;
            }
            MessageContent content = type.getConstructor(byte[].class).newInstance((Object) Base64.decode(frame.getString("content"), Base64.NO_WRAP));
            // Every incoming message is filed as a private conversation with the sender as target.
            // The SDK also delivers group and other conversation types.
            message = Message.obtain(frame.getString("sender"), Conversation.ConversationType.PRIVATE, content);
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSentStatus(Message.SentStatus.SENT);
            message.setUId(frame.optString("uid"));
            message.setSentTime(frame.optLong("sentTime"));
            int flag = type.getAnnotation(MessageTag.class).flag();
            synchronized (this) {
                message.setMessageId(++lastId);
                if ((flag & MessageTag.ISPERSISTED) != 0) {
                    Chat chat = chat(message.getTargetId(), true);
                    chat.messages.add(message);
                    if ((flag & MessageTag.ISCOUNTED) != 0) {
                        chat.unread++;
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "bad frame " + text, e);
            return;
        }
        main.post(() -> {
            for (IRongCoreListener.OnReceiveMessageListener listener : receiveListeners) {
                listener.onReceived(message);
            }
        });
    }

    /** Up to count messages older than oldestMessageId (-1: the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count, IRongCoreCallback.ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            // The conversation type is ignored here and in the other conversation calls. Chats are
            // keyed by target id alone, while the SDK tells conversations apart by type and target
            // id.
            Chat chat = chat(targetId, false);
            for (int i = chat == null ? -1 : chat.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                if (oldestMessageId <= 0 || chat.messages.get(i).getMessageId() < oldestMessageId) {
                    result.add(chat.messages.get(i));
                }
            }
        }
        main.post(() -> callback.onSuccess(result));
    }

    /** Up to option's count messages sent before option's time, newest first. */
    public void getMessages(Conversation.ConversationType type, String targetId, HistoryMessageOption option, IRongCoreCallback.IGetMessageCallback callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            Chat chat = chat(targetId, false);
            for (int i = chat == null ? -1 : chat.messages.size() - 1; i >= 0 && result.size() < option.getCount(); i--) {
                if (chat.messages.get(i).getSentTime() < option.getDataTime()) {
                    result.add(chat.messages.get(i));
                }
            }
        }
        main.post(() -> callback.onComplete(result, null));
    }

    /** The first count conversations: pinned ones first, then by their latest message, newest first. */
    public void getConversationList(IRongCoreCallback.ResultCallback<List<Conversation>> callback, int count) {
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, Chat> entry : chats().entrySet()) {
                result.add(snapshot(entry.getKey(), entry.getValue()));
            }
        }
        result.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(sentTime(b), sentTime(a)));
        List<Conversation> page = new ArrayList<>(result.subList(0, Math.min(count, result.size())));
        main.post(() -> callback.onSuccess(page));
    }

    public void getTotalUnreadCount(IRongCoreCallback.ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (this) {
            for (Chat chat : chats().values()) {
                total += chat.unread;
            }
        }
        int count = total;
        main.post(() -> callback.onSuccess(count));
    }

    /** The conversation, or null when there is none. */
    public void getConversation(Conversation.ConversationType type, String targetId, IRongCoreCallback.ResultCallback<Conversation> callback) {
        Conversation conversation;
        synchronized (this) {
            Chat chat = chat(targetId, false);
            conversation = chat == null ? null : snapshot(targetId, chat);
        }
        main.post(() -> callback.onSuccess(conversation));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate, IRongCoreCallback.ResultCallback<Boolean> callback) {
        boolean found;
        synchronized (this) {
            Chat chat = chat(targetId, needCreate);
            found = chat != null;
            if (found) {
                chat.top = isTop;
            }
        }
        main.post(() -> {
            if (found) {
                callback.onSuccess(true);
            } else {
                callback.onError(IRongCoreEnum.CoreErrorCode.NOT_FOUND);
            }
        });
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, IRongCoreCallback.ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = chats().remove(targetId) != null;
        }
        main.post(() -> callback.onSuccess(removed));
    }

    public void clearConversations(IRongCoreCallback.ResultCallback<Boolean> callback) {
        synchronized (this) {
            chats().clear();
        }
        main.post(() -> callback.onSuccess(true));
    }

    /** The signed-in user's conversation with targetId; call with the lock held. */
    Chat chat(String targetId, boolean create) {
        Chat chat = chats().get(targetId);
        if (chat == null && create) {
            chat = new Chat();
            chats().put(targetId, chat);
        }
        return chat;
    }

    private Map<String, Chat> chats() {
        Map<String, Chat> chats = users.get(token);
        if (chats == null) {
            chats = new LinkedHashMap<>();
            users.put(token, chats);
        }
        return chats;
    }

    private static Conversation snapshot(String targetId, Chat chat) {
        Message latest = chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1);
        return new Conversation(targetId, chat.top, chat.unread, latest);
    }

    private static long sentTime(Conversation conversation) {
        return conversation.getMessage() == null ? 0 : conversation.getMessage().getSentTime();
    }

    private void setStatus(IRongCoreListener.ConnectionStatusListener.ConnectionStatus status) {
        main.post(() -> {
            for (IRongCoreListener.ConnectionStatusListener listener : statusListeners) {
                listener.onChanged(status);
            }
        });
    }

    private static HttpUrl url(String path) {
        return HttpUrl.parse(System.getProperty("cora.server", "") + path);
    }
}
