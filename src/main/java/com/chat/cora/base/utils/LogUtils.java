/*
 * Sends each message to Logcat at the matching level, queues it for the log file through
 * LogToFile.writeLog under a level name such as "ERROR", and passes it to reportFireBase.
 */
package com.chat.cora.base.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        LogToFile.writeLog("INFO", tag, msg);
        reportFireBase(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        LogToFile.writeLog("ERROR", tag, msg);
        reportFireBase(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        LogToFile.writeLog("DEBUG", tag, msg);
        reportFireBase(tag, msg);
    }

    /**
     * The one-argument form logs at debug level under the fixed tag "sjc".
     */
    public static void d(String msg) {
        d("sjc", msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
        LogToFile.writeLog("WARNING", tag, msg);
        reportFireBase(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
        LogToFile.writeLog("VERBOSE", tag, msg);
        reportFireBase(tag, msg);
    }



    public static void reportFireBase(String tag, String msg) {
    }
}
