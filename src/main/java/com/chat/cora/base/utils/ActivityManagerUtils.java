/*
 * Keeps a process-wide, ordered list of activities and can locate the running Application without
 * being given a Context. Callers register activities with addActivity and drop them with
 * removeActivity. getCurrentActivity then returns the most recently added one still listed, and
 * isAlive checks membership. getApplicationContext resolves the Application by reflection and
 * caches it in context.
 */
package com.chat.cora.base.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

// 全局Activity管理类
public class ActivityManagerUtils {
    private static final String TAG = "ActivityManagerUtils";
    private final List<Activity> activityList = new ArrayList<>();
    // 单例模式，静态内部类
    private ActivityManagerUtils() {}

    /**
     * The holder is initialised only on the first getInstance call, so the single instance is
     * created lazily, and class initialisation makes that creation happen once.
     */
    private static class ActivityManagerHolder {
        private static final ActivityManagerUtils instance = new ActivityManagerUtils();
    }

    public static ActivityManagerUtils getInstance() {
        return ActivityManagerHolder.instance;
    }

    public void addActivity(Activity activity) {
        LogUtils.d(TAG, "addActivity " + activity);
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        LogUtils.d(TAG, "removeActivity " + activity);
        // List.remove takes out only the first matching entry, so an activity added twice stays
        // listed until it is removed twice.
        activityList.remove(activity);
    }

    public void finish() {
    }

    public Activity getCurrentActivity() {
        if (!activityList.isEmpty()) {
            // The last element is the newest add: for a list [A, B] this returns B, and after
            // removeActivity(B) it returns A.
            return activityList.get(activityList.size() - 1);
        }
        return null;
    }

    public boolean isAlive(Activity act) {
        if (act == null) {
            return false;
        }
        return activityList.contains(act);
    }

    private Context context;

    // 通过反射获取当前 Application
    public Context getApplicationContext() {
        // The lookup runs only while context is still null, so a failed attempt is tried again on
        // the next call.
        if (context == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method currentApplication = activityThread.getMethod("currentApplication");
                context = (Application) currentApplication.invoke(null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (context == null) {
                try {
                    // This is the fallback for when ActivityThread's currentApplication threw or
                    // gave null.
                    Class<?> activityThread = Class.forName("android.app.AppGlobals");
                    Method currentApplication = activityThread.getMethod("getInitialApplication");
                    context = (Application) currentApplication.invoke(null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return context;
    }
}
