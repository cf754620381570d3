/*
 * Runs outgoing video calls against the test server and plays the host's side through calls such
 * as hostAcceptCall, hostRefuseCall, hostLeaveChannel and hostSendIm. Each test starts with
 * signIn, which sets the field me that the per-user server lookups read. Most tests then use
 * callFromCard to open LiveActivity and connect to have the host accept once the app has sent
 * call_join_room. The device clock is moved on through tick and looper idling, so call clocks,
 * countdowns and prompts are reached at exact seconds. Balances are in server units and screens
 * show them divided by 100; endProcess runs endScreens after each test.
 */
package com.chat.cora.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.rongCloud.conversation.message.ClaimGiftMessage;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.HostDetailActivity;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.match.activity.MatchActivity;
import com.chat.cora.match.dialog.ClaimGiftDialog;
import com.chat.cora.match.dialog.FollowDialog;
import com.chat.cora.match.dialog.KeepTalkingDialog;
import com.chat.cora.match.dialog.RatingAnchorDialog;
import com.chat.cora.match.dialog.ReportSuccessDialog;
import com.chat.cora.match.dialog.SettlementDialog;
import com.chat.cora.match.dialog.WaitingHostDialog;
import com.chat.cora.message.dialog.GiftSendingDialog;
import com.chat.cora.message.dialog.InCallReportDialog;
import com.chat.cora.personal.dialog.CallRetentionDialog;
import com.chat.cora.personal.dialog.LogOutDialog;
import com.chat.cora.personal.dialog.QuickRechargeDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The outgoing video call: from a host card's call button (or the host profile, or a match) through
 * call/create, the call screen joining the channel, the host joining from the server's host side, the call itself,
 * hang-up, settlement and rating.
 */
public class OutgoingCallTest extends AppRun {
    /**
     * These are host ids paired with the names shown on their home cards; card finds a card by
     * that name.
     */
    private static final int MIA = 100001, SOFIA = 100002;
    private static final Map<Integer, String> NAMES = Map.of(MIA, "Mia", SOFIA, "Sofia");
    /**
     * This is the signed-in user's id, set in signIn; joined, sent and the balance checks read it,
     * so signIn must run first.
     */
    private int me;

    // ---- the call, step by step as the user and the host take it ----

    @Test
    public void callFromHostCardConnectsChatsSendsGiftSettlesAndRates() {
        MainActivity main = signIn(100000);
        LiveActivity live = callFromCard(main, MIA);
        int call = server.lastCallId();
        WaitingHostDialog waiting = shown(WaitingHostDialog.class);
        // connect leaves the clock at 00:01, so two more ticks give 00:03.
        connect(live, call);
        assertEquals("accepted", server.callState(call));
        assertFalse(waiting.isShowing());
        tick(2);
        assertEquals("00:03", text(live, R.id.counter));
        assertEquals("Mia", text(live, R.id.tv_nickname));
        // By now the first minute is charged: 100000 less 6000 leaves 94000, which tv_coin shows
        // as "940".
        waitFor("coins after the first minute", () -> text(live, R.id.tv_coin).equals(String.valueOf(server.balance(me) / 100)));
        assertEquals(100000 - 6000, server.balance(me));

        ((EditText) live.findViewById(R.id.et_send)).setText("hello Mia");
        click(live, R.id.iv_send);
        waitFor("message at the server", () -> server.messagesFrom(me).stream().anyMatch(m -> m.get("content").toString().contains("hello Mia")));
        // The host's text is delivered to me as an IM message encoded as the IM library's text
        // message, and both texts must then appear in the list.
        server.hostSendIm(MIA, me, "RC:TxtMsg", TextMessage.obtain("hi there").encode());
        RecyclerView messages = live.findViewById(R.id.rv_message);
        waitFor("both messages on screen", () -> texts(messages).contains("hi there") && texts(messages).contains("hello Mia"));

        click(live, R.id.iv_gift);
        GiftSendingDialog gifts = shown(GiftSendingDialog.class);
        RecyclerView grid = gifts.findViewById(R.id.rv_gift);
        waitFor("gift list", () -> grid.getChildCount() > 0);
        // Send is pressed without picking a gift; a charge of 1000 is expected, which settlement
        // shows as "10" beside the 6000 call charge shown as "60".
        long before = server.balance(me);
        click(gifts.findViewById(R.id.tv_send));
        waitFor("gift charged", () -> server.balance(me) == before - 1000);
        // The gift request must name the current call's id.
        assertEquals(String.valueOf(call), body("api/v1/user/gift/send").get("call_id").getAsString());

        click(live, R.id.iv_close);
        // Leaving goes through CallRetentionDialog, and LiveActivity is already finishing right
        // after the click.
        click(shown(CallRetentionDialog.class).findViewById(R.id.ll_leave));
        assertTrue(live.isFinishing());
        SettlementDialog settlement = settled();
        assertEquals("ended", server.callState(call));
        assertEquals("60", text(settlement, R.id.tv_call_expense));
        assertEquals("10", text(settlement, R.id.tv_gift_expense));

        click(settlement.findViewById(R.id.iv_close));
        RatingAnchorDialog rating = shown(RatingAnchorDialog.class);
        RecyclerView tags = rating.findViewById(R.id.rv_tag);
        waitFor("tags", () -> tags.getChildCount() > 0);
        click(tags.getChildAt(0).findViewById(R.id.ll_tag));
        click(rating.findViewById(R.id.ll_submit));
        shown(ReportSuccessDialog.class);
        JsonObject score = body("api/v1/user/call/mark_score");
        assertEquals(String.valueOf(call), score.get("callId").getAsString());
        // The test expects a score of 5 with the stars left untouched, and the first tag's id 1 in
        // tag_ids.
        assertEquals(5, score.get("score").getAsInt());
        assertEquals("[1]", score.get("tag_ids").toString());
    }

    // ---- what call/create answers ----

    @Test
    public void createCallErrorsOpenRechargeOrTellHostOfflineOrBusy() {
        // With zero coins the call button opens QuickRechargeDialog instead of calling: the server
        // gets no new call id and no LiveActivity starts.
        MainActivity main = signIn(0);
        int before = server.lastCallId();
        click(card(main, MIA).findViewById(R.id.iv_contact));
        shown(QuickRechargeDialog.class);
        assertEquals(before, server.lastCallId());
        assertNotStarted(LiveActivity.class);

        server.setBalance(me, 100000);
        click(card(main, MIA).findViewById(R.id.iv_avatar));
        HostDetailActivity detail = next(HostDetailActivity.class);
        waitFor("profile", () -> "Mia".equals(text(detail, R.id.tv_nickname)));
        // With the host offline on the server, the profile's video button is expected to give the
        // host_offline text as a toast.
        server.setHostOnline(MIA, false);
        click(detail, R.id.ll_video);
        waitFor("offline toast", () -> AdminUser.getInstance().getTranslateValue("host_offline").equals(ShadowToast.getTextOfLatestToast()));

        server.setHostOnline(MIA, true);
        // Another user's accepted call makes MIA busy, which gives the host_is_on_call toast; the
        // host then leaves that call's channel.
        int other = otherUserTalksTo(MIA);
        click(detail, R.id.ll_video);
        waitFor("busy toast", () -> AdminUser.getInstance().getTranslateValue("host_is_on_call").equals(ShadowToast.getTextOfLatestToast()));
        server.hostLeaveChannel(MIA, String.valueOf(other));
        assertNotStarted(LiveActivity.class);
    }

    // ---- coins running out ----

    @Test
    public void coinsForOneMinuteCountDownThenRechargeAndHangUp() {
        // 6000 is one minute's charge, so connect takes the balance to exactly 0 and the countdown
        // appears.
        MainActivity main = signIn(6000);
        LiveActivity live = callFromCard(main, MIA);
        int call = server.lastCallId();
        connect(live, call);
        assertEquals(0, server.balance(me));
        waitFor("countdown", () -> live.findViewById(R.id.tv_count_down).getVisibility() == View.VISIBLE);
        // 61 seconds after 00:01 the paid minute is used up; the app is expected to show the
        // recharge dialog and send a hang-up with reasonType "1".
        tick(61);
        assertTrue(shown(QuickRechargeDialog.class).isShowing());
        waitFor("hang-up sent", () -> hangUps(call).contains("\"reasonType\":\"1\""));
        SettlementDialog settlement = settled();
        assertEquals("ended", server.callState(call));
        assertEquals("60", text(settlement, R.id.tv_call_expense));
    }

    // ---- in the call: follow, mute, camera, a gift the host asks for, report ----

    @Test
    public void inCallFollowMuteCameraClaimedGiftAndReport() {
        MainActivity main = signIn(100000);
        LiveActivity live = callFromCard(main, MIA);
        int call = server.lastCallId();
        connect(live, call);

        click(live, R.id.ll_follow);
        // The server log records the follow as a line ending in " follow " followed by the host
        // id.
        waitFor("follow at the server", () -> server.log().stream().anyMatch(l -> l.endsWith(" follow " + MIA)));
        assertEquals(AdminUser.getInstance().getTranslateValue("following"), text(live, R.id.tv_follow));

        click(live, R.id.iv_unmute_local);
        // The mute button is checked by the drawable resource its image was created from.
        assertEquals(R.drawable.vector_unmute, shadowOf(((ImageView) live.findViewById(R.id.iv_unmute_local)).getDrawable()).getCreatedFromResId());

        click(live, R.id.iv_camera_switch);
        // The test expects the camera switch to open QuickRechargeDialog, and then closes that
        // dialog.
        assertTrue(shown(QuickRechargeDialog.class).isShowing());
        shown(QuickRechargeDialog.class).dismiss();

        // The host asks for a gift through VC:ClaimGiftMsg; accepting it in ClaimGiftDialog costs
        // 2000, which settlement later shows as "20".
        server.hostSendIm(MIA, me, "VC:ClaimGiftMsg", ClaimGiftMessage.obtain("a heart?", server.url() + "media/gift_heart.png", 2).encode());
        ClaimGiftDialog claim = shown(ClaimGiftDialog.class);
        long before = server.balance(me);
        click(claim.findViewById(R.id.ll_submit));
        waitFor("claimed gift charged", () -> server.balance(me) == before - 2000);

        click(live, R.id.iv_report);
        InCallReportDialog report = shown(InCallReportDialog.class);
        RecyclerView reasons = report.findViewById(R.id.rv_report);
        waitFor("reasons", () -> reasons.getChildCount() > 0);
        // The first report reason reads "Rude"; submitting it records a score of 2 with tag id 11
        // through mark_score.
        assertEquals("Rude", texts(reasons.getChildAt(0)).get(0));
        click(reasons.getChildAt(0));
        click(report.findViewById(R.id.tv_report));
        shown(ReportSuccessDialog.class);
        JsonObject score = body("api/v1/user/call/mark_score");
        assertEquals(2, score.get("score").getAsInt());
        assertEquals("[11]", score.get("tag_ids").toString());

        click(live, R.id.iv_close);
        click(shown(CallRetentionDialog.class).findViewById(R.id.ll_leave));
        SettlementDialog settlement = settled();
        assertEquals("20", text(settlement, R.id.tv_gift_expense));
        click(settlement.findViewById(R.id.iv_close));
        waitFor("idle", () -> true);
        // After a report, closing settlement must not lead to RatingAnchorDialog.
        assertFalse("a reported call is not rated", showing(RatingAnchorDialog.class));
    }

    // ---- a long call: the follow prompt at 02:00, leaving after 40 s of a minute ----

    @Test
    public void longCallPromptsFollowThenLeavesThroughLogOutDialog() {
        MainActivity main = signIn(1000000);
        LiveActivity live = callFromCard(main, SOFIA);
        int call = server.lastCallId();
        connect(live, call);
        // 119 ticks after 00:01 bring the clock to 02:00, when FollowDialog is expected.
        tick(119);
        FollowDialog prompt = shown(FollowDialog.class);
        click(prompt.findViewById(R.id.ll_follow));
        waitFor("follow at the server", () -> server.log().stream().anyMatch(l -> l.endsWith(" follow " + SOFIA)));
        // Forty more seconds reach 02:40, which is 40 s into the third minute; there, closing is
        // expected to go through LogOutDialog rather than CallRetentionDialog.
        tick(40);
        click(live, R.id.iv_close);
        click(shown(LogOutDialog.class).findViewById(R.id.ll_leave));
        waitFor("hang-up sent", () -> hangUps(call).contains("\"reasonType\":\"1\""));
        settled();
        assertEquals("ended", server.callState(call));
    }

    // ---- the host's side: refusing, not answering, leaving ----

    @Test
    public void callEndsWhenHostRefusesNobodyAnswersUserCancelsOrHostLeaves() {
        MainActivity main = signIn(100000);
        LiveActivity live = callFromCard(main, MIA);
        int call = server.lastCallId();
        waitFor("join room", () -> joined(call));
        // The host refuses while the call still rings; the screen closes with the anchor_refuse
        // toast and the server state becomes refused.
        server.hostRefuseCall(call);
        waitFor("refusal", () -> live.isFinishing());
        assertEquals(AdminUser.getInstance().getTranslateValue("anchor_refuse"), ShadowToast.getTextOfLatestToast());
        assertEquals("refused", server.callState(call));

        LiveActivity second = callFromCard(main, MIA);
        int unanswered = server.lastCallId();
        waitFor("join room", () -> joined(unanswered));
        // Nobody answers for 20 s, so the app finishes the screen itself and sends
        // call_invite_cancel with reasonType "2".
        tick(20);
        assertTrue(second.isFinishing());
        waitFor("call canceled", () -> server.callState(unanswered).equals("canceled"));
        assertTrue(inviteCancels(unanswered).contains("\"reasonType\":\"2\""));

        LiveActivity fourth = callFromCard(main, MIA);
        int canceled = server.lastCallId();
        waitFor("join room", () -> joined(canceled));
        WaitingHostDialog ringing = shown(WaitingHostDialog.class);
        tick(5);
        // The user hangs up from the ringing dialog after 5 s, which sends call_invite_cancel with
        // reasonType "1".
        click(ringing.findViewById(R.id.iv_hang_up));
        assertTrue(fourth.isFinishing());
        waitFor("cancel sent", () -> inviteCancels(canceled).contains("\"reasonType\":\"1\""));
        waitFor("call canceled", () -> server.callState(canceled).equals("canceled"));

        LiveActivity third = callFromCard(main, MIA);
        int left = server.lastCallId();
        connect(third, left);
        tick(3);
        // The host leaves an accepted call; the app closes the screen, sends call_hang_up with
        // reasonType "-1", and settlement follows.
        server.hostLeaveChannel(MIA, String.valueOf(left));
        waitFor("call screen closed", () -> third.isFinishing());
        waitFor("hang-up sent", () -> hangUps(left).contains("\"reasonType\":\"-1\""));
        assertEquals("ended", server.callState(left));
        settled();
    }

    // ---- a call from a match: keep talking at 00:25 ----

    @Test
    public void matchedCallOffersKeepTalkingAt25Seconds() {
        MainActivity main = signIn(100000);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Tab 1 is the match page, and its button is clicked through its parent view.
        tabs.getTabAt(1).select();
        waitFor("match page", () -> main.findViewById(R.id.ll_match) != null && main.findViewById(R.id.ll_match).isShown());
        click((View) main.findViewById(R.id.ll_match).getParent());
        next(MatchActivity.class);
        // Three seconds of looper time let the match produce a call and open LiveActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        LiveActivity live = next(LiveActivity.class);
        int call = server.lastCallId();
        connect(live, call);
        // 24 ticks after 00:01 reach 00:25, when KeepTalkingDialog is expected; keeping on talking
        // posts enter_private true, and the call stays open and accepted.
        tick(24);
        KeepTalkingDialog keep = shown(KeepTalkingDialog.class);
        click(keep.findViewById(R.id.ll_keep_talking));
        waitFor("private at the server", () -> server.lastBody("api/v1/user/call/private") != null);
        assertTrue(body("api/v1/user/call/private").get("enter_private").getAsBoolean());
        assertFalse(live.isFinishing());
        assertEquals("accepted", server.callState(call));
    }

    // ---- steps ----

    @After
    public void endProcess() {
        endScreens();
    }

    /** Camera and microphone allowed, guest sign-in to the main screen, the app's socket service running. */
    private MainActivity signIn(long coins) {
        // Camera and microphone are granted before the app starts, so no call step stops at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        recordScreens();
        MainActivity main = toMain();
        // me must be set before runSocketService and before any server lookup by user.
        me = Integer.parseInt(AdminUser.getInstance().getUserId());
        runSocketService();
        server.setBalance(me, coins);
        // AdminUser holds the balance as coins / 100, so signIn(100000) waits for "1000".
        waitFor("balance", () -> String.valueOf(coins / 100).equals(AdminUser.getInstance().getBalance()));
        return main;
    }

    /** The home list's card of a host. */
    private static View card(Activity main, int hostId) {
        View[] found = new View[1];
        waitFor("card of " + hostId, () -> {
            // find skips views that are not visible, so list is null while the home list is hidden
            // and the check just fails until the next poll; the last child showing the name wins.
            RecyclerView list = find(main.getWindow().getDecorView(), R.id.rv_main_list);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(NAMES.get(hostId))) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static LiveActivity callFromCard(Activity main, int hostId) {
        click(card(main, hostId).findViewById(R.id.iv_contact));
        return next(LiveActivity.class);
    }

    /** The host joins the call's channel from the server's host side once the app has joined it. */
    private void connect(LiveActivity live, int call) {
        waitFor("join room", () -> joined(call));
        server.hostAcceptCall(call);
        // 00:01 on the call clock is taken as the sign that the host's acceptance has reached the
        // screen.
        waitFor("clock", () -> "00:01".equals(text(live, R.id.counter)));
    }

    private boolean joined(int call) {
        // The call id sits inside an extend that is a JSON string within the command, so its
        // quotes appear escaped; call 7 matches \"7\" and never \"17\".
        return server.commands(me).stream().anyMatch(c -> c.contains("call_join_room") && c.contains("\\\"" + call + "\\\""));
    }

    private String hangUps(int call) {
        return sent("call_hang_up", call);
    }

    private String inviteCancels(int call) {
        return sent("call_invite_cancel", call);
    }

    /** The extends of the socket commands the app sent for a call. */
    private String sent(String cmd, int call) {
        // The extends of every matching command are appended one after another, so callers look
        // for a reasonType with contains; with no match the result is empty.
        StringBuilder out = new StringBuilder();
        for (String c : server.commands(me)) {
            JsonObject data = JsonParser.parseString(c).getAsJsonObject();
            if (data.get("cmd").getAsString().equals(cmd)) {
                JsonObject extend = JsonParser.parseString(data.get("extend").getAsString()).getAsJsonObject();
                // callID is compared as text, so it must equal the call id's decimal string.
                if (extend.get("callID").getAsString().equals(String.valueOf(call))) out.append(extend);
            }
        }
        return out.toString();
    }

    /** The settlement dialog once the server's figures are on it. */
    private static SettlementDialog settled() {
        SettlementDialog settlement = shown(SettlementDialog.class);
        // 600 ms of looper time pass first, and then the test waits until the call expense text is
        // non-empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor("settlement figures", () -> !text(settlement, R.id.tv_call_expense).isEmpty());
        return settlement;
    }

    /** Another user of the server calls the host and the host takes it, so the host is busy. */
    private static int otherUserTalksTo(int hostId) {
        OkHttpClient http = new OkHttpClient();
        // A second guest signs in directly over HTTP with its own device id, gets coins, creates a
        // call to the host and has the host accept it.
        JsonObject login = post(http, "api/v1/user/login", null, "{\"auth_type\":1,\"deviceID\":\"another-phone\"}");
        String token = login.getAsJsonObject("data").get("accessToken").getAsString();
        server.setBalance(server.userId(token), 100000);
        JsonObject call = post(http, "api/v1/user/call/create", token, "{\"peer_id\":" + hostId + ",\"call_type\":1,\"call_sub_type\":0,\"chat_type\":2}");
        int id = call.getAsJsonObject("data").get("callID").getAsInt();
        server.hostAcceptCall(id);
        return id;
    }

    private static JsonObject post(OkHttpClient http, String path, String token, String json) {
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(json.getBytes(StandardCharsets.UTF_8), MediaType.get("application/json")));
        // The token goes into the Authorization header unchanged; the sign-in request sends no
        // token.
        if (token != null) request.header("Authorization", token);
        // try-with-resources closes the response; an IOException is rethrown unchecked, so callers
        // need no throws clause.
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static JsonObject body(String path) {
        String body = server.lastBody(path);
        // This fails with the path as the message when the server has no body for that endpoint.
        assertNotNull(path, body);
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** Seconds pass on the device's clock. */
    private static void tick(int seconds) {
        // Idles the main looper one second per step and runs an always-true wait after each step,
        // so the clock passes through every second in turn.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitFor("idle", () -> true);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> type) {
        Dialog[] found = new Dialog[1];
        waitFor(type.getSimpleName(), () -> {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            // Only dialogs still showing count, and if several of the type are showing, the last
            // one in the list wins.
            for (Dialog d : dialogs) if (type.isInstance(d) && d.isShowing()) found[0] = d;
            return found[0] != null;
        });
        return (T) found[0];
    }

    private static boolean showing(Class<? extends Dialog> type) {
        // Checks once, without waiting.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return true;
        return false;
    }

    private static void assertNotStarted(Class<? extends Activity> type) {
        Intent intent;
        // Drains the queue of started activities and fails if any is of the given class; intents
        // taken here are gone for later checks.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(intent.getComponent().getClassName().equals(type.getName()));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View v, int id) {
        // A view that is not VISIBLE, the root included, hides its whole subtree; the search is
        // depth first and returns the first match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T r = find(((ViewGroup) v).getChildAt(i), id);
                if (r != null) return r;
            }
        }
        return null;
    }
}
