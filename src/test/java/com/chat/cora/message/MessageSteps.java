package com.chat.cora.message;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.service.GlobalWebSocketService;
import com.chat.cora.message.activity.ConversationActivity;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Steps shared by the message tests: the message tab and its pages, a chat opened from the list, the server's host side. */
public abstract class MessageSteps extends AppRun {

    /**
     * The main screen from the launcher: through guest sign-in on a fresh app, or straight in when an earlier test of
     * the class left the user signed in (the app keeps its user in memory, and the sandbox keeps it between tests).
     */
    static MainActivity signedIn() {
        if (AdminUser.getInstance().getUserId().isEmpty()) return toMain();
        launch();
        return next(MainActivity.class);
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

    /** Runs the service the app asked to start (the app websocket), as the system would. */
    static void startSocketService() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(GlobalWebSocketService.class.getName())) {
                Robolectric.buildService(GlobalWebSocketService.class, intent).create().startCommand(0, 1);
            }
        }
    }

    /** Taps the bottom message tab and then the page of the message screen at position (0 chats, 1 calls, 2 follows); returns that page. */
    static View messagePage(MainActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View messages = main.getSupportFragmentManager().getFragments().get(2).getView();
        ((TabLayout) messages.findViewById(R.id.tab_layout)).getTabAt(position).view.performClick();
        ViewPager2 pager = messages.findViewById(R.id.viewpager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        waitFor("message page " + position, () -> pages.findViewHolderForAdapterPosition(position) != null);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of every row of a list, scrolling each into view. */
    static List<String> allTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            int position = i;
            waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(position) != null);
            out.addAll(texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return out;
    }

    /** The row at an adapter position, scrolled into view. */
    static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list whose texts contain the text, scrolled into view (the newest such row). */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor("row " + text, () -> (found[0] = findRow(list, text)) != null);
        return found[0];
    }

    /** The newest row of a list whose texts contain the text, or null; rows out of view are scrolled in to look. */
    static View findRow(RecyclerView list, String text) {
        for (int i = list.getAdapter() == null ? -1 : list.getAdapter().getItemCount() - 1; i >= 0; i--) {
            if (list.findViewHolderForAdapterPosition(i) == null) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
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
        row(list, message).performClick();
        ConversationActivity chat = next(ConversationActivity.class);
        RecyclerView rows = chat.findViewById(R.id.rv_message);
        row(rows, message);
        return chat;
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
