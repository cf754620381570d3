/*
 * Covers the app's websocket from both ends: the heartbeats the app sends and what each server
 * push changes on screen. The first test reads the first heartbeat's owner, token and nested
 * extend state. It then sends one push per command type and waits for the balance, a counter, a
 * user reload or a dialog. The other tests check that a call shows in heartbeats until the host
 * refuses it, that repeated seq values are dropped, that the link comes back after a drop, and
 * that a command sent as an IM message acts like a push.
 */
package com.chat.cora.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.dialog.RatingAppDialog;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.personal.dialog.GetCoinDialog;
import com.chat.cora.personal.dialog.TaskAccomplishedDialog;
import com.chat.cora.turnable.dialog.ChoujiangDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** The app websocket (GlobalWebSocketService / WebSocketManager) and what the server's pushes do. */
public class SocketTest extends BackgroundRun {

    @Test
    public void signedInAppHeartbeatsAndEveryPushReachesTheScreen() {
        MainActivity main = toMain();
        runSocket();
        int uid = userId();
        // A heartbeat is JSON whose extend field is itself a JSON string, hence the second parse;
        // callID 0 and MainActivity as page_name describe a user idle on the home screen.
        JsonObject beat = JsonParser.parseString(heartbeats().get(0)).getAsJsonObject();
        assertEquals(uid, beat.get("owner").getAsInt());
        assertEquals(AdminUser.getInstance().getAccessToken(), beat.get("token").getAsString());
        JsonObject state = JsonParser.parseString(beat.get("extend").getAsString()).getAsJsonObject();
        assertEquals(0, state.get("callID").getAsInt());
        assertEquals(MainActivity.class.getName(), state.get("page_name").getAsString());
        assertTrue(state.get("in_app").getAsBoolean());
        assertTrue(state.get("avail_popup").getAsBoolean());

        // The screen shows the balance divided by 100, so 123400 is expected as "1234".
        server.setBalance(uid, 123400);
        TextView coin = main.findViewById(R.id.tv_coin);
        waitFor("balance on the home screen", () -> "1234".equals(coin.getText().toString()));

        server.push(uid, "remote_match_anchor_change", "{\"anchor_count\":\"7\"}");
        waitFor("hosts online", () -> "7".equals(AdminUser.getInstance().getMatchPeopleLiveData().getValue()));
        server.push(uid, "remote_user_clean_match", "{\"times\":2,\"match_recover_duration\":60}");
        waitFor("match times", () -> AdminUser.getInstance().getTimes() == 2);

        // The count of user/info requests is taken before the recharge push, so only a reload
        // after that push can pass the wait.
        int infos = server.hits("api/v1/user/info");
        server.push(uid, "remote_user_recharge_success", "{\"title\":\"100 coins\"}");
        waitFor("user reloaded after the recharge", () -> server.hits("api/v1/user/info") > infos);

        // Each dialog is awaited by its class and expected text, then dismissed, so the next
        // push's dialog is found on its own.
        server.push(uid, "remote_user_task_finish", "{\"task_id\":1,\"title\":\"Say hello\",\"reward\":\"{\\\"coin\\\":500}\"}");
        dialog(TaskAccomplishedDialog.class, "Say hello").dismiss();
        server.push(uid, "remote_call_wait_reward", "{}");
        dialog(GetCoinDialog.class, "+5").dismiss();
        server.push(uid, "remote_user_guide_evaluate", "{\"appstore_url\":\"market://details?id=com.chat.cora\"}");
        dialog(RatingAppDialog.class, "Rate the App").dismiss();
        server.push(uid, "remote_user_lucky_wheel_change", "{\"draw_number\":3,\"task_title\":\"Recharge\"}");
        dialog(ChoujiangDialog.class, "You won 3 Recharge!").dismiss();

        server.grantVip(uid, 7);
        waitFor("VIP", () -> AdminUser.getInstance().getIsVip());
    }

    /** A call from the home list: heartbeats carry the call; the host refuses (remote_call_refuse), the screen closes. */
    @Test
    public void hostRefusalClosesTheCallScreen() {
        MainActivity main = toMain();
        runSocket();
        server.setBalance(userId(), 100000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RecyclerView hosts = main.findViewById(R.id.rv_main_list);
        waitFor("hosts", () -> hosts.getChildCount() > 0);
        click(hosts.getChildAt(0).findViewById(R.id.iv_contact));
        LiveActivity live = next(LiveActivity.class);
        waitFor("the call on the server", () -> server.lastCallId() > 0 && server.callState(server.lastCallId()).equals("calling"));
        // beats is the index the next heartbeat will have, so get(beats) below reads the first
        // heartbeat sent after the call screen opened; the 15000 ms idle moves the clock on for
        // it.
        int beats = heartbeats().size();
        idleFor(15000);
        waitFor("a heartbeat from the call screen", () -> heartbeats().size() > beats);
        JsonObject inCall = JsonParser.parseString(JsonParser.parseString(heartbeats().get(beats)).getAsJsonObject()
                .get("extend").getAsString()).getAsJsonObject();
        assertEquals(server.lastCallId(), inCall.get("callID").getAsInt());
        assertEquals(LiveActivity.class.getName(), inCall.get("page_name").getAsString());
        // During the call the heartbeat carries the server's call id, LiveActivity as page_name
        // and avail_popup false.
        assertEquals(false, inCall.get("avail_popup").getAsBoolean());
        server.hostRefuseCall(server.lastCallId());
        waitFor("the call screen closing", live::isFinishing);
        assertEquals("The host declined the call", ShadowToast.getTextOfLatestToast());
    }

    /** The de-duplicated commands carry a seq: one not newer than the newest handled is dropped. */
    @Test
    public void repeatedSeqIsDropped() {
        toMain();
        runSocket();
        int uid = userId();
        // Of the five pushes with seq, seq, seq+1000, seq and seq+1000, only the first and the
        // third are newer than the newest seq already handled, so exactly two GetCoinDialogs are
        // expected.
        long seq = System.currentTimeMillis() + 600_000;
        server.push(uid, "remote_call_wait_reward", "{}", seq);
        server.push(uid, "remote_call_wait_reward", "{}", seq);
        server.push(uid, "remote_call_wait_reward", "{}", seq + 1000);
        server.push(uid, "remote_call_wait_reward", "{}", seq);
        server.push(uid, "remote_call_wait_reward", "{}", seq + 1000);
        // This push carries no seq; once its count of 42 appears, the five pushes before it are
        // taken as handled.
        server.push(uid, "remote_match_anchor_change", "{\"anchor_count\":\"42\"}");
        waitFor("the push after them", () -> "42".equals(AdminUser.getInstance().getMatchPeopleLiveData().getValue()));
        assertEquals(2, shown(GetCoinDialog.class));
    }

    /** The link drops: the app connects again 5 s later, and pushes reach it again. */
    @Test
    public void reconnectsAfterTheServerDropsTheLink() throws Exception {
        MainActivity main = toMain();
        runSocket();
        int uid = userId();
        int beats = heartbeats().size();
        server.dropSocket(uid);
        waitFor("a new connection", () -> {
            // Each poll moves the clock on by 1000 ms, so the 5 s reconnect delay can pass while
            // the test waits.
            idleFor(1000);
            return heartbeats().size() > beats;
        });
        // The balance is set only after a new heartbeat arrived, so it exercises the new link;
        // 4200 shows as "42".
        server.setBalance(uid, 4200);
        TextView coin = main.findViewById(R.id.tv_coin);
        waitFor("balance after reconnecting", () -> "42".equals(coin.getText().toString()));
    }

    /** The same commands can come as IM command messages (RC:CmdMsg) from the system account. */
    @Test
    public void commandOverImIsHandledLikeAPush() {
        MainActivity main = toMain();
        JsonObject content = new JsonObject();
        content.addProperty("name", "remote");
        // data is a JSON string that holds cmd, seq and an extend, and the extend is a JSON string
        // again, hence the double escaping; behindGold 77700 shows as "777".
        content.addProperty("data", "{\"cmd\":\"remote_user_gold_change\",\"seq\":\"1\",\"extend\":\"{\\\"behindGold\\\":77700}\"}");
        server.hostSendIm(10000, userId(), "RC:CmdMsg", content.toString().getBytes(StandardCharsets.UTF_8));
        TextView coin = main.findViewById(R.id.tv_coin);
        waitFor("balance from the IM command", () -> "777".equals(coin.getText().toString()));
    }
}
