// Stand-in for the Agora RTC SDK (io.agora.rtc2): a joined channel is a websocket to the backend stand-in's
// channel registry, GET {cora.server}rtc/ws?channel=<name>&uid=<uid> (CoraServer.rtcSocket in stubs/server);
// the handler hears of the join, of users joining and going offline there, and of a lost or failed connection.
// Camera, microphone, preview and video views are a device and a renderer: those calls accept their arguments
// and do nothing.
package io.agora.rtc2;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class RtcEngine {
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private final OkHttpClient client = new OkHttpClient();
    private WebSocket webSocket;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The appId is ignored here, whereas the real SDK uses it so that only clients with the same
     * app id meet in a channel.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    /**
     * Returns 0 when the join has started, or a negative code when there is no server address or
     * a channel is already joined.
     */
    public synchronized int joinChannel(String token, String channelName, int uid, ChannelMediaOptions options) {
        // The token and options are not read here; the real SDK checks the token when the project
        // requires one.
        String base = System.getProperty("cora.server");
        if (base == null || webSocket != null) {
            return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        }
        HttpUrl url = HttpUrl.parse(base + "rtc/ws").newBuilder()
                .addQueryParameter("channel", channelName)
                .addQueryParameter("uid", String.valueOf(uid))
                .build();
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new Channel(channelName, uid));
        return 0;
    }

    public synchronized int leaveChannel() {
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
        return 0;
    }

    /**
     * True when ws is the joined channel's socket; with drop, it is forgotten as well.
     */
    private synchronized boolean current(WebSocket ws, boolean drop) {
        if (ws != webSocket) {
            return false;
        }
        if (drop) {
            webSocket = null;
        }
        return true;
    }

    private class Channel extends WebSocketListener {
        private final String channel;
        private final int uid;
        private boolean open;

        Channel(String channel, int uid) {
            this.channel = channel;
            this.uid = uid;
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            if (current(ws, false)) {
                open = true;
                // Elapsed is always 0 here, and a uid of 0 is reported as 0, whereas the real SDK
                // assigns a uid when 0 is passed and reports that one.
                handler.onJoinChannelSuccess(channel, uid, 0);
                handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
            }
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            if (!current(ws, false)) {
                return;
            }
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            String event = frame.get("event").getAsString();
            if ("joined".equals(event)) {
                handler.onUserJoined(frame.get("uid").getAsInt(), 0);
            } else if ("offline".equals(event)) {
                handler.onUserOffline(frame.get("uid").getAsInt(), 0);
            }
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
            if (current(ws, true)) {
                lost();
            }
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            if (current(ws, true)) {
                if (open) {
                    lost();
                } else {
                    handler.onError(Constants.ERR_JOIN_CHANNEL_REJECTED);
                    handler.onConnectionStateChanged(Constants.CONNECTION_STATE_FAILED, Constants.CONNECTION_CHANGED_JOIN_FAILED);
                }
            }
        }

        private void lost() {
            handler.onConnectionLost();
            handler.onConnectionStateChanged(Constants.CONNECTION_STATE_FAILED, Constants.CONNECTION_CHANGED_INTERRUPTED);
        }
    }

    public int enableVideo() {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }
}
