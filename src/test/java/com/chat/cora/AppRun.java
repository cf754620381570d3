package com.chat.cora;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.login.activity.LoginActivity;
import com.chat.cora.login.activity.LoginInformationActivity;
import com.chat.cora.login.activity.WelcomeActivity;
import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.service.GlobalWebSocketService;
import com.chat.cora.server.CoraServer;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared by the job tests and the start class: the backend stand-in on 127.0.0.1 (started once per class, its
 * address in the cora.server property that TestApp stores as the app's ENV setting), the launcher intent, and
 * following the activities the app starts while the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    protected static CoraServer server;
    private static ServiceController<GlobalWebSocketService> socket;
    private static final List<Activity> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CoraServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Runs the websocket service the app asked Android to start (Robolectric only records the start), as Android
     * would, and waits until the server hears the signed-in user's socket.
     */
    public static void runSocketService() {
        Intent[] found = new Intent[1];
        waitFor("websocket service start", () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
                if (GlobalWebSocketService.class.getName().equals(intent.getComponent().getClassName())) found[0] = intent;
            return found[0] != null;
        });
        int user = server.userId(AdminUser.getInstance().getAccessToken()), before = server.commands(user).size();
        socket = Robolectric.buildService(GlobalWebSocketService.class, found[0]).create().startCommand(0, 1);
        waitFor("websocket open", () -> server.commands(user).size() > before);
    }

    /** Stops the websocket service a test ran, as Android does on stopService. */
    @After
    public void stopSocketService() {
        if (socket != null) socket.destroy();
        socket = null;
    }

    /** Idles the main looper until the condition holds; network replies arrive from other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the app the way the launcher does. */
    public static Activity launch() {
        // The host side of Android's service binding: FileDownloader's download service, bound in this process.
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name,
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
    }

    /** Waits for the next activity the app starts, and runs it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(expected.getSimpleName(), () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (intent != null && !expected.getName().equals(intent.getComponent().getClassName())) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            started[0] = intent;
            return intent != null;
        });
        T activity = Robolectric.buildActivity(expected, started[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** From the launcher through guest sign-in to the profile form, its preset avatars loaded. */
    public static LoginInformationActivity toForm() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        click(login, R.id.tv_sign_in_guest);
        LoginInformationActivity form = next(LoginInformationActivity.class);
        RecyclerView avatars = form.findViewById(R.id.rv_avatar);
        waitFor("avatars", () -> avatars.getChildCount() > 0);
        return form;
    }

    /** From the launcher through guest sign-in and the profile form (first preset avatar) to the main screen. */
    public static MainActivity toMain() {
        LoginInformationActivity form = toForm();
        click(((RecyclerView) form.findViewById(R.id.rv_avatar)).getChildAt(0));
        click(form, R.id.ll_start);
        return next(MainActivity.class);
    }

    /** Keeps the activities the app creates from now on, for endScreens. */
    protected static void recordScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                screens.add(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The app's singletons outlive a test in this JVM where a real process would end: sign out through the app's own
     * cleanup, and drop the recorded screens, the dialogs and the events from the singletons that hold them.
     */
    protected void endScreens() {
        stopSocketService();
        AdminUser.getInstance().destroy(RuntimeEnvironment.getApplication());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.setOnDismissListener(null);
            if (d.isShowing()) d.dismiss();
        }
        for (Activity a : screens) {
            if (EventBus.getDefault().isRegistered(a)) EventBus.getDefault().unregister(a);
            ActivityManagerUtils.getInstance().removeActivity(a);
        }
        screens.clear();
        EventBus.getDefault().removeAllStickyEvents();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every visible text on the screen, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Taps a view as a user does: once its scrolling parents have brought it in, it must be shown inside the screen
     * with a size (a 0x0 or off-screen view can't be hit).
     */
    public static void click(View view) {
        assertNotNull(view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        assertTrue((view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId())) + " can't be seen to tap",
                view.isShown() && view.getGlobalVisibleRect(seen) && !seen.isEmpty());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
