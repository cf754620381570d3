/*
 * Ties the app-wide WebSocket connection to a started service. onCreate opens the connection and
 * sets isLive, and onDestroy clears isLive and closes it. startService and stop are the entry
 * points from any context.
 */
package com.chat.cora.main.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.model.WebSocketManager;

public class GlobalWebSocketService extends Service {

    /**
     * Static flag readable from anywhere. It is true from onCreate until onDestroy.
     */
    public static boolean isLive = false;

    public static void startService(Context context) {
        Intent intent = new Intent(context, GlobalWebSocketService.class);
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, GlobalWebSocketService.class);
        context.stopService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isLive = true;
        // Connecting here, not in onStartCommand, means repeat startService calls on a running
        // service do not open a second connection.
        WebSocketManager.getInstance().connect(HttpUtil.getUrl() + "api/v1/socket/ws");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, which runs
        // onCreate again and reconnects.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        isLive = false;
        WebSocketManager.getInstance().close();
        super.onDestroy();
    }
}
