/*
 * Exercises the chat's payment gates against the test server. A text with too little balance is
 * refused, and the image and voice buttons lead to the VIP page while the user is not VIP. After
 * the server grants VIP, an image and a voice message are sent with no charge. All steps sit in
 * one method because the class's user keeps its state, so their order matters. The balance is
 * raised again before the VIP part, the started-activity queue is cleared before the VIP taps, and
 * microphone permission is granted before recording.
 */
package com.chat.cora.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.match.dialog.CoinLackDialog;
import com.chat.cora.message.activity.ConversationActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.dialog.QuickRechargeDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** The paid side of the chat: coins for a text, VIP for images and voice (the app learns both over its websocket). */
public class ChatCoinsAndVipTest extends MessageSteps {

    /**
     * Drains started activity intents, skipping any that do not target VipActivity, and returns
     * the "path" extra of the first VIP one. It returns null when the queue runs out, and because
     * it consumes intents, each call sees only what was started after the previous one.
     */
    private static String startedVipFor() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !intent.getComponent().getClassName().equals(VipActivity.class.getName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent == null ? null : intent.getStringExtra("path");
    }

    /** One method: the user is not VIP until its second half (a class's user stays the same between its tests). */
    @Test
    public void textsNeedCoinsAndImagesAndVoiceNeedVip() {
        MainActivity main = signedIn();
        ConversationActivity chat = openChat(main, 100003, "show me");
        RecyclerView rows = chat.findViewById(R.id.rv_message);
        // The count of the user's messages the server already holds; later checks compare against
        // this baseline.
        int sent = server.messagesFrom(me()).size();

        // a text with 1 coin (a message costs 3): the coin dialog, then quick recharge; nothing is sent
        coins(100);
        EditText input = chat.findViewById(R.id.edit_btn);
        input.setText("anyone?");
        int d = dialogs();
        click(chat, R.id.input_panel_send_btn);
        CoinLackDialog lack = shown(d, CoinLackDialog.class);
        // The refused text stays in the input box, so nothing was taken from it.
        assertEquals("anyone?", input.getText().toString());
        click(lack.findViewById(R.id.ll_recharge));
        shown(d, QuickRechargeDialog.class).dismiss();
        lack.dismiss();
        // The server's message count is unchanged, so the refused text never reached it.
        assertEquals(sent, server.messagesFrom(me()).size());
        // Raises the balance so the later steps are not stopped by coins.
        coins(2000);

        // not VIP: both open the VIP page, nothing is sent
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(chat, R.id.iv_album);
        assertEquals("im_send_image", startedVipFor());
        click(chat, R.id.input_panel_voice_toggle);
        assertEquals("im_send_voice", startedVipFor());
        // The voice toggle leaves the press-to-talk button hidden while the user is not VIP.
        assertEquals(View.GONE, chat.findViewById(R.id.press_to_speech_btn).getVisibility());

        // VIP: a picked image and a recorded voice go to the host, free of charge
        long paidTexts = server.log().stream().filter(l -> l.contains("(message to 100003)")).count();
        server.grantVip(me(), 11, 7);
        // The server grants VIP, and the wait polls until the app's user flag reflects it.
        waitFor("vip pushed", () -> AdminUser.getInstance().getIsVip());
        click(chat, R.id.iv_album);
        // The album tap starts a picker for a result; the test answers it as if a media image had
        // been chosen.
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        waitFor("image sent", () -> server.messagesFrom(me()).size() == sent + 1);
        assertEquals(2, rows.getAdapter().getItemCount());

        // The recording permission is granted before the voice toggle, so the press-to-talk button
        // can appear and record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        click(chat, R.id.input_panel_voice_toggle);
        View talk = chat.findViewById(R.id.press_to_speech_btn);
        assertEquals(View.VISIBLE, talk.getVisibility());
        // The down and up events are 3000 ms apart, matching the 3-second sleep, and the row
        // labelled "3s" is then awaited as the recorded message.
        long down = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        SystemClock.sleep(3000);
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down + 3000, MotionEvent.ACTION_UP, 10, 10, 0));
        row(rows, "3s");
        List<Map<String, Object>> mine = server.messagesFrom(me());
        assertEquals(sent + 2, mine.size());
        // The image comes first and the voice second, in the order they were sent, right after the
        // baseline index.
        assertEquals("RC:ImgMsg", mine.get(sent).get("type"));
        assertEquals("RC:HQVCMsg", mine.get(sent + 1).get("type"));
        assertEquals(paidTexts, server.log().stream().filter(l -> l.contains("(message to 100003)")).count());
    }
}
