package com.chat.cora.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.message.activity.ConversationActivity;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Steps shared by the message tests: the message tab and its pages, a chat opened from the list, the server's host side. */
public abstract class MessageSteps extends AppRun {

    /**
     * The app keeps its Application in a static on first use (one per process on a device); this sandbox makes a new
     * one for every test, so the app is pointed at the current one (else it reads the settings, such as the server
     * address, of the first test's).
     */
    @Before
    public void currentApplication() throws Exception {
        Field context = ActivityManagerUtils.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(ActivityManagerUtils.getInstance(), RuntimeEnvironment.getApplication());
        endEarlierActivities();
    }

    /**
     * Activities of earlier tests were never ended (the sandbox leaves them): they and their fragments stay
     * subscribed to the app's events (an old chat with a host would read that host's new messages), and the app's
     * list of open activities still names them. Both are cleared here, before this test's app starts any.
     */
    @SuppressWarnings("unchecked")
    private static void endEarlierActivities() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (subscriber instanceof Activity || subscriber instanceof Fragment) EventBus.getDefault().unregister(subscriber);
        }
        Field activities = ActivityManagerUtils.class.getDeclaredField("activityList");
        activities.setAccessible(true);
        ((List<Activity>) activities.get(ActivityManagerUtils.getInstance())).clear();
    }

    /**
     * The main screen from the launcher, with the app's websocket running: through guest sign-in on a fresh app, or
     * straight in when an earlier test of the class left the user signed in (the app keeps its user in memory, and the
     * sandbox keeps that between tests). A user of an earlier class's server is forgotten first, as logout does.
     */
    static MainActivity signedIn() {
        AdminUser user = AdminUser.getInstance();
        if (!user.getUserId().isEmpty() && server.userId(user.getAccessToken()) == 0) {
            user.removeUserId();
            user.removeAccessToken();
            user.removeDataUser();
        }
        MainActivity main;
        if (user.getUserId().isEmpty()) {
            main = toMain();
        } else {
            launch();
            main = next(MainActivity.class);
        }
        runSocketService();
        return main;
    }

    /** Sets the user's coins on the server and waits until the app has them (pushed over its websocket). */
    static void coins(long amount) {
        server.setBalance(me(), amount);
        waitFor("coins pushed", () -> AdminUser.getInstance().getBalance().equals(String.valueOf(amount / 100)));
    }

    /** The signed-in user's id on the server. */
    static int me() {
        return server.userId(AdminUser.getInstance().getAccessToken());
    }

    /** A host (or 10000 / 8888) sends the signed-in user an IM message of a type with JSON content. */
    static String hostSends(int hostId, String type, String json) {
        return server.hostSendIm(hostId, me(), type, json.getBytes(StandardCharsets.UTF_8));
    }

    static String text(String s) {
        return "{\"content\":\"" + s + "\"}";
    }

    /** Taps the bottom message tab and then the page of the message screen at position (0 chats, 1 calls, 2 follows); returns that page. */
    static View messagePage(MainActivity main, int position) {
        click(((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).view);
        shadowOf(Looper.getMainLooper()).idle();
        View messages = main.getSupportFragmentManager().getFragments().get(2).getView();
        click(((TabLayout) messages.findViewById(R.id.tab_layout)).getTabAt(position).view);
        ViewPager2 pager = messages.findViewById(R.id.viewpager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        waitFor("message page " + position, () -> pages.findViewHolderForAdapterPosition(position) != null);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of every row of a list, scrolling each into view. */
    static List<String> allTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.addAll(texts(rowAt(list, i)));
        }
        return out;
    }

    /** The row at an adapter position, scrolled into view. */
    static View rowAt(RecyclerView list, int position) {
        runUntil("row " + position, () -> {
            // asked again each time: the app may scroll the list itself meanwhile (a reload scrolls to the newest row)
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list whose texts contain the text, scrolled into view (the newest such row). */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        try {
            waitFor("row " + text, () -> (found[0] = findRow(list, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " among " + allTexts(list));
        }
        return found[0];
    }

    /** The newest row of a list whose texts contain the text, or null; rows out of view are scrolled in to look. */
    static View findRow(RecyclerView list, String text) {
        for (int i = list.getAdapter() == null ? -1 : list.getAdapter().getItemCount() - 1; i >= 0; i--) {
            if (list.findViewHolderForAdapterPosition(i) == null) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(text)) return holder.itemView;
        }
        return null;
    }

    /** The host sends a text, and the user opens that chat from the conversation list. */
    static ConversationActivity openChat(MainActivity main, int hostId, String message) {
        hostSends(hostId, "RC:TxtMsg", text(message));
        RecyclerView list = messagePage(main, 0).findViewById(R.id.rc_conversation_list);
        click(row(list, message));
        ConversationActivity chat = next(ConversationActivity.class);
        RecyclerView rows = chat.findViewById(R.id.rv_message);
        row(rows, message);
        return chat;
    }

    /** Waits until the app starts an activity of the class (the screen itself is not run); returns its intent. */
    static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " started", () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** How many dialogs the app has shown so far. */
    static int dialogs() {
        return ShadowDialog.getShownDialogs().size();
    }

    /** The first dialog of a type shown after the first {@code since} dialogs, or null. */
    static <T extends Dialog> T shownSince(int since, Class<T> type) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = since; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
        }
        return null;
    }

    /** Waits for a dialog of a type shown after the first {@code since} (pushes from the server may show others meanwhile). */
    static <T extends Dialog> T shown(int since, Class<T> type) {
        waitFor(type.getSimpleName(), () -> shownSince(since, type) != null);
        return shownSince(since, type);
    }

    /** Idles the main looper with the clock running (animations, timers) until the condition holds. */
    static void runUntil(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** A request to the server as the signed-in user's app makes it (to set up state a screen then shows). */
    static String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.url() + path).header("Authorization", AdminUser.getInstance().getAccessToken())
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
