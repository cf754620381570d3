package com.chat.cora.background;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.chat.cora.AppRun;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.service.GlobalWebSocketService;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The websocket service as Android runs it (Robolectric only records the start), and small waits. */
abstract class BackgroundRun extends AppRun {
    /** Runs the GlobalWebSocketService the app asked to start, and waits for its first heartbeat. */
    void runSocket() {
        runSocketService();
        waitFor("first heartbeat", () -> heartbeats().size() > 0);
    }

    /**
     * Stops the socket and lets the requests still on their way finish inside this test, so that their replies
     * don't reach the next test's app (requests from other threads outlive Robolectric's per-test reset).
     */
    @After
    public void settle() throws InterruptedException {
        stopSocketService();
        long end = System.currentTimeMillis() + 5000;
        int seen = -1;
        while (server.requests() != seen && System.currentTimeMillis() < end) {
            seen = server.requests();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static int userId() {
        return server.userId(AdminUser.getInstance().getAccessToken());
    }

    /** The heartbeat frames the app sent, oldest first. */
    static List<String> heartbeats() {
        List<String> out = new ArrayList<>();
        for (String c : server.commands(userId())) if (c.contains("\"cmd\":\"heartbeat\"")) out.add(c);
        return out;
    }

    /** Lets the main looper's clock run on (delayed posts), then idles. */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits (letting the clock run for delayed posts) until a dialog of the class showing the text is up. */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T dialog(Class<T> type, String text) {
        Dialog[] found = new Dialog[1];
        waitFor(type.getSimpleName() + " with " + text, () -> {
            idleFor(100);
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (type.isInstance(d) && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) found[0] = d;
            return found[0] != null;
        });
        return (T) found[0];
    }

    /** How many dialogs of the given class were shown in this test. */
    static int shown(Class<? extends Dialog> type) {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d)) n++;
        return n;
    }

    /** Like waitFor, with a longer limit for the app's own timers (real seconds on other threads). */
    static void waitLong(String what, java.util.function.BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            waitFor(what, () -> true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
