/*
 * Covers the server's other match dispatches, chosen with setMatchDispatch: 2 plays a host's
 * recorded video, 3 calls a group of hosts one after another, and 4 opens a cloud session in a
 * channel the test makes the host join. Each test signs in, opens MatchActivity, waits for
 * LiveActivity and checks its EXTRA_TYPE. It then follows the session by ticking the fake clock
 * and waiting for the bodies the app reports, picked by record or call id. The @After method puts
 * dispatch back to 1, so other tests get plain calls.
 */
package com.chat.cora.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.chat.cora.R;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.match.activity.MatchActivity;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.bean.DataMatchHost;
import com.chat.cora.match.dialog.KeepTalkingDialog;
import com.chat.cora.match.dialog.WaitingHostDialog;
import com.chat.cora.personal.dialog.FreeCallExitDialog;
import com.chat.cora.personal.dialog.RechargeDialogUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** What a match leads to besides a call: a host's recorded video, a combined match, a cloud session. */
public class SessionTest extends MatchRun {

    /** The call clock's seconds (mm:ss). */
    private static int clock(LiveActivity live) {
        // The counter text is split at the colon, so "01:05" gives 1 * 60 + 5 = 65 seconds.
        String[] t = ((TextView) live.findViewById(R.id.counter)).getText().toString().split(":");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    @After
    public void dispatchCalls() {
        server.setMatchDispatch(1);
    }

    @Test
    public void recordedVideoIsReportedAndMatchingGoesOn() {
        server.setMatchDispatch(2);
        MainActivity main = signedIn();
        // Coins enough for the first video to end with matching going on rather than with the
        // recharge offer.
        server.setBalance(uid, 100000);
        toMatch(main);
        LiveActivity live = open(LiveActivity.class, 4);
        assertEquals(LiveActivity.TYPE_VIDEO, live.getIntent().getStringExtra(LiveActivity.EXTRA_TYPE));
        int record = live.getIntent().getIntExtra(LiveActivity.RECORD_ID, 0);
        DataHostDetail host = live.getIntent().getParcelableExtra(LiveActivity.DATA_HOST_DETAIL, DataHostDetail.class);
        assertTrue(record > 0);

        // The host seems to be called for 5 s, then her video plays.
        WaitingHostDialog waiting = shown(WaitingHostDialog.class);
        assertTrue(texts(waiting).contains(host.nickname));
        // While the dialog shows, an aim-info body with step 1 is sent for this record.
        Map<String, Object> aim = body("api/v1/p/user-call/upload-aim-info", b -> num(b, "record_id") == record);
        assertEquals(1, num(aim, "step"));
        // After five fake seconds the dialog is gone and the start is reported with dispatch type
        // 1. The anchor id is the host detail's id parsed from text.
        tick(5000);
        assertFalse(waiting.isShowing());
        Map<String, Object> start = body("api/v1/user/aiv/start", b -> num(b, "record_id") == record);
        assertEquals(1, num(start, "dispatch_type"));
        assertEquals(Integer.parseInt(host.id), num(start, "anchor_id"));

        // At its end, with coins enough, the host "went offline" and matching goes on.
        tickUntil("the end of the video", 35, live::isFinishing);
        assertEquals("The host is offline", ShadowToast.getTextOfLatestToast());
        // The finished video is closed with a record body for its record id.
        body("api/v1/user/aiv/record", b -> num(b, "record_id") == record);
        // Matching goes on as a fresh MatchActivity within 2 ticked seconds.
        open(MatchActivity.class, 2);

        // The next video ends with too few coins for her price: the quick recharge, and the screen stays.
        server.setBalance(uid, 0);
        // The resumed loop brings the next video within 4 ticked seconds, now with a zero balance.
        LiveActivity second = open(LiveActivity.class, 4);
        int secondRecord = second.getIntent().getIntExtra(LiveActivity.RECORD_ID, 0);
        // Up to 40 ticked seconds, enough to cover the video's length before the offer appears.
        tickUntil("the recharge offer", 40, () -> RechargeDialogUtils.getInstance().getQuickRechargeDialog() != null
                && RechargeDialogUtils.getInstance().getQuickRechargeDialog().isShowing());
        assertFalse(second.isFinishing());
        tap(RechargeDialogUtils.getInstance().getQuickRechargeDialog(), R.id.iv_close);
        // Closing the offer ends the screen, and only then is the second record reported.
        assertTrue(second.isFinishing());
        body("api/v1/user/aiv/record", b -> num(b, "record_id") == secondRecord);
    }

    @Test
    public void combinedMatchTriesTheNextHostUntilOneJoins() {
        server.setMatchDispatch(3);
        MainActivity main = signedIn();
        toMatch(main);
        LiveActivity live = open(LiveActivity.class, 4);
        assertEquals(LiveActivity.TYPE_COMBINE, live.getIntent().getStringExtra(LiveActivity.EXTRA_TYPE));
        DataMatchHost first = live.getIntent().getParcelableExtra(LiveActivity.DATA_MATCH_HOST, DataMatchHost.class);
        // The first host's call id, used below to spot when the server moves on to another call.
        int firstCall = first.call_info.callID;
        assertEquals("calling", server.callState(firstCall));
        WaitingHostDialog waiting = shown(WaitingHostDialog.class);

        // The first host does not join within the wait: hung up (7), and the group's next host is called.
        tickUntil("the next host", 12, () -> server.lastCallId() != firstCall);
        // The unanswered first call ends as canceled on the server.
        waitFor("the first call hung up", () -> server.callState(firstCall).equals("canceled"));
        int secondCall = server.lastCallId();
        // lastMatchedHost keeps the last "-> host H match type" line of the log, which is the
        // second host's.
        int secondHost = lastMatchedHost();
        assertNotEquals(first.anchor_id, secondHost);
        assertTrue(waiting.isShowing());

        // She joins: connected, the clock runs.
        server.hostJoinChannel(secondHost, String.valueOf(secondCall));
        waitFor("connected", () -> !waiting.isShowing());
        assertEquals("accepted", server.callState(secondCall));
        // One second a tick; the fake clock may drift by a tick between reading and ticking.
        int before = clock(live);
        tick(3000);
        int ran = clock(live) - before;
        assertTrue("ran " + ran, ran == 2 || ran == 3);

        // At 00:25 the user keeps talking: the call goes private.
        tickUntil("keep talking", 25, () -> shown(KeepTalkingDialog.class) != null);
        tap(shown(KeepTalkingDialog.class), R.id.ll_keep_talking);
        Map<String, Object> keep = body("api/v1/user/call/private", b -> num(b, "call_id") == secondCall);
        // Compared with Boolean.TRUE because Gson reads a JSON true into a Boolean.
        assertEquals(Boolean.TRUE, keep.get("enter_private"));
    }

    @Test
    public void cloudSessionReportsItsProgressAndEndsAtHalfAMinute() {
        server.setMatchDispatch(4);
        MainActivity main = signedIn();
        toMatch(main);
        LiveActivity live = open(LiveActivity.class, 4);
        assertEquals(LiveActivity.TYPE_CLOUD, live.getIntent().getStringExtra(LiveActivity.EXTRA_TYPE));
        DataMatchHost match = live.getIntent().getParcelableExtra(LiveActivity.DATA_MATCH_HOST, DataMatchHost.class);
        int record = match.record_id;
        // The cloud channel is named after the record, so record 7 would give "cloud_7".
        assertEquals("cloud_" + record, match.call_info.channelName);

        server.hostJoinChannel(match.anchor_id, match.call_info.channelName);
        // Once the host joins, vc-process type 2 is sent and the server accepts the session. Two
        // fake seconds later type 3 follows.
        body("api/v1/user/call/vc-process", b -> num(b, "record_id") == record && num(b, "type") == 2);
        assertEquals("accepted", server.callState(record));
        tick(2000);
        body("api/v1/user/call/vc-process", b -> num(b, "record_id") == record && num(b, "type") == 3);

        // Up to 30 ticked seconds for the session to end by itself. It then reports type 4, the
        // server marks it ended, and matching resumes.
        tickUntil("the end of the session", 30, live::isFinishing);
        body("api/v1/user/call/vc-process", b -> num(b, "record_id") == record && num(b, "type") == 4);
        waitFor("the session ended", () -> server.callState(record).equals("ended"));
        open(MatchActivity.class, 2);
    }

    @Test
    public void aFreeSessionIsLeftForAnotherMatch() {
        server.setMatchDispatch(4);
        MainActivity main = signedIn();
        toMatch(main);
        LiveActivity live = open(LiveActivity.class, 4);
        DataMatchHost match = live.getIntent().getParcelableExtra(LiveActivity.DATA_MATCH_HOST, DataMatchHost.class);
        // Only a free session is offered the exit dialog checked below.
        assertTrue(match.free);
        server.hostJoinChannel(match.anchor_id, match.call_info.channelName);
        waitFor("connected", () -> server.callState(match.record_id).equals("accepted"));
        ticks(5);

        // The close button on a free session raises FreeCallExitDialog instead of ending at once.
        click(live, R.id.iv_close);
        FreeCallExitDialog exit = shown(FreeCallExitDialog.class);
        assertTrue(texts(exit).contains("Change Another"));
        // Tapping this option finishes the session, reports vc-process type 4, and starts a new
        // MatchActivity.
        tap(exit, R.id.cl_keep_connect);
        assertTrue(live.isFinishing());
        body("api/v1/user/call/vc-process", b -> num(b, "record_id") == match.record_id && num(b, "type") == 4);
        open(MatchActivity.class, 2);
    }
}
