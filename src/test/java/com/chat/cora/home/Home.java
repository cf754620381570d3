package com.chat.cora.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.AppRun;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.fragment.main.MainFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Small helpers of the home tests: the home fragment, its sub-tab pages, the user's id and the app websocket. */
abstract class Home extends AppRun {
    /**
     * The app's singletons outlive a test in this JVM (Robolectric keeps one class loader), so a user signed in by an
     * earlier test would still be in AdminUser: sign them out the app's own way, so each test starts as a fresh install.
     */
    @Before
    public void signOutEarlierUser() {
        if (!AdminUser.getInstance().getUserId().isEmpty() || AdminUser.getInstance().getDataUser() != null) {
            AdminUser.getInstance().destroy(RuntimeEnvironment.getApplication());
        }
    }

    static MainFragment home(MainActivity main) {
        return (MainFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /** The page of the home pager whose tab has this type (pages are keyed by tab type). */
    static Fragment page(MainActivity main, int type) {
        MainFragment home = home(main);
        waitFor("home page " + type, () -> home.getChildFragmentManager().findFragmentByTag("f" + type) != null);
        return home.getChildFragmentManager().findFragmentByTag("f" + type);
    }

    static int userId() {
        return server.userId(AdminUser.getInstance().getAccessToken());
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts an activity of this class and returns its intent (without running it). */
    static Intent started(Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " started", () -> {
            Intent intent;
            while ((intent = nextStarted()) != null) {
                if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T dialog(Class<T> cls) {
        waitFor(cls.getSimpleName(), () -> cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return (T) ShadowDialog.getLatestDialog();
    }

    static void tap(View root, int id) {
        click(root.findViewById(id));
    }

    static void idleFor(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    static View row(RecyclerView rv, int i) {
        waitFor("row " + i, () -> rv.getChildCount() > i);
        return rv.getChildAt(i);
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).isShown();
    }


    /** Like waitFor, but moves the clock on as it idles (animations, delayed posts). */
    static void waitTicking(String what, java.util.function.BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (!cond.getAsBoolean()) {
            idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) org.junit.Assert.fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void grantVideo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
    }
}
