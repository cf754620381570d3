/*
 * Keeps one shared Install Referrer client that starts connecting when it is created; the
 * connection outcome is only logged. getInstallRef returns the existing client or creates one, so
 * repeated calls share a single client.
 */
package com.chat.cora.base.utils;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * @Description: 激活设备工具类
 */
public class InstallReferrerUtils {
    /**
     * Set on first creation and never cleared here, so it stays even after a disconnect.
     */
    private static InstallReferrerClient referrerClient;

    /**
     * 设置激活设备参数
     */
    public static InstallReferrerClient initInstallReferrerClient(Context context) {
        // 初始化
        referrerClient = InstallReferrerClient.newBuilder(context).build();
        // 开启连接
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Response codes without a case here produce no log line.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        LogUtils.i("sjc", "Connection established");
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app.
                        LogUtils.i("sjc", " API not available on the current Play Store app.");
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        LogUtils.i("sjc", " Connection couldn't be established.");
                        break;
                }
            }

            // A disconnect is only logged; nothing reconnects here, and the stored client is still
            // returned afterwards.
            @Override
            public void onInstallReferrerServiceDisconnected() {
                // Try to restart the connection on the next request to
                // Google Play by calling the startConnection() method.
                LogUtils.i("sjc", "Try to restart the connection on the next request to " +
                        "+ Google Play by calling the startConnection() method.");
            }
        });
        // Returned while setup is still running, so the client may not be connected yet.
        return referrerClient;
    }

    /**
     * 获取激活设备参数
     */
    public static InstallReferrerClient getInstallRef(Context context) {
        // Returns the stored client whatever its connection state; the context is used only on
        // first creation.
        if (referrerClient != null) {
            return referrerClient;
        }
        return initInstallReferrerClient(context);
    }
}
