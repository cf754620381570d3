package com.chat.cora.match;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.login.activity.LoginActivity;
import com.chat.cora.login.activity.LoginInformationActivity;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.match.activity.MatchActivity;
import com.chat.cora.match.utils.MatchUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The way to the match, call and incoming-call screens, shared by the tests of this package. Screens opened with
 * open() stack as on a device: the covered one is paused and stopped, a finished one is destroyed and the one
 * under it comes back (settle()).
 */
public abstract class MatchRun extends AppRun {
    /** The signed-in user's id on the server. */
    protected static int uid;
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Lets the app's clocks (Handler delays, timers) move on by ms. */
    protected static void tick(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the main looper for up to ms of real time (network replies come in) or until the condition holds. */
    private static boolean idleFor(long ms, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /** Ticks a second at a time (letting network replies in between) until the condition holds. */
    protected static void tickUntil(String what, int seconds, BooleanSupplier condition) {
        for (int i = 0; i < seconds; i++) {
            if (idleFor(300, condition)) return;
            tick(1000);
        }
        waitFor(what, condition);
    }

    /** Ticks the given seconds one at a time, letting network replies in between. */
    protected static void ticks(int seconds) {
        for (int i = 0; i < seconds; i++) {
            idleFor(300, () -> false);
            tick(1000);
        }
        idleFor(300, () -> false);
    }

    /**
     * From the launcher to the main screen with camera and microphone granted (the user allowed them), and the
     * socket service the app asked Android to start running.
     */
    protected static MainActivity signedIn() {
        recordScreens();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // AppRun.toMain's steps, with the screens on the stack.
        launch();
        LoginActivity login = open(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        click(login, R.id.tv_sign_in_guest);
        LoginInformationActivity form = open(LoginInformationActivity.class);
        RecyclerView avatars = form.findViewById(R.id.rv_avatar);
        waitFor("avatars", () -> avatars.getChildCount() > 0);
        click(avatars.getChildAt(0));
        click(form, R.id.ll_start);
        MainActivity main = open(MainActivity.class);
        uid = server.userId(AdminUser.getInstance().getAccessToken());
        runSocketService();
        return main;
    }

    /** The screen the app starts next (ticking up to the given seconds for it), over the current one. */
    protected static <T extends Activity> T open(Class<T> type, int seconds) {
        Intent[] started = new Intent[1];
        tickUntil(type.getSimpleName(), seconds, () -> {
            Intent i;
            do {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            } while (i != null && !type.getName().equals(i.getComponent().getClassName()));
            started[0] = i;
            return i != null;
        });
        dropFinished();
        ActivityController<? extends Activity> under = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (under != null) under.pause();
        ActivityController<T> opened = Robolectric.buildActivity(type, started[0]).setup();
        if (under != null) under.stop();
        stack.add(opened);
        shadowOf(Looper.getMainLooper()).idle();
        return opened.get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, 0);
    }

    /** Android's part once screens finish: they are destroyed and the one now on top comes back. */
    protected static Activity settle() {
        if (dropFinished()) stack.get(stack.size() - 1).restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return stack.get(stack.size() - 1).get();
    }

    private static boolean dropFinished() {
        boolean dropped = false;
        while (!stack.isEmpty() && stack.get(stack.size() - 1).get().isFinishing()) {
            ActivityController<? extends Activity> gone = stack.remove(stack.size() - 1);
            if (!gone.get().isDestroyed()) gone.pause().stop().destroy();
            dropped = true;
        }
        return dropped;
    }

    /** The Match tab. */
    protected static void matchTab(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        click(tabs.getTabAt(1).view);
        waitFor("the match tab", () -> main.findViewById(R.id.tv_matchPrice) != null && main.findViewById(R.id.tv_matchPrice).isShown());
    }

    /** The Match tab, then a tap on it (the whole page is the match button). */
    protected static void tapMatch(MainActivity main) {
        matchTab(main);
        click(main.findViewById(R.id.root));
    }

    protected static MatchActivity toMatch(MainActivity main) {
        tapMatch(main);
        return open(MatchActivity.class);
    }

    /** The newest showing dialog of a type, or null. */
    protected static <D extends Dialog> D shown(Class<D> type) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--)
            if (type.isInstance(all.get(i)) && all.get(i).isShowing()) return type.cast(all.get(i));
        return null;
    }

    protected static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    protected static void tap(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /** The body the app last sent to a path, as a map (numbers as doubles), after waiting for it. */
    protected static Map<String, Object> body(String path) {
        return body(path, b -> true);
    }

    /** The same, waiting for a body the condition accepts (the server keeps earlier tests' bodies). */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> body(String path, Predicate<Map<String, Object>> accept) {
        Map<String, Object>[] found = new Map[1];
        waitFor(path, () -> {
            String json = server.lastBody(path);
            found[0] = json == null ? null : new com.google.gson.Gson().fromJson(json, Map.class);
            return found[0] != null && accept.test(found[0]);
        });
        return found[0];
    }

    /** A number (or a number sent as text) of a body. */
    protected static int num(Map<String, Object> body, String key) {
        Object v = body.get(key);
        return v instanceof Number ? ((Number) v).intValue() : (int) Double.parseDouble(String.valueOf(v));
    }

    /** The host of the server's last match-made call (its log line "... -> host H match type T"). */
    protected static int lastMatchedHost() {
        int host = 0;
        Matcher m = Pattern.compile("-> host (\\d+) match type").matcher(String.join("\n", server.log()));
        while (m.find()) host = Integer.parseInt(m.group(1));
        return host;
    }

    /**
     * The app's singletons outlive a test in this JVM (a real process would end): sign out through the app's
     * own logout cleanup, stop matching, and drop the subscriptions and dialogs of this test's screens.
     */
    @After
    public void endProcess() {
        MatchUtils.getInstance().stopMatch(-1);
        stack.clear();
        endScreens();
    }
}
