package com.chat.cora.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value store in one preferences file. It finds the Application itself through
 * ActivityManagerUtils, so callers pass no Context.
 */
public class SharedPreferenceUtils {
    private static final String FILE_NAME = "cora_sp";

    private SharedPreferenceUtils() {
    }

    private static class SharedPreferenceUtilsHolder {
        private static final SharedPreferenceUtils INSTANCE = new SharedPreferenceUtils();
    }

    public static SharedPreferenceUtils getInstance() {
        return SharedPreferenceUtilsHolder.INSTANCE;
    }

    /**
     * Not kept in a field: the platform already caches the file per name.
     */
    private SharedPreferences getSp() {
        return ActivityManagerUtils.getInstance().getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return getSp().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        getSp().edit().remove(key).apply();
    }

    /**
     * Clears everything but the server address (ENV), which is a setting of the device, not of the session.
     */
    public void clear() {
        String env = getString("ENV", "");
        getSp().edit().clear().putString("ENV", env).apply();
    }
}
