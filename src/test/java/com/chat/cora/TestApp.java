package com.chat.cora;

import android.net.Uri;

import com.chat.cora.base.application.BaseApplication;
import com.chat.cora.base.model.HttpUtil;
import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.VideoCallUtils;
import com.chat.cora.main.service.GlobalWebSocketService;
import com.chat.cora.turnable.upload.FindTimer;
import com.chat.cora.turnable.upload.MessageTimer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The app's own BaseApplication, with the ENV setting pointed at the backend stand-in first (system property
 * cora.server), so that even the requests BaseApplication.onCreate sends reach it; and what a device has that
 * Robolectric lacks: the app's ringtone plays (a 3 s sound), and SurfaceViews hand out a Surface
 * (ShadowCallSurfaceView, registered in robolectric.properties).
 */
public class TestApp extends BaseApplication {
    @Override
    public void onCreate() {
        freshProcess();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.ringtone)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        String server = System.getProperty("cora.server");
        if (server != null) {
            getSharedPreferences("cora_sp", MODE_PRIVATE).edit().putString("ENV", server).commit();
        }
        super.onCreate();
    }

    /**
     * Robolectric runs every test in one JVM and keeps static fields, while each test gets a new Application with
     * empty settings: clear what a new process starts without (the cached Application and activity stack, the user
     * store, the event bus with its subscribers, the known location, the live-service and call flags, the stay-time timers), so no test sees the one before it.
     */
    private static void freshProcess() {
        try {
            Field context = ActivityManagerUtils.class.getDeclaredField("context");
            context.setAccessible(true);
            context.set(ActivityManagerUtils.getInstance(), null);
            Field activities = ActivityManagerUtils.class.getDeclaredField("activityList");
            activities.setAccessible(true);
            ((List<?>) activities.get(ActivityManagerUtils.getInstance())).clear();
            Field user = AdminUser.class.getDeclaredField("instance");
            user.setAccessible(true);
            user.set(null, null);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        HttpUtil.latitude = "";
        HttpUtil.longitude = "";
        GlobalWebSocketService.isLive = false;
        VideoCallUtils.duringCall = false;
        VideoCallUtils.creating = false;
        VideoCallUtils.isRealCallFinished = true;
        VideoCallUtils.remoteHangUp = false;
        VideoCallUtils.hangUp = false;
        FindTimer.getInstance().stopAndResetTimer();
        MessageTimer.getInstance().stopAndResetTimer();
    }
}
