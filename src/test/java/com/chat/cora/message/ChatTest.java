package com.chat.cora.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.message.activity.ConversationActivity;
import com.chat.cora.message.dialog.GiftDialog;
import com.chat.cora.message.dialog.GiftSendingDialog;
import com.chat.cora.personal.activity.RechargeRecordActivity;
import com.chat.cora.personal.dialog.QuickRechargeDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Job 17: the chat screen (ConversationActivity / CoraConversationFragment). */
public class ChatTest extends MessageSteps {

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
        server.setBalance(me(), 2000);
        int before = server.messagesFrom(me()).size();
        for (int i = 1; i <= 24; i++) hostSends(100001, "RC:TxtMsg", text("m" + i));
        ConversationActivity chat = openChat(main, 100001, "m25");
        RecyclerView rows = chat.findViewById(R.id.rv_message);
        assertEquals("Mia", ((android.widget.TextView) chat.findViewById(R.id.tv_title)).getText().toString());

        // the newest page (20 by message id), then pulling down adds the page before it
        assertEquals(20, rows.getAdapter().getItemCount());
        ((SmartRefreshLayout) chat.findViewById(R.id.refreshLayout)).autoRefresh();
        runUntil("older page", () -> rows.getAdapter().getItemCount() == 25);
        rows.scrollToPosition(0);
        row(rows, "m1");

        // a text: SENDING while the server has not answered, then SENT; the server keeps it and charges the message
        rows.scrollToPosition(24);
        EditText input = chat.findViewById(R.id.edit_btn);
        input.setText("hi Mia");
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
        server.setBalance(me(), 2000);
        ConversationActivity chat = openChat(main, 100003, "hey");
        RecyclerView rows = chat.findViewById(R.id.rv_message);
        int sent = server.messagesFrom(me()).size();
        server.setBalance(me(), 100);
        ((EditText) chat.findViewById(R.id.edit_btn)).setText("are you there?");
        click(chat, R.id.input_panel_send_btn);
        waitFor("failed", () -> mark(row(rows, "are you there?")) == R.drawable.warning);
        assertEquals(sent, server.messagesFrom(me()).size());

        server.setBalance(me(), 2000);
        row(rows, "are you there?").findViewById(R.id.iv_waring).performClick();
        waitFor("sent again", () -> mark(row(rows, "are you there?")) == 0);
        assertEquals(sent + 1, server.messagesFrom(me()).size());
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void giftsAndTheCardsTheServerSends() {
        MainActivity main = signedIn();
        server.setBalance(me(), 10000);
        String icon = server.url() + "media/gift.png";
        hostSends(100002, "VC:GiftMsg", "{\"content\":\"\",\"icon\":\"" + icon + "\",\"resource_id\":1}");
        hostSends(100002, "VC:ImgMsg", "{\"imageUri\":\"" + server.url() + "media/photo.png\"}");
        hostSends(100002, "VC:ForMeRecharge", "{\"anchor_id\":100002,\"user_id\":" + me() + ",\"call_id\":0,\"content\":\"Recharge for me\"}");
        hostSends(100002, "VC:IceMsg", "{\"content\":\"\",\"icon\":\"" + icon + "\"}");
        hostSends(100002, "VC:JumpMsg", "{\"content\":\"Your recharge arrived\",\"jump_url\":\"recharge_result\"}");
        ConversationActivity chat = openChat(main, 100002, "hi there");
        RecyclerView rows = chat.findViewById(R.id.rv_message);
        hostSends(100002, "VC:ClaimGiftMsg", "{\"content\":\"\",\"icon\":\"" + icon + "\",\"id\":3}");
        row(rows, "Could you please send me a gift?");
        List<String> shown = allTexts(rows);
        assertTrue(shown.toString(), shown.containsAll(List.of("[Gift]", "You received a gift", "Your recharge arrived", "hi there")));
        assertTrue(shown.toString(), !shown.contains("Recharge for me"));
        assertEquals(7, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rowAt(rows, 1).findViewById(R.id.rc_image).getVisibility());
        assertEquals(View.GONE, rowAt(rows, 1).findViewById(R.id.lock_bg).getVisibility());

        // the claim-gift card sends the asked gift (Kiss, 5000) to the host
        row(rows, "Could you please send me a gift?").findViewById(R.id.tv_send).performClick();
        waitFor("gift played", () -> ShadowDialog.getLatestDialog() instanceof GiftDialog);
        assertEquals(5000, server.balance(me()));

        // the gift button: the sheet lists the server's gifts, the first is chosen, the server charges it
        click(chat, R.id.iv_gift);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof GiftSendingDialog);
        RecyclerView gifts = sheet.findViewById(R.id.rv_gift);
        waitFor("gifts", () -> gifts.getChildCount() == 6);
        sheet.findViewById(R.id.tv_send).performClick();
        waitFor("gift played", () -> ShadowDialog.getLatestDialog() instanceof GiftDialog);
        assertEquals(4000, server.balance(me()));
        assertTrue(server.lastBody("api/v1/user/gift/send"), server.lastBody("api/v1/user/gift/send").contains("\"anchor_id\":100002"));

        // not enough coins (1008): quick recharge opens instead
        server.setBalance(me(), 500);
        row(rows, "You received a gift").findViewById(R.id.tv_send).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again instanceof GiftSendingDialog);
        waitFor("gifts", () -> ((RecyclerView) again.findViewById(R.id.rv_gift)).getChildCount() == 6);
        again.findViewById(R.id.tv_send).performClick();
        waitFor("quick recharge", () -> ShadowDialog.getLatestDialog() instanceof QuickRechargeDialog);
        assertEquals(500, server.balance(me()));

        // the jump card opens the recharge records
        card(row(rows, "Your recharge arrived")).performClick();
        next(RechargeRecordActivity.class);
    }
}
