/*
 * Sets up a test server whose catalog has ten extra hosts, then drives the message tab's call
 * records and followed hosts pages. The pages start empty, are filled through direct server posts,
 * and are then paged one load at a time. The test then checks what tapping a row's buttons opens.
 * The static setup replaces the shared `server` before any test runs, so every test in the class
 * sees the larger catalog. The `placeholder`, `rows` and `nextPage` helpers read each page's
 * state, and the test polls until those reach the expected values.
 */
package com.chat.cora.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.main.activity.HostDetailActivity;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.match.dialog.RatingAnchorDialog;
import com.chat.cora.message.activity.ConversationActivity;
import com.chat.cora.server.CoraServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;

/** The call records and followed hosts pages of the message tab (CallFollowListFragment). */
public class CallFollowListTest extends MessageSteps {

    /** The server with ten more hosts (online, like Ana), so that the follows list has a second page. */
    @BeforeClass
    public static void moreHosts() throws Exception {
        // Reads and parses the catalog JSON so hosts can be appended to its "hosts" array before
        // the server is restarted with it.
        JsonObject catalog = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(CoraServer.CATALOG)), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray hosts = catalog.getAsJsonArray("hosts");
        // The entry at index 2 is the template, so every added host shares its fields, including
        // its online state, and differs only in id and nickname.
        JsonObject ana = hosts.get(2).getAsJsonObject();
        // Runs for i from 7 to 16, which adds ten hosts with ids 100007 to 100016 and nicknames
        // Host7 to Host16.
        for (int i = 7; i <= 16; i++) {
            // Each host is a deep copy, so setting its id and nickname leaves the template entry
            // and the other copies untouched.
            JsonObject host = ana.deepCopy();
            host.addProperty("id", 100000 + i);
            host.addProperty("nickname", "Host" + i);
            hosts.add(host);
        }
        // The extended catalog goes to a temporary file that is removed when the JVM exits.
        Path file = Files.createTempFile("catalog", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, catalog.toString().getBytes(StandardCharsets.UTF_8));
        // Stops the running server and assigns a new one serving the extended catalog to the
        // static field, so the test in this class talks to it.
        server.stop();
        server = new CoraServer(file);
        server.start();
    }

    /**
     * Returns the empty-state text only while the placeholder is visible, and "" otherwise;
     * asserting "" therefore means the list itself is showing.
     */
    private static String placeholder(View page) {
        View holder = page.findViewById(R.id.placeholder);
        return holder.getVisibility() == View.VISIBLE ? ((TextView) holder.findViewById(R.id.tv_content)).getText().toString() : "";
    }

    private static int rows(View page) {
        RecyclerView list = page.findViewById(R.id.rv_message_list);
        // Counts 0 while the list has no adapter yet, so the polling conditions can run before the
        // page has loaded anything.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Pulls the list up for its next page, once it is not loading, until it holds the count of rows and is at rest. */
    private static void nextPage(View page, int rows) {
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // Waits for rest first, so the load-more request is not issued while a refresh or earlier
        // load is still running.
        runUntil("list at rest", () -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        runUntil(rows + " rows", () -> rows(page) == rows);
        // Waits again so the next step does not act on a list that is still finishing its load.
        runUntil("list at rest", () -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void callRecordsAndFollowsPageAndOpenHosts() throws Exception {
        MainActivity main = signedIn();
        View calls = messagePage(main, 1);
        // With no calls or follows yet, each page shows its own empty-state text.
        waitFor("no calls", () -> placeholder(calls).equals("No calls yet"));
        View follows = messagePage(main, 2);
        waitFor("no follows", () -> placeholder(follows).equals("You are not following anyone yet"));

        // the user follows 16 hosts and makes 12 short calls (as the app does elsewhere)
        coins(100000);
        // Follows ids 100001 to 100016 in that order, so Host16 is the latest followed and 100001
        // the earliest.
        for (int i = 1; i <= 16; i++) post("api/v1/user/relation/follow/op", "{\"peerId\":" + (100000 + i) + "}");
        // Twelve calls to 100003. Each call is created first, and its callID from the reply's
        // "data" object is then settled.
        for (int i = 0; i < 12; i++) {
            String reply = post("api/v1/user/call/create", "{\"peer_id\":100003,\"call_type\":1}");
            int call = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("callID").getAsInt();
            post("api/v1/user/call/settle", "{\"callId\":" + call + ",\"reasonType\":1}");
        }

        // calls (reloaded when shown again): a page of 10, then the next page adds the last 2
        messagePage(main, 1);
        // Twelve calls with pages of 10 give 10 rows first and 12 after one more load.
        runUntil("calls", () -> rows(calls) == 10);
        assertEquals("", placeholder(calls));
        nextPage(calls, 12);
        RecyclerView callList = calls.findViewById(R.id.rv_message_list);
        // Row 11 is the last of the twelve, and every call went to 100003, whose name the row must
        // show.
        assertTrue(texts(rowAt(callList, 11)).contains("Ana"));
        int d = dialogs();
        // The dialog count is taken before the tap and handed to `shown`. The call row's message
        // icon opens the rating dialog rather than a chat.
        click(rowAt(callList, 0).findViewById(R.id.iv_send_message));
        shown(d, RatingAnchorDialog.class).dismiss();
        click(rowAt(callList, 0).findViewById(R.id.iv_avatar));
        // The avatar opens the host detail screen, which carries the host id as a string extra.
        assertEquals("100003", next(HostDetailActivity.class).getIntent().getStringExtra("ANCHOR_ID"));

        // follows: a page of 10 (the latest followed first), then the next page adds the 6 followed first
        messagePage(main, 2);
        runUntil("follows", () -> rows(follows) == 10);
        // Sixteen follows load as 10 rows, then 16 rows after one more load.
        nextPage(follows, 16);
        RecyclerView followList = follows.findViewById(R.id.rv_message_list);
        HashSet<String> names = new HashSet<>();
        // Takes each row's last text as its name; sixteen distinct names show that no host repeats
        // across the two pages.
        for (int i = 0; i < 16; i++) names.add(texts(rowAt(followList, i)).get(texts(rowAt(followList, i)).size() - 1));
        assertEquals(16, names.size());
        // Row 15 is the earliest followed host (100001), so it comes last in a list ordered latest
        // first.
        assertTrue(texts(rowAt(followList, 15)).contains("Mia"));

        // an offline host's contact button opens the chat; an online host's calls her
        View priya = row(followList, "Priya");
        click(priya.findViewById(R.id.iv_contact));
        assertEquals("Priya", ((TextView) next(ConversationActivity.class).findViewById(R.id.tv_title)).getText().toString());
        // Camera and microphone are granted before the online host's contact tap, so the tap can
        // go on to start a call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Records the last call id so the wait below can detect the new call the tap creates.
        int lastCall = server.lastCallId();
        click(row(followList, "Host16").findViewById(R.id.iv_contact));
        waitFor("call", () -> server.lastCallId() != lastCall);
        assertEquals("calling", server.callState(server.lastCallId()));
        started(LiveActivity.class);
    }
}
