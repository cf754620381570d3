/*
 * Tests the reward-task screen from the Me tab: claiming career and daily tasks against the server
 * balance, the targets each "Go" button starts, and the claim offered by the task-finished push.
 * Buttons are read from each row's tv_get view after Me.row scrolls the row into view.
 * tapAndFollow captures the activity a tap starts, and server.balance measures every reward.
 */
package com.chat.cora.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.message.model.RelationOptionModel;
import com.chat.cora.personal.activity.RewardTaskActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.dialog.GetCoinDialog;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.personal.dialog.TaskAccomplishedDialog;
import com.chat.cora.settings.Me;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RewardTaskTest extends AppRun {
    @Before
    public void fresh() throws Exception {
        Me.freshProcess();
    }

    private static TextView button(RecyclerView list, int row) {
        return Me.row(list, row).findViewById(R.id.tv_get);
    }

    private static Intent tapAndFollow(View view) {
        // Draining the started-activity queue first means the intent returned after the click
        // belongs to this tap; it is null when the tap starts nothing.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        click(view);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Both lists, the claim (coins once, the row stays claimed) and each "go" jump. */
    @Test
    public void tasksClaimOnceAndGoWhereTheirJumpSends() {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Notifications are switched off before the screen opens, so the notification task stays
        // unfinished and shows Go.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = Me.tab();
        int me = Me.userId();
        RewardTaskActivity tasks = Me.row(main, R.id.tv_reward_task, RewardTaskActivity.class);
        RecyclerView career = tasks.findViewById(R.id.rv_career_task), daily = tasks.findViewById(R.id.rv_daily_task);
        assertTrue(texts(Me.row(career, 0)).contains("Complete your profile"));
        assertEquals(6, daily.getAdapter().getItemCount());

        long before = server.balance(me);
        assertEquals("Claim", button(career, 0).getText().toString());
        click(button(career, 0));
        waitFor("reward", () -> ShadowDialog.getLatestDialog() instanceof GetCoinDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("+20"));
        // The dialog shows +20 while the server balance rises by 2000, and the row switches to
        // Claimed.
        assertEquals(before + 2000, server.balance(me));
        assertEquals("Claimed", button(career, 0).getText().toString());

        click(button(daily, 0));
        // Daily row 0 adds 500 more, bringing the total to before + 2500.
        waitFor("daily reward", () -> server.balance(me) == before + 2500);
        // Fetching rows 1 to 5 scrolls the list away; row 0 is then fetched again and must still
        // read Claimed.
        for (int i = 1; i < 6; i++) button(daily, i);
        assertEquals("Claimed", button(daily, 0).getText().toString());

        click(button(career, 1));
        // Career row 1 opens the quick recharge dialog rather than starting a screen.
        assertTrue(RechargeDialogUtils.getInstance().getQuickRechargeDialog().isShowing());
        RechargeDialogUtils.getInstance().getQuickRechargeDialog().dismiss();
        assertEquals("Go", button(career, 2).getText().toString());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, tapAndFollow(button(career, 2)).getAction());
        // Daily rows 1 and 4 both start MainActivity, and their target_fragment extra picks the
        // tab: HOME and MATCH.
        Intent home = tapAndFollow(button(daily, 1));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("HOME", home.getStringExtra("target_fragment"));
        assertEquals("MATCH", tapAndFollow(button(daily, 4)).getStringExtra("target_fragment"));
        assertEquals(VipActivity.class.getName(), tapAndFollow(button(daily, 5)).getComponent().getClassName());
        // None of the Go taps changes the balance.
        assertEquals(before + 2500, server.balance(me));
    }

    /** The server's task-finished push offers the claim; a task already claimed in the list answers 1012. */
    @Test
    public void taskFinishedPushOffersTheClaimOnce() {
        MainActivity main = Me.tab();
        // The socket service is started so the server's task-finished push reaches the app.
        runSocketService();
        int me = Me.userId();
        // Following host 100001 completes the follow task; the pushed dialog names the task and
        // its reward.
        RelationOptionModel.getInstance().request("follow", new Me.Ignore<>(), 100001, main);
        waitFor("task finished", () -> ShadowDialog.getLatestDialog() instanceof TaskAccomplishedDialog);
        Dialog finished = ShadowDialog.getLatestDialog();
        assertTrue(texts(finished.getWindow().getDecorView()).contains("Follow a host"));
        assertTrue(texts(finished.getWindow().getDecorView()).contains("5"));

        click(finished.findViewById(R.id.tv_more));
        RewardTaskActivity tasks = next(RewardTaskActivity.class);
        RecyclerView daily = tasks.findViewById(R.id.rv_daily_task);
        long before = server.balance(me);
        click(button(daily, 3));
        // Claiming daily row 3 in the list credits 500.
        waitFor("claimed in the list", () -> server.balance(me) == before + 500);

        click(finished.findViewById(R.id.tv_claim));
        // Claiming again from the still-open dialog fails with a toast; the balance stays the same
        // and the claim button remains clickable.
        waitFor("refused", () -> "failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 500, server.balance(me));
        assertTrue(finished.findViewById(R.id.tv_claim).isClickable());
    }
}
