/*
 * Exercises calls that a host pushes to the signed-in user through the fake server. Each push
 * opens WaitingActivity with a WaitingHostDialog, and the test answers, hangs up, or lets the fake
 * clock run out. Answering sends a start body whose dispatch type follows the pushed call type (3
 * gives 4, 1 gives 2, 2 gives 3). The app then opens LiveActivity of the matching type, shows the
 * quick recharge offer, or ends the screen. Refusals and time-outs send a refuse body with a
 * reason and a dispatch type, picked by record id because the server keeps every test's bodies.
 * settle() between steps destroys the finished screen before the next push.
 */
package com.chat.cora.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.chat.cora.R;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.match.activity.WaitingActivity;
import com.chat.cora.match.bean.DataCreateCall;
import com.chat.cora.match.bean.DataMatchHost;
import com.chat.cora.match.dialog.WaitingHostDialog;
import com.chat.cora.personal.dialog.RechargeDialogUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** A host's call pushed by the server rings, and is answered, refused or left to time out. */
public class IncomingCallTest extends MatchRun {

    /**
     * Ringing is read from the shadow Vibrator's state. It must be on while the dialog waits and
     * off once the call is answered or refused.
     */
    private static boolean ringing() {
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void incomingCallRingsAndAnswerCreatesTheCall() {
        signedIn();
        // A large balance, so answering a real host does not fall into the recharge offer seen in
        // answeringFailsWithoutCoinsOrHost.
        server.setBalance(uid, 100000);
        // The returned record id is what the start body is later matched by. Call type 3 leads to
        // a real call.
        int record = server.pushIncomingCall(uid, 100002, 3);
        WaitingActivity waiting = open(WaitingActivity.class, 2);
        WaitingHostDialog ring = shown(WaitingHostDialog.class);
        // The dialog shows the host's catalogue details: name, country and per-minute price.
        assertTrue(texts(ring).containsAll(List.of("Sofia", "Colombia", "48 coins/min")));
        assertTrue(ringing());

        tap(ring, R.id.iv_answer);
        // For call type 3, the start request carries the pushed record id, dispatch type 4 and the
        // caller as anchor.
        Map<String, Object> start = body("api/v1/user/aiv/start", b -> num(b, "record_id") == record);
        assertEquals(4, num(start, "dispatch_type"));
        assertEquals(100002, num(start, "anchor_id"));
        LiveActivity live = open(LiveActivity.class, 2);
        assertTrue(waiting.isFinishing());
        assertFalse(ringing());
        assertEquals(LiveActivity.TYPE_VIDEO_CALL, live.getIntent().getStringExtra(LiveActivity.EXTRA_TYPE));
        // The pushed call type reaches LiveActivity as its CALL_TYPE extra.
        assertEquals(3, live.getIntent().getIntExtra(LiveActivity.CALL_TYPE, 0));
        int call = live.getIntent().getParcelableExtra(LiveActivity.DATA_CREATE_CALL, DataCreateCall.class).callID;
        // The server's log line ties the created call id to this user, this host and call type 3.
        assertTrue(server.log().toString().contains("call " + call + " user " + uid + " -> host 100002 type 3"));
        // The host answers her own invitation: the call is taken at once.
        assertEquals("accepted", server.callState(call));
    }

    @Test
    public void refusedAndUnansweredCallsAreReported() {
        signedIn();
        int first = server.pushIncomingCall(uid, 100001, 1);
        WaitingActivity waiting = open(WaitingActivity.class, 2);
        assertTrue(ringing());
        // Hanging up a type 1 call sends reason 0 with dispatch type 2. It also finishes the
        // screen and stops the vibration.
        tap(shown(WaitingHostDialog.class), R.id.iv_hang_up);
        Map<String, Object> refuse = body("api/v1/user/aiv/refuse", b -> num(b, "record_id") == first);
        assertEquals(0, num(refuse, "reason_type"));
        assertEquals(2, num(refuse, "dispatch_type"));
        assertTrue(waiting.isFinishing());
        assertFalse(ringing());
        // Destroys the finished waiting screen and brings the main screen back before the next
        // push.
        settle();

        int second = server.pushIncomingCall(uid, 100003, 2);
        WaitingActivity unanswered = open(WaitingActivity.class, 2);
        // The screen is still up after 19 fake seconds, and one more second triggers the time-out.
        // So for call type 2 the wait ends between 19 and 20 seconds, and it is reported as reason
        // 1 with dispatch type 3.
        tick(19000);
        assertFalse(unanswered.isFinishing());
        tick(1000);
        Map<String, Object> timeout = body("api/v1/user/aiv/refuse", b -> num(b, "record_id") == second);
        assertEquals(1, num(timeout, "reason_type"));
        assertEquals(3, num(timeout, "dispatch_type"));
        assertTrue(unanswered.isFinishing());
    }

    @Test
    public void answerByCallType() {
        signedIn();
        server.setBalance(uid, 100000);
        // 1: the host's recorded video; no call.
        int video = server.pushIncomingCall(uid, 100001, 1);
        open(WaitingActivity.class, 2);
        tap(shown(WaitingHostDialog.class), R.id.iv_answer);
        LiveActivity live = open(LiveActivity.class, 2);
        assertEquals(LiveActivity.TYPE_VIDEO, live.getIntent().getStringExtra(LiveActivity.EXTRA_TYPE));
        // The recorded video is identified by the pushed record id, not by a created call.
        assertEquals(video, live.getIntent().getIntExtra(LiveActivity.RECORD_ID, 0));
        // The start report is sent only after five fake seconds. For this type 1 push its dispatch
        // type is 2.
        tick(5000);
        assertEquals(2, num(body("api/v1/user/aiv/start", b -> num(b, "record_id") == video), "dispatch_type"));
        tickUntil("the end of the video", 35, live::isFinishing);
        settle();

        // 2: play reported (3), then only the recharge offer; closing it ends the screen.
        int calls = server.lastCallId();
        int fake = server.pushIncomingCall(uid, 100003, 2);
        WaitingActivity waiting = open(WaitingActivity.class, 2);
        tap(shown(WaitingHostDialog.class), R.id.iv_answer);
        assertEquals(3, num(body("api/v1/user/aiv/start", b -> num(b, "record_id") == fake), "dispatch_type"));
        // The offer shows without any ticking, and the waiting screen stays until the offer is
        // closed.
        assertTrue(RechargeDialogUtils.getInstance().getQuickRechargeDialog().isShowing());
        assertFalse(waiting.isFinishing());
        tap(RechargeDialogUtils.getInstance().getQuickRechargeDialog(), R.id.iv_close);
        assertTrue(waiting.isFinishing());
        assertEquals(calls, server.lastCallId());
        settle();

        // 7 from a host who is not on line: a cloud session.
        server.pushIncomingCall(uid, 100004, 7);
        open(WaitingActivity.class, 2);
        tap(shown(WaitingHostDialog.class), R.id.iv_answer);
        LiveActivity cloud = open(LiveActivity.class, 2);
        assertEquals(LiveActivity.TYPE_CLOUD, cloud.getIntent().getStringExtra(LiveActivity.EXTRA_TYPE));
        // A type 7 answer opens a cloud session with dispatch type 2. The server tracks that
        // session under the record id, which is why callState is read with it.
        assertEquals(2, cloud.getIntent().getIntExtra(LiveActivity.DISPATCH_TYPE, 0));
        DataMatchHost match = cloud.getIntent().getParcelableExtra(LiveActivity.DATA_MATCH_HOST, DataMatchHost.class);
        assertEquals(100004, match.anchor_id);
        assertEquals("calling", server.callState(match.record_id));
    }

    @Test
    public void answeringFailsWithoutCoinsOrHost() {
        signedIn();
        // Too few coins for a real host: the recharge offer, the screen stays until it closes.
        server.pushIncomingCall(uid, 100002, 3);
        WaitingActivity waiting = open(WaitingActivity.class, 2);
        tap(shown(WaitingHostDialog.class), R.id.iv_answer);
        // The check waits for the dialog to exist as well as to show, since it only appears after
        // the answer's reply.
        waitFor("the recharge offer", () -> RechargeDialogUtils.getInstance().getQuickRechargeDialog() != null
                && RechargeDialogUtils.getInstance().getQuickRechargeDialog().isShowing());
        assertFalse(waiting.isFinishing());
        tap(RechargeDialogUtils.getInstance().getQuickRechargeDialog(), R.id.iv_close);
        assertTrue(waiting.isFinishing());
        settle();

        // The host went off line meanwhile: her message, and the screen ends.
        server.setBalance(uid, 100000);
        server.pushIncomingCall(uid, 100003, 3);
        WaitingActivity second = open(WaitingActivity.class, 2);
        // The host goes offline after the push but before the answer, so the answer itself meets
        // her absence.
        server.setHostOnline(100003, false);
        try {
            tap(shown(WaitingHostDialog.class), R.id.iv_answer);
            waitFor("the screen ends", second::isFinishing);
            assertEquals("The host is offline", ShadowToast.getTextOfLatestToast());
        } finally {
            server.setHostOnline(100003, true);
        }
        settle();

        // A call from a host the server does not know: refused (8) without ringing.
        server.push(uid, "remote_notify_window", "{\"type\":1,\"call_type\":3,\"anchor_id\":999,\"record_id\":4242,\"media_id\":1}");
        Map<String, Object> refuse = body("api/v1/user/aiv/refuse", b -> num(b, "record_id") == 4242);
        assertEquals(8, num(refuse, "reason_type"));
        // An unknown host is refused with reason 8 and dispatch type 1.
        assertEquals(1, num(refuse, "dispatch_type"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
