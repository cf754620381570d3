package com.chat.cora.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.service.GlobalWebSocketService;
import com.chat.cora.server.CoraServer;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the Me-tab job tests: the Me tab after sign-in, its menu rows, the app's websocket service. */
public final class Me {
    private Me() {
    }

    /** Signs in as a guest and opens the Me tab. */
    public static MainActivity tab() {
        MainActivity main = AppRun.toMain();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        AppRun.waitFor("me tab", () -> main.findViewById(R.id.tv_setting) != null && main.findViewById(R.id.tv_setting).isShown());
        return main;
    }

    /** Taps the menu row that holds the given label and runs the screen it starts. */
    public static <T extends Activity> T row(Activity main, int label, Class<T> screen) {
        ((View) main.findViewById(label).getParent()).performClick();
        return AppRun.next(screen);
    }

    public static int userId() {
        return Integer.parseInt(AdminUser.getInstance().getUserId());
    }

    /** Runs the websocket service the app started (as the system would) and waits until the server hears it. */
    public static void socket(CoraServer server) {
        Intent[] found = new Intent[1];
        AppRun.waitFor("websocket service start", () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
                if (GlobalWebSocketService.class.getName().equals(intent.getComponent().getClassName())) found[0] = intent;
            return found[0] != null;
        });
        Robolectric.buildService(GlobalWebSocketService.class, found[0]).create().startCommand(0, 1);
        AppRun.waitFor("websocket heartbeat", () -> !server.commands(userId()).isEmpty());
    }

    /** Whether the app has started the given screen (the started intents are consumed up to it). */
    public static boolean started(Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            if (intent.getComponent().getClassName().equals(screen.getName())) return true;
        return false;
    }
}
