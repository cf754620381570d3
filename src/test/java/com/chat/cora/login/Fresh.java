package com.chat.cora.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.RtcEngineUtil;
import com.chat.cora.login.activity.WelcomeActivity;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;

/**
 * A new app process for each test method: Robolectric gives each test a new Application and empty preferences but
 * keeps the app's static singletons (the user, the cached Application and activity list, the RTC engine, the event
 * bus with the subscribers of earlier tests), so those are dropped here. Also the app's settings a test changes
 * (the ENV server address, the device id).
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

    /**
     * AppRun.launch(), with FileDownloader's results handed to the app side again. App and download service share
     * one message flow in this JVM: the app side takes it once per JVM, while the service made for each test takes
     * it over, so after the first test no download reports back (and WelcomeActivity never names its gift videos).
     */
    public static Activity launch() {
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name,
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }
}
