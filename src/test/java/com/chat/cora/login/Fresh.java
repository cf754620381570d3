package com.chat.cora.login;

import android.content.Context;
import android.provider.Settings;

import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.RtcEngineUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;

/**
 * A new app process for each test method: Robolectric gives each test a new Application and empty preferences but
 * keeps the app's static singletons (the user, the cached Application and activity list, the RTC engine,
 * the event bus with the subscribers of earlier tests), so those
 * are dropped here. Also the app's settings a test
 * changes (the ENV server address, the device id).
 */
public final class Fresh {
    private Fresh() {
    }

    public static void process() throws Exception {
        Field admin = AdminUser.class.getDeclaredField("instance");
        admin.setAccessible(true);
        admin.set(null, null);
        Field context = ActivityManagerUtils.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(ActivityManagerUtils.getInstance(), null);
        ((java.util.List<?>) field(ActivityManagerUtils.getInstance(), "activityList")).clear();
        RtcEngineUtil.getInstance().destroyRtcEngine();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The app's stored preferences (SharedPreferenceUtils' file). */
    public static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cora_sp", Context.MODE_PRIVATE);
    }

    /** Points the app at another server (the ENV setting). */
    public static void env(String url) {
        prefs().edit().putString("ENV", url).commit();
    }

    /** The address of a port where nothing listens. */
    public static String deadServer() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    public static void deviceId(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(target);
    }
}
