/*
 * Runs the lucky wheel through the app's screens against a test server and checks what they show
 * against the server's own log. The first test grants ten draws and opens the wheel from the main
 * screen. It makes one draw and then ten, using drawn() to match each result dialog to what the
 * server logged, and then opens the reward and draw records. The second test pushes a wheel-change
 * event over the socket and follows its dialog to the wheel. Steps run in order, each waiting on
 * the state the one before left.
 */
package com.chat.cora.wheel;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.settings.Me;
import com.chat.cora.turnable.activity.TurnableActivity;
import com.chat.cora.turnable.activity.TurnableRecordActivity;
import com.chat.cora.turnable.dialog.ChoujiangDialog;
import com.chat.cora.turnable.dialog.LotteryReward_10Dialog;
import com.chat.cora.turnable.dialog.LotteryReward_1Dialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class LuckyWheelTest extends AppRun {
    @Before
    public void fresh() throws Exception {
        Me.freshProcess();
    }

    /** What the server drew in the user's last draw of n. */
    private static JsonArray drawn(int me, int n) {
        List<String> log = server.log();
        // For user 7 and n 1 the prefix is "user 7 draws 1: "; the trailing colon keeps it from
        // matching a draw of 10, and everything after it is parsed as one JSON array.
        String prefix = "user " + me + " draws " + n + ": ";
        // Walks the log from its newest line back, so the latest matching draw wins when the user
        // made a draw of the same size before.
        for (int i = log.size() - 1; i >= 0; i--) {
            int at = log.get(i).indexOf(prefix);
            if (at >= 0) return JsonParser.parseString(log.get(i).substring(at + prefix.length())).getAsJsonArray();
        }
        // Reached only when no line matches, which fails the calling test.
        throw new AssertionError("no draw of " + n);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Rewards and tasks, draws of 1 and 10 take draw counts, the dialogs show the server's draw, both records. */
    @Test
    public void drawsOfOneAndTenShowWhatTheServerDrew() {
        MainActivity main = toMain();
        int me = Me.userId();
        server.grantDraws(me, 10);
        View entry = main.findViewById(R.id.iv_turnable);
        waitFor("wheel entry", () -> entry.getVisibility() == View.VISIBLE);
        click(entry);
        TurnableActivity wheel = next(TurnableActivity.class);
        RecyclerView tasks = wheel.findViewById(R.id.rc_task);
        // Expects the 10 granted plus one already held; it also waits for the adapter because the
        // next line reads its item count.
        waitFor("draw count", () -> text(wheel.getWindow().getDecorView(), R.id.tv_num).equals("11") && tasks.getAdapter() != null);
        assertEquals(5, tasks.getAdapter().getItemCount());
        assertTrue(texts(Me.row(tasks, 0)).containsAll(List.of("Daily login (1 Spin)", "✓")));

        click(wheel, R.id.tv_draw1);
        waitFor("one draw taken", () -> text(wheel.getWindow().getDecorView(), R.id.tv_num).equals("10"));
        Me.waitTicking("result of one", () -> ShadowDialog.getLatestDialog() instanceof LotteryReward_1Dialog);
        JsonObject one = drawn(me, 1).get(0).getAsJsonObject();
        // Rewards of type 3 are logged at a hundred times what the dialog shows: reward_number 500
        // with type 3 must read "You won 5 ...", while other types show the number as is.
        int number = one.get("reward_number").getAsInt() / (one.get("reward_type").getAsInt() == 3 ? 100 : 1);
        assertEquals("You won " + number + " " + one.get("reward_name").getAsString(),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.win));
        ShadowDialog.getLatestDialog().dismiss();

        click(wheel, R.id.tv_draw10);
        waitFor("ten draws taken", () -> text(wheel.getWindow().getDecorView(), R.id.tv_num).equals("0"));
        Me.waitTicking("result of ten", () -> ShadowDialog.getLatestDialog() instanceof LotteryReward_10Dialog);
        // Totals are indexed by reward_type with slot 0 unused, so a logged type above 3 would
        // stop the loop with an index error.
        int[] totals = new int[4];
        for (JsonElement e : drawn(me, 10)) {
            JsonObject w = e.getAsJsonObject();
            int type = w.get("reward_type").getAsInt();
            // For example, two type 3 draws of 200 and 300 add up to totals[3] = 5, which the
            // dialog must show as "x5".
            totals[type] += w.get("reward_number").getAsInt() / (type == 3 ? 100 : 1);
        }
        View ten = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Both arrays line up with totals by reward type, 0 only filling slot 0.
        int[] ids = {0, R.id.chat_bg, R.id.card_bg, R.id.coin_bg}, counts = {0, R.id.tv_chat, R.id.tv_card, R.id.tv_coin};
        for (int type = 1; type <= 3; type++) {
            // A type with nothing won must be hidden entirely; a type with wins must be shown and
            // read x plus its total.
            assertEquals(totals[type] == 0 ? View.GONE : View.VISIBLE, ten.findViewById(ids[type]).getVisibility());
            if (totals[type] > 0) assertEquals("x" + totals[type], text(ten, counts[type]));
        }
        ShadowDialog.getLatestDialog().dismiss();

        click(wheel, R.id.tv_record);
        TurnableRecordActivity records = next(TurnableRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_record_list);
        // Eleven draws give eleven rewards: the first page holds ten and loading more brings the
        // eleventh.
        waitFor("rewards page 1", () -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoLoadMore();
        Me.waitTicking("rewards page 2", () -> list.getAdapter().getItemCount() == 11);
        // Row 10, the last, must hold the single draw's reward, which only holds if rewards are
        // listed newest first.
        assertEquals(String.valueOf(one.get("reward_name").getAsString()), text(Me.row(list, 10), R.id.title));

        click(records, R.id.tv_record);
        // The same button on the records screen switches the list to draw records, four rows here;
        // row 0 is the ten-draw, hence -10, and row 2 the grant made at the start.
        waitFor("draw records", () -> list.getAdapter().getItemCount() == 4);
        assertEquals("-10", text(Me.row(list, 0), R.id.count));
        assertEquals("granted", text(Me.row(list, 2), R.id.title));
    }

    /** remote_user_lucky_wheel_change shows ChoujiangDialog (an X in the task's title stays), whose Go opens the wheel. */
    @Test
    public void wheelChangePushShowsTheDrawsWon() {
        MainActivity main = toMain();
        runSocketService();
        server.push(Me.userId(), "remote_user_lucky_wheel_change", "{\"draw_number\":2,\"task_title\":\"Xmas call\"}");
        Me.waitTicking("draws won", () -> ShadowDialog.getLatestDialog() instanceof ChoujiangDialog);
        Dialog won = ShadowDialog.getLatestDialog();
        assertEquals("You won 2 Xmas call!", text(won.getWindow().getDecorView(), R.id.tv_reward));
        click(won.findViewById(R.id.tv_jump));
        // Checked straight after the click: Go must close the dialog at once, while the wheel's
        // start is waited for.
        assertFalse(won.isShowing());
        waitFor("wheel", () -> Me.started(TurnableActivity.class));
    }
}

