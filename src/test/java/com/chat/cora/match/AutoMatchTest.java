/*
 * Drives background matching from the main screen against the fake server. Each test first takes
 * the catalogue hosts offline or changes the server's match dispatch. It then signs in, starts
 * matching from the free-call button or the back-press match-card offer, and moves the fake clock
 * with ticks until a call screen opens or nothing does. Refuse bodies carry a stop reason and a
 * dispatch type. Each one is picked by reason or host id, because the server keeps bodies from
 * earlier tests. Every test restores host availability or the dispatch in finally, so later tests
 * start from the default catalogue.
 */
package com.chat.cora.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.chat.cora.R;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.bean.DataMatchHost;
import com.chat.cora.match.dialog.MatchCardDialog;
import com.chat.cora.match.utils.MatchUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Matching in the background (home free-call button, match-card offer) and what stops it. */
public class AutoMatchTest extends MatchRun {
    /**
     * Hosts the polling tests switch off at the start and back on in finally, so a later test
     * still finds them online.
     */
    private static final int[] ONLINE = {100001, 100002, 100003};

    /**
     * True only when the matching panel is visible and the free-call button is not. It also
     * asserts that the singleton's matching value agrees with the panel, with null counted as
     * false through Boolean.TRUE.equals, so each use checks the view and the state together.
     */
    private static boolean matching(MainActivity main) {
        boolean panel = main.findViewById(R.id.ll_matching).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.con_free_call).getVisibility() != View.VISIBLE;
        assertEquals(Boolean.TRUE.equals(MatchUtils.getInstance().matching.getValue()), panel);
        return panel;
    }

    @Test
    public void autoMatchPollsUntilAHostIsOnlineThenCalls() {
        // All three hosts go offline first, so the button can start polling but cannot reach a
        // call yet.
        for (int id : ONLINE) server.setHostOnline(id, false);
        try {
            MainActivity main = signedIn();
            click(main, R.id.con_free_call);
            assertTrue(matching(main));
            // Fifteen ticked seconds (5 * 3), each one after 300 ms of real idling for replies.
            // With nobody online, matching must still be on and no screen may have started.
            ticks(5 * 3);
            assertTrue(matching(main));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

            // With one host back, open ticks up to 6 seconds for LiveActivity, so a poll must land
            // inside that window.
            server.setHostOnline(100003, true);
            LiveActivity live = open(LiveActivity.class, 6);
            assertEquals(LiveActivity.TYPE_VIDEO_CALL, live.getIntent().getStringExtra(LiveActivity.EXTRA_TYPE));
            assertEquals("100003", live.getIntent().getParcelableExtra(LiveActivity.DATA_HOST_DETAIL, DataHostDetail.class).id);
            // The server's newest call is this one, and it is still ringing on the server side.
            assertEquals("calling", server.callState(server.lastCallId()));
            // Creating the call stopped matching, reported with reason 3.
            Map<String, Object> stop = body("api/v1/user/aiv/refuse", b -> num(b, "reason_type") == 3);
            // The stop carries dispatch type 4, the same as the user and recharge stops in
            // stopReasons.
            assertEquals(4, num(stop, "dispatch_type"));
            assertFalse(Boolean.TRUE.equals(MatchUtils.getInstance().matching.getValue()));
        } finally {
            for (int id : ONLINE) server.setHostOnline(id, true);
        }
    }

    @Test
    public void stopReasons() {
        // No host is online, so the offer's matching keeps polling and nothing is called while the
        // stop reasons are checked.
        for (int id : ONLINE) server.setHostOnline(id, false);
        try {
            MainActivity main = signedIn();
            // Back on the main screen offers the match cards left; trying them starts matching.
            main.getOnBackPressedDispatcher().onBackPressed();
            // shown returns the newest showing MatchCardDialog, or null if the back press raised
            // none.
            MatchCardDialog offer = shown(MatchCardDialog.class);
            assertTrue(texts(offer).contains("You have 3 match cards left"));
            tap(offer, R.id.bt_match);
            assertFalse(offer.isShowing());
            // Six ticked seconds let the match-card start reach the server before the panel is
            // read.
            ticks(6);
            assertTrue(matching(main));

            // The user stops it: reason 0.
            click(main, R.id.hang_up);
            assertFalse(matching(main));
            assertEquals(4, num(body("api/v1/user/aiv/refuse", b -> num(b, "reason_type") == 0), "dispatch_type"));

            // A call offered meanwhile is refused as busy (3) and rings nowhere.
            click(main, R.id.con_free_call);
            assertTrue(matching(main));
            // A call from host 100005, who is outside ONLINE, arrives while matching is on.
            server.pushIncomingCall(uid, 100005, 1);
            // The refuse body is matched by anchor id, because earlier refusals for other reasons
            // are still kept on the server.
            Map<String, Object> busy = body("api/v1/user/aiv/refuse", b -> num(b, "anchor_id") == 100005);
            assertEquals(3, num(busy, "reason_type"));
            // Dispatch type 2 here, unlike the 4 sent when matching itself stops.
            assertEquals(2, num(busy, "dispatch_type"));

            // Opening a recharge stops it: reason 5.
            click(main, R.id.ll_coin);
            assertFalse(matching(main));
            assertEquals(4, num(body("api/v1/user/aiv/refuse", b -> num(b, "reason_type") == 5), "dispatch_type"));

            // Stopped means no more polling: a host coming online gets no call.
            int calls = server.lastCallId();
            server.setHostOnline(100001, true);
            ticks(6);
            assertEquals(calls, server.lastCallId());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        } finally {
            for (int id : ONLINE) server.setHostOnline(id, true);
        }
    }

    @Test
    public void matchingGoesOnAfterACloudSession() {
        // Dispatch 4 makes the server's match a cloud session, as the TYPE_CLOUD check below
        // shows.
        server.setMatchDispatch(4);
        try {
            MainActivity main = signedIn();
            click(main, R.id.con_free_call);
            LiveActivity live = open(LiveActivity.class, 6);
            assertEquals(LiveActivity.TYPE_CLOUD, live.getIntent().getStringExtra(LiveActivity.EXTRA_TYPE));
            DataMatchHost match = live.getIntent().getParcelableExtra(LiveActivity.DATA_MATCH_HOST, DataMatchHost.class);
            // The host joins the session's own channel, which starts the session. The test then
            // ticks up to 35 seconds for LiveActivity to finish by itself.
            server.hostJoinChannel(match.anchor_id, match.call_info.channelName);
            tickUntil("the end of the session", 35, live::isFinishing);
            // settle destroys the finished call screen and resumes MainActivity, and background
            // matching resumes on that screen.
            settle();

            // Background matching resumes and finds the next host.
            server.setMatchDispatch(1);
            waitFor("matching again", () -> matching(main));
            LiveActivity next = open(LiveActivity.class, 6);
            assertEquals(LiveActivity.TYPE_VIDEO_CALL, next.getIntent().getStringExtra(LiveActivity.EXTRA_TYPE));
            assertEquals("calling", server.callState(server.lastCallId()));
        } finally {
            // Restored even if a step fails, since the server outlives this test.
            server.setMatchDispatch(1);
        }
    }
}
