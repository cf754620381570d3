package com.chat.cora;

import com.chat.cora.base.application.BaseApplication;

/**
 * The app's own BaseApplication, with the ENV setting pointed at the backend stand-in first (system property
 * cora.server), so that even the requests BaseApplication.onCreate sends reach it.
 */
public class TestApp extends BaseApplication {
    @Override
    public void onCreate() {
        String server = System.getProperty("cora.server");
        if (server != null) {
            getSharedPreferences("cora_sp", MODE_PRIVATE).edit().putString("ENV", server).commit();
        }
        super.onCreate();
    }
}
