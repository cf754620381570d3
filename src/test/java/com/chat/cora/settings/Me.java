package com.chat.cora.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.model.ResponseCallback;
import com.chat.cora.base.model.WebSocketManager;
import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.SharedPreferenceUtils;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.fragment.personal.PersonalCenterFragment;
import com.chat.cora.main.service.GlobalWebSocketService;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.Disposable;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the Me-tab job tests: the Me tab after sign-in, its menu rows, the app's websocket service. */
public final class Me {
    private Me() {
    }

    /**
     * A fresh install for the next test method: what outlives a Robolectric test (the cached Application, the event bus, the recharge dialogs, the stored
     * settings but the server address, the signed-in user, the websocket service flag and its connection) starts over.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        Field context = ActivityManagerUtils.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(ActivityManagerUtils.getInstance(), null);
        Field recharge = RechargeDialogUtils.class.getDeclaredField("instance");
        recharge.setAccessible(true);
        recharge.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        SharedPreferenceUtils.getInstance().clear();
        WebSocketManager.getInstance().close();
        GlobalWebSocketService.isLive = false;
        Field instance = AdminUser.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Signs in as a guest and opens the Me tab. */
    public static MainActivity tab() {
        return tab(AppRun.toMain());
    }

    /** Opens the Me tab of the main screen. */
    public static MainActivity tab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        AppRun.waitFor("me tab", () -> main.findViewById(R.id.tv_setting) != null && main.findViewById(R.id.tv_setting).isShown());
        return main;
    }

    /** The Me tab's page (other tabs reuse some of its view ids). */
    public static View page(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof PersonalCenterFragment) return f.getView();
        throw new AssertionError("no Me tab");
    }

    /** Taps the menu row that holds the given label and runs the screen it starts. */
    public static <T extends Activity> T row(MainActivity main, int label, Class<T> screen) {
        AppRun.click((View) page(main).findViewById(label).getParent());
        return AppRun.next(screen);
    }

    /** Taps a settings-style row (item_setting_common included under the given id). */
    public static void item(Activity screen, int include) {
        AppRun.click(screen.findViewById(include).findViewById(R.id.ll_item_setting));
    }

    /** Like AppRun.waitFor, but the clock moves on while waiting (delayed posts, animations), as in real time. */
    public static void waitTicking(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
        }
    }

    /** Row i of a list, scrolled into view. */
    public static View row(RecyclerView list, int i) {
        AppRun.waitFor("row " + i, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.scrollToPosition(i);
        AppRun.waitFor("row " + i + " shown", () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    public static int userId() {
        return Integer.parseInt(AdminUser.getInstance().getUserId());
    }

    /** Whether the app has started the given screen (the started intents are consumed up to it). */
    public static boolean started(Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
            if (intent.getComponent().getClassName().equals(screen.getName())) return true;
        return false;
    }

    /** A reply nobody waits for (the server's state shows the effect). */
    public static class Ignore<T> implements ResponseCallback<T> {
        public void onRequestStart(Disposable d) {
        }

        public void onSuccess(T data) {
        }

        public void onError(int code, Throwable e, String message) {
        }

        public void onResponseFinish() {
        }
    }
}
