/*
 * Static device helpers for hiding the soft keyboard, checking for a connected network and
 * building a brand-and-model name.
 */
package com.chat.cora.base.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * Uses the edit field's window token; flag 0 asks for no special hide behaviour.
     */
    public static void hideInputBoard(Activity activity, EditText editText) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean active = false;

        // The result is false when the service is missing, there is no active network, or the
        // network is not connected; an active network that is still connecting counts as
        // unavailable.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (mConnectivityManager != null) {
            NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                active = true;
            }
        }
        return active;
    }


    public static String getDeviceName() {
        // Missing parts become "", so the space is always present: an empty brand with model "X"
        // gives " X".
        String brand = TextUtils.isEmpty(Build.BRAND) ? "" : Build.BRAND;
        String model = TextUtils.isEmpty(Build.MODEL) ? "" : Build.MODEL;
        return brand + " " + model;
    }
}
