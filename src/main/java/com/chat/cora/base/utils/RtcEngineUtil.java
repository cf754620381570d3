/*
 * Keeps a single lazily made RTC engine and relays its callbacks to one screen at a time.
 * createRtcEngine and destroyRtcEngine share the engine field under the instance lock, so after a
 * destroy the next create builds a new engine. The SDK reports events to eventHandler, which hands
 * each one to post, and post reaches whichever listener is registered when the main thread runs
 * it.
 */
package com.chat.cora.base.utils;

import android.os.Handler;
import android.os.Looper;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import java.util.function.Consumer;

/**
 * Holds the process's one RtcEngine, made with the app id from the user's config. Engine events are
 * handed to the registered listener on the main thread; one registered after an event was posted
 * still gets it, and none gets it once unregistered.
 */
public class RtcEngineUtil {
    private static final String TAG = "RtcEngineUtil";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RtcEngine rtcEngine;
    private EventStateListener listener;

    private RtcEngineUtil() {
    }

    public static RtcEngineUtil getInstance() {
        return RtcEngineUtilHolder.INSTANCE;
    }

    /**
     * May be called from any thread. Returns the existing engine, or null if it could not be made.
     */
    public synchronized RtcEngine createRtcEngine() {
        // When creation throws, the field stays null, so each later call tries again.
        if (rtcEngine == null) {
            try {
                // Any exception here, including one from reading the app id out of the user's
                // config, is logged and this call returns null.
                rtcEngine = RtcEngine.create(ActivityManagerUtils.getInstance().getApplicationContext(),
                        AdminUser.getInstance().getDataUser().config.agoraConfig.appID, eventHandler);
            } catch (Exception e) {
                LogUtils.e(TAG, "createRtcEngine failed: " + e);
            }
        }
        return rtcEngine;
    }

    public synchronized void destroyRtcEngine() {
        if (rtcEngine != null) {
            // Releases the engine through the SDK's static call; clearing the field afterwards
            // lets createRtcEngine make a new one.
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }

    public void registerListener(EventStateListener listener) {
        // Only one listener is kept, so registering replaces any earlier one.
        this.listener = listener;
    }

    public void unRegisterListener() {
        this.listener = null;
    }

    private void post(Consumer<EventStateListener> event) {
        // The listener is read when the runnable runs, not when it is posted.
        mainHandler.post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }

    /**
     * Set during construction, before getInstance returns, so it is already in place when
     * createRtcEngine passes it to the SDK.
     */
    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int err) {
            // Logged at once on the calling thread, before the hop to the main thread.
            LogUtils.e(TAG, "onError " + err);
            post(l -> l.onError(err));
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            post(l -> l.onJoinChannelSuccess(channel, uid, elapsed));
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            post(l -> l.onUserJoined(uid, elapsed));
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            post(l -> l.onUserOffline(uid, reason));
        }

        @Override
        public void onConnectionLost() {
            post(l -> l.onConnectionLost());
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            post(l -> l.onConnectionStateChanged(state, reason));
        }
    };

    public interface EventStateListener {
        void onError(int err);

        void onJoinChannelSuccess(String channel, int uid, int elapsed);

        void onUserJoined(int uid, int elapsed);

        void onUserOffline(int uid, int reason);

        void onConnectionLost();

        void onConnectionStateChanged(int state, int reason);
    }

    private static class RtcEngineUtilHolder {
        private static final RtcEngineUtil INSTANCE = new RtcEngineUtil();
    }
}
