/*
 * Drives the chat screen against the test server. It covers paging older messages, a text's
 * sending status, a refused text and its resend, and gifts and server card messages. It also
 * covers album unlocks across paging, the follow, report, clear and block actions, a video call
 * with the first-recharge countdown, and a chat opened before the host's details arrive. Small
 * helpers read a row's status mark, its content view and the chat's image rows. Tests share the
 * class's user and the server's hosts, so the video call test refuses its call at the end.
 */
package com.chat.cora.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.dialog.FirstRechargeDialog;
import com.chat.cora.main.dialog.MediaCheckDialog;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.message.activity.ConversationActivity;
import com.chat.cora.message.dialog.GiftDialog;
import com.chat.cora.message.dialog.GiftSendingDialog;
import com.chat.cora.message.dialog.MoreDialog;
import com.chat.cora.message.dialog.ReportDialog;
import com.chat.cora.message.dialog.UnlockAlbumMsgDialog;
import com.chat.cora.personal.activity.RechargeRecordActivity;
import com.chat.cora.personal.dialog.QuickRechargeDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The chat screen (ConversationActivity / CoraConversationFragment). */
public class ChatTest extends MessageSteps {

    /**
     * Returns 0 while the status icon is hidden, and otherwise the drawable resource the icon was
     * made from. Tests compare the result with R.drawable.loading for sending and
     * R.drawable.warning for failed.
     */
    private static int mark(View row) {
        ImageView status = row.findViewById(R.id.iv_waring);
        return status.getVisibility() != View.VISIBLE ? 0 : shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    /** The content a row draws for its message (the view a tap on the bubble reaches). */
    private static View card(View row) {
        return ((ViewGroup) row.findViewById(R.id.fl_content)).getChildAt(0);
    }

    @Test
    public void chatWithAHost() {
        MainActivity main = signedIn();
        coins(2000);
        int before = server.messagesFrom(me()).size();
        // The 24 texts m1 to m24, plus m25 passed to openChat, make the 25 rows seen after the
        // older page loads.
        for (int i = 1; i <= 24; i++) hostSends(100001, "RC:TxtMsg", text("m" + i));
        ConversationActivity chat = openChat(main, 100001, "m25");
        RecyclerView rows = chat.findViewById(R.id.rv_message);
        assertEquals("Mia", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());

        // the newest page (20 by message id), then pulling down adds the page before it
        assertEquals(20, rows.getAdapter().getItemCount());
        ((SmartRefreshLayout) chat.findViewById(R.id.refreshLayout)).autoRefresh();
        // The first page holds the newest 20; pulling down adds the other 5, for 25.
        runUntil("older page", () -> rows.getAdapter().getItemCount() == 25);
        // Scrolls to the top so the oldest row is laid out before it is looked for.
        rows.scrollToPosition(0);
        row(rows, "m1");

        // a text: SENDING while the server has not answered, then SENT; the server keeps it and charges the message
        rows.scrollToPosition(24);
        EditText input = chat.findViewById(R.id.edit_btn);
        input.setText("hi Mia");
        // The server withholds its answers while the block runs, so the loading mark and the
        // cleared input are seen before any reply.
        server.holdReplies(() -> {
            click(chat, R.id.input_panel_send_btn);
            assertEquals(R.drawable.loading, mark(row(rows, "hi Mia")));
            assertEquals("", input.getText().toString());
        });
        waitFor("sent", () -> mark(row(rows, "hi Mia")) == 0);
        List<Map<String, Object>> sent = server.messagesFrom(me());
        assertEquals(before + 1, sent.size());
        assertEquals("100001", sent.get(before).get("target"));
        assertEquals("{\"content\":\"hi Mia\"}", sent.get(before).get("content"));
        // One text is charged 300 from the 2000 balance.
        assertEquals(2000 - 300, server.balance(me()));

        // the host's reply arrives in the open chat
        hostSends(100001, "RC:TxtMsg", text("hello, how are you?"));
        row(rows, "hello, how are you?");
        assertNull(findRow(rows, "m1"));
        row(rows, "hi Mia");
    }

    @Test
    public void aTextTheServerRefusesCanBeSentAgain() {
        MainActivity main = signedIn();
        coins(2000);
        ConversationActivity chat = openChat(main, 100003, "hey");
        RecyclerView rows = chat.findViewById(R.id.rv_message);
        int shown = rows.getAdapter().getItemCount();
        int sent = server.messagesFrom(me()).size();
        // A balance of 300 covers exactly one text, so of the two sent before any answer, one is
        // charged and the other is refused.
        coins(300);
        // two texts sent before the server answers the first: coins for one only, the other fails (1008)
        EditText input = chat.findViewById(R.id.edit_btn);
        server.holdReplies(() -> {
            input.setText("are you there?");
            click(chat, R.id.input_panel_send_btn);
            input.setText("hello?");
            click(chat, R.id.input_panel_send_btn);
        });
        waitFor("answered", () -> mark(row(rows, "are you there?")) != R.drawable.loading && mark(row(rows, "hello?")) != R.drawable.loading);
        // Which text fails depends on which send the server handles first, so the failed one is
        // identified by its warning mark.
        String text = mark(row(rows, "hello?")) == R.drawable.warning ? "hello?" : "are you there?";
        View failed = row(rows, text);
        assertEquals(R.drawable.warning, mark(failed));
        assertEquals(sent + 1, server.messagesFrom(me()).size());
        // The one charged text takes the balance from 300 to 0.
        assertEquals(0, server.balance(me()));

        // with coins again, a tap on the mark sends it (the same row)
        coins(2000);
        // A tap on the warning mark resends the failed text once coins are back.
        click(failed.findViewById(R.id.iv_waring));
        waitFor("sent again", () -> mark(row(rows, text)) == 0);
        assertEquals(sent + 2, server.messagesFrom(me()).size());
        assertEquals("{\"content\":\"" + text + "\"}", server.messagesFrom(me()).get(sent + 1).get("content"));
        // Only two rows are added; the resend reuses the failed row instead of adding a third.
        assertEquals(shown + 2, rows.getAdapter().getItemCount());
    }

    @Test
    public void giftsAndTheCardsTheServerSends() {
        MainActivity main = signedIn();
        coins(10000);
        // The icon is served by the test server, so the gift and ice cards can load it.
        String icon = server.url() + "media/gift.png";
        hostSends(100002, "VC:GiftMsg", "{\"content\":\"\",\"icon\":\"" + icon + "\",\"resource_id\":1}");
        hostSends(100002, "VC:ImgMsg", "{\"imageUri\":\"" + server.url() + "media/photo.png\"}");
        // This recharge request card's text must not appear among the rows, as checked below.
        hostSends(100002, "VC:ForMeRecharge", "{\"anchor_id\":100002,\"user_id\":" + me() + ",\"call_id\":0,\"content\":\"Recharge for me\"}");
        hostSends(100002, "VC:IceMsg", "{\"content\":\"\",\"icon\":\"" + icon + "\"}");
        hostSends(100002, "VC:JumpMsg", "{\"content\":\"Your recharge arrived\",\"jump_url\":\"recharge_result\"}");
        ConversationActivity chat = openChat(main, 100002, "hi there");
        RecyclerView rows = chat.findViewById(R.id.rv_message);
        // The claim-gift message is sent after the chat is open, so it arrives live; its row shows
        // the gift request text.
        hostSends(100002, "VC:ClaimGiftMsg", "{\"content\":\"\",\"icon\":\"" + icon + "\",\"id\":3}");
        row(rows, "Could you please send me a gift?");
        List<String> shown = allTexts(rows);
        assertTrue(shown.toString(), shown.containsAll(List.of("[Gift]", "You received a gift", "Your recharge arrived", "hi there")));
        assertTrue(shown.toString(), !shown.contains("Recharge for me"));
        // Seven rows: the five messages sent before opening, "hi there" and the claim-gift card.
        assertEquals(7, rows.getAdapter().getItemCount());
        // Row 1 is the plain image message: its image is shown with no lock layer.
        assertEquals(View.VISIBLE, rowAt(rows, 1).findViewById(R.id.rc_image).getVisibility());
        assertEquals(View.GONE, rowAt(rows, 1).findViewById(R.id.lock_bg).getVisibility());

        // the claim-gift card sends the asked gift (Kiss, 5000) to the host
        int d = dialogs();
        click(row(rows, "Could you please send me a gift?").findViewById(R.id.tv_send));
        shown(d, GiftDialog.class);
        // Sending the asked gift takes 5000 from the 10000 balance.
        assertEquals(5000, server.balance(me()));

        // the gift button: the sheet lists the server's gifts, the first is chosen, the server charges it
        d = dialogs();
        click(chat, R.id.iv_gift);
        Dialog sheet = shown(d, GiftSendingDialog.class);
        RecyclerView gifts = sheet.findViewById(R.id.rv_gift);
        // Waits until the sheet shows the server's six gifts before sending the first.
        waitFor("gifts", () -> gifts.getChildCount() == 6);
        click(sheet.findViewById(R.id.tv_send));
        shown(d, GiftDialog.class);
        // The first gift costs 1000, taking the balance from 5000 to 4000; the request body must
        // name host 100002.
        assertEquals(4000, server.balance(me()));
        assertTrue(server.lastBody("api/v1/user/gift/send"), server.lastBody("api/v1/user/gift/send").contains("\"anchor_id\":100002"));

        // not enough coins (1008): quick recharge opens instead
        coins(500);
        d = dialogs();
        click(row(rows, "You received a gift").findViewById(R.id.tv_send));
        Dialog again = shown(d, GiftSendingDialog.class);
        waitFor("gifts", () -> ((RecyclerView) again.findViewById(R.id.rv_gift)).getChildCount() == 6);
        click(again.findViewById(R.id.tv_send));
        shown(d, QuickRechargeDialog.class);
        assertEquals(500, server.balance(me()));

        // the jump card opens the recharge records
        click(card(row(rows, "Your recharge arrived")));
        next(RechargeRecordActivity.class);
    }

    /**
     * Builds a paid, locked album image with the given coin price; 5000 and 500 show as "Pay 50
     * coins" and 5 coins.
     */
    private static String album(int coin) {
        return "{\"resource_type\":1,\"free\":false,\"coin\":" + coin + ",\"resource_id\":7,\"url\":\"" + server.url()
                + "media/album.png\",\"video_free_duration\":0,\"duration\":0}";
    }

    /** The image rows of the chat (they draw a lock layer), oldest first. */
    private static List<View> albums(RecyclerView rows) {
        List<View> albums = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rowAt(rows, i);
            // Only image-style rows carry a lock layer, so its presence selects them; other rows
            // return null here.
            if (row.findViewById(R.id.lock_bg) != null) {
                albums.add(row);
            }
        }
        return albums;
    }

    private static boolean locked(View album) {
        return album.findViewById(R.id.lock_bg).getVisibility() == View.VISIBLE;
    }

    @Test
    public void anUnlockedAlbumStaysUnlockedAfterPaging() {
        MainActivity main = signedIn();
        coins(2000);
        // Nineteen texts, two albums and "my photos" make 22 messages, and the newest 20 include
        // both albums.
        for (int i = 1; i <= 19; i++) hostSends(100004, "RC:TxtMsg", text("p" + i));
        hostSends(100004, "VC:AlbumMsg", album(5000));
        hostSends(100004, "VC:AlbumMsg", album(500));
        ConversationActivity chat = openChat(main, 100004, "my photos");
        RecyclerView rows = chat.findViewById(R.id.rv_message);
        assertEquals(20, rows.getAdapter().getItemCount());
        assertEquals(2, albums(rows).size());
        assertTrue(locked(albums(rows).get(0)));
        assertTrue(locked(albums(rows).get(1)));

        // 50 coins with 20: the server answers 1008 and quick recharge opens
        int d = dialogs();
        // The first album costs 50 coins against a balance of 20 coins (2000), so the server
        // refuses it.
        click(card(albums(rows).get(0)));
        Dialog unlock = shown(d, UnlockAlbumMsgDialog.class);
        assertTrue(texts(unlock.getWindow().getDecorView()).contains("Pay 50 coins"));
        click(unlock.findViewById(R.id.bt_pay));
        shown(d, QuickRechargeDialog.class);
        assertEquals(2000, server.balance(me()));

        // 5 coins: charged, and the server's unlock message shows the album unlocked
        d = dialogs();
        click(card(albums(rows).get(1)));
        click(shown(d, UnlockAlbumMsgDialog.class).findViewById(R.id.bt_pay));
        waitFor("unlocked", () -> !locked(albums(rows).get(1)));
        // Unlocking the 500 album takes the balance from 2000 to 1500.
        assertEquals(1500, server.balance(me()));

        // the older page comes in above; the album stays unlocked and opens in the viewer
        ((SmartRefreshLayout) chat.findViewById(R.id.refreshLayout)).autoRefresh();
        // Waits both for p1 and for the list to be at rest, so the album lookups below see rows
        // rebound after the new rows were inserted above.
        runUntil("older page, list at rest", () -> findRow(rows, "p1") != null
                && ((SmartRefreshLayout) chat.findViewById(R.id.refreshLayout)).getState() == RefreshState.None);
        // The rows shift after paging, but the album order is unchanged: the 5000 album stays
        // locked and the unlocked one keeps its state.
        assertTrue(locked(albums(rows).get(0)));
        assertTrue(!locked(albums(rows).get(1)));
        d = dialogs();
        click(card(albums(rows).get(1)));
        shown(d, MediaCheckDialog.class);
    }

    private static boolean logged(String line) {
        return server.log().stream().anyMatch(l -> l.contains(line));
    }

    /** Taps "more" until its sheet opens (taps within a second of the last one are ignored). */
    private static Dialog more(ConversationActivity chat) {
        int d = dialogs();
        // Retries the tap until a MoreDialog shows up after the count taken first, because taps
        // within a second of the last one are ignored.
        waitFor("more sheet", () -> {
            click(chat.findViewById(R.id.iv_more));
            return shownSince(d, MoreDialog.class) != null;
        });
        return shownSince(d, MoreDialog.class);
    }

    @Test
    public void followReportClearAndBlock() {
        MainActivity main = signedIn();
        ConversationActivity chat = openChat(main, 100005, "hello from Lina");
        TextView follow = chat.findViewById(R.id.tv_follow);
        assertEquals("Follow", follow.getText().toString());
        click(chat, R.id.ll_follow);
        // The follow is confirmed by the server's log line rather than by the label alone.
        waitFor("followed", () -> logged("user " + me() + " follow 100005"));
        assertEquals("Following", follow.getText().toString());

        // more -> report: the server's reasons, one chosen, the report kept by the server
        int d = dialogs();
        click(more(chat).findViewById(R.id.include_report));
        Dialog report = shown(d, ReportDialog.class);
        RecyclerView reasons = report.findViewById(R.id.rv_report);
        // The report reasons come from the server, so the sheet is polled until at least one is
        // listed.
        waitFor("reasons", () -> reasons.getChildCount() > 0);
        click(reasons.getChildAt(0));
        click(report.findViewById(R.id.tv_report));
        waitFor("reported", () -> logged("user " + me() + " reports 100005"));

        // more -> clear: the chat closes and opens again empty
        click(more(chat).findViewById(R.id.include_clear_message));
        // Clearing finishes the chat; reopening it from the conversation list must show no rows.
        waitFor("closed", chat::isFinishing);
        RecyclerView list = messagePage(main, 0).findViewById(R.id.rc_conversation_list);
        click(row(list, "Lina"));
        ConversationActivity again = next(ConversationActivity.class);
        // Idles the main looper so the reopened chat finishes loading before its rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rv_message)).getAdapter().getItemCount());

        // more -> block: the server blocks the host and the chat closes
        click(more(again).findViewById(R.id.include_block));
        waitFor("blocked", again::isFinishing);
        assertTrue(logged("user " + me() + " block 100005"));
    }

    @Test
    public void videoCallAndTheFirstRechargeOffer() {
        MainActivity main = signedIn();
        coins(10000);
        ConversationActivity chat = openChat(main, 100003, "call me");
        TextView countdown = chat.findViewById(R.id.tv_first_recharge);
        // The countdown uses a fixed HH:MM:SS width, so after 3 idled seconds the newer text
        // compares lower as a string.
        waitFor("offer", () -> countdown.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.fl_first_recharge).getVisibility());
        String first = countdown.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(first + " then " + countdown.getText(), countdown.getText().toString().compareTo(first) < 0);
        int d = dialogs();
        click(chat, R.id.fl_first_recharge);
        shown(d, FirstRechargeDialog.class).dismiss();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Records the last call id so the wait can detect the call the video button creates.
        int calls = server.lastCallId();
        click(chat, R.id.iv_video);
        waitFor("call", () -> server.lastCallId() != calls);
        assertEquals("calling", server.callState(server.lastCallId()));
        started(LiveActivity.class);
        // Ana refuses, so she is free for the next test's user.
        server.hostRefuseCall(server.lastCallId());
    }

    @Test
    public void aChatOpenedBeforeTheHostIsKnownStillFollowsAndCalls() {
        MainActivity main = signedIn();
        coins(10000);
        RecyclerView list = messagePage(main, 0).findViewById(R.id.rc_conversation_list);
        // A one-element array lets the lambda store the opened activity for use after the held
        // block.
        ConversationActivity[] opened = new ConversationActivity[1];
        // the row (shown once a second message came) is tapped while the host's details are still on their way
        server.holdReplies(() -> {
            hostSends(100003, "RC:TxtMsg", text("hi"));
            hostSends(100003, "RC:TxtMsg", text("quick hello"));
            click(row(list, "quick hello"));
            opened[0] = next(ConversationActivity.class);
        });
        ConversationActivity chat = opened[0];
        // The title turns to "Ana" only once the withheld host details arrive after the block.
        waitFor("host detail", () -> ((TextView) chat.findViewById(R.id.tv_title)).getText().toString().equals("Ana"));
        row(chat.findViewById(R.id.rv_message), "quick hello");

        // Follow and call still work after the details arrive late; each is confirmed by the
        // server.
        click(chat, R.id.ll_follow);
        waitFor("followed", () -> logged("user " + me() + " follow 100003"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        int calls = server.lastCallId();
        click(chat, R.id.iv_video);
        waitFor("call", () -> server.lastCallId() != calls);
        assertEquals("calling", server.callState(server.lastCallId()));
        started(LiveActivity.class);
    }
}
