/*
 * Drives random matching from the Match tab. After sign-in, a tap on the tab page opens
 * MatchActivity, which keeps asking the fake server for a host and opens LiveActivity once one is
 * online. Tests take the ONLINE hosts offline to hold the loop, then bring one back or quit
 * through QuitMatchDialog. Another test removes free matches and coins, so the tap shows the quick
 * recharge instead. Each outcome is checked against the server's call log, call states and newest
 * refuse body, and hosts are switched back on in finally.
 */
package com.chat.cora.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.chat.cora.R;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.match.activity.MatchActivity;
import com.chat.cora.match.bean.DataHostDetail;
import com.chat.cora.match.dialog.QuitMatchDialog;
import com.chat.cora.personal.dialog.RechargeDialogUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Random match from the Match tab. */
public class MatchTest extends MatchRun {
    /** The hosts online in the catalogue. */
    private static final int[] ONLINE = {100001, 100002, 100003};

    /**
     * Reads the shown text of a TextView on the main screen by id. The view must exist on the tab
     * currently shown.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void matchLoopsUntilAHostIsOnlineThenCalls() {
        for (int id : ONLINE) server.setHostOnline(id, false);
        try {
            MainActivity main = signedIn();
            matchTab(main);
            // Free matches left, the match price, and how many hosts are on line (pushed by the server).
            assertEquals("3", text(main, R.id.tv_match_count));
            assertEquals("30", text(main, R.id.tv_matchPrice));
            // A wait rather than an assert, because the online count arrives later by server push.
            waitFor("no host on line", () -> text(main, R.id.tv_match_people).equals("0"));
            tapMatch(main);
            MatchActivity match = open(MatchActivity.class);
            assertTrue(texts(match.getWindow().getDecorView()).contains("MATCHING"));
            // Seven ticked seconds with nobody online: the screen must stay and nothing may start.
            ticks(3 + 4);
            assertFalse(match.isFinishing());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

            server.setHostOnline(100002, true);
            // One host back online, and open allows 3 ticked seconds for the loop to reach her.
            // MatchActivity finishes once the call screen starts.
            LiveActivity live = open(LiveActivity.class, 3);
            assertTrue(match.isFinishing());
            assertEquals(LiveActivity.TYPE_VIDEO_CALL, live.getIntent().getStringExtra(LiveActivity.EXTRA_TYPE));
            assertEquals("100002", live.getIntent().getParcelableExtra(LiveActivity.DATA_HOST_DETAIL, DataHostDetail.class).id);
            int call = server.lastCallId();
            // A match-made call is logged with type 2, whereas an answered incoming call logs its
            // pushed type.
            assertTrue(server.log().toString().contains("call " + call + " user " + uid + " -> host 100002 type 2"));
            assertEquals("calling", server.callState(call));
        } finally {
            for (int id : ONLINE) server.setHostOnline(id, true);
        }
    }

    @Test
    public void quittingRefusesTheMatchAndStopsTheLoop() {
        for (int id : ONLINE) server.setHostOnline(id, false);
        try {
            MainActivity main = signedIn();
            MatchActivity match = toMatch(main);
            // Three fake seconds into the loop before the first back press.
            tick(3000);

            match.getOnBackPressedDispatcher().onBackPressed();
            QuitMatchDialog quit = shown(QuitMatchDialog.class);
            assertTrue(texts(quit).containsAll(java.util.List.of("Girls are waiting for you!", "Keep Matching", "Quit")));
            // Keep Matching only closes the dialog; the loop's screen stays.
            tap(quit, R.id.ll_keep_match);
            assertFalse(quit.isShowing());
            assertFalse(match.isFinishing());

            // The close button raises the same dialog. Quit finishes the screen and reports reason
            // 0 with dispatch type 4.
            click(match, R.id.iv_close);
            tap(shown(QuitMatchDialog.class), R.id.tv_quit);
            assertTrue(match.isFinishing());
            Map<String, Object> refuse = body("api/v1/user/aiv/refuse", b -> num(b, "reason_type") == 0);
            assertEquals(4, num(refuse, "dispatch_type"));

            // Snapshot of the newest call id. After a host comes online and five seconds pass, an
            // unchanged id shows the loop stopped polling.
            int calls = server.lastCallId();
            server.setHostOnline(100001, true);
            ticks(5);
            assertEquals(calls, server.lastCallId());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        } finally {
            for (int id : ONLINE) server.setHostOnline(id, true);
        }
    }

    @Test
    public void withoutFreeMatchesOrCoinsTheTapOpensRecharge() {
        MainActivity main = signedIn();
        // With no free matches and a balance of 1000, the tap must show the quick recharge, and no
        // screen may start.
        server.setMatchTimes(uid, 0);
        server.setBalance(uid, 1000);
        tapMatch(main);
        waitFor("the quick recharge", () -> RechargeDialogUtils.getInstance().getQuickRechargeDialog() != null
                && RechargeDialogUtils.getInstance().getQuickRechargeDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
