/*
 * Tests the message tab's conversation list against IM messages sent by hosts through the test
 * server. One test reads titles, unread counts and dates, then pins, deletes and opens rows and
 * checks the IM's own records. A second test checks the preview text for each message type and the
 * 99+ cap. A third holds the server's replies so that a host becomes known only after two of her
 * messages. Checks run through polling helpers, because IM delivery and the list's refresh are
 * asynchronous.
 */
package com.chat.cora.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.RongCloudUtils;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.message.activity.ConversationActivity;
import com.chat.cora.message.dialog.ConversationLongClickDialog;
import com.chat.cora.personal.activity.CustomerServiceActivity;
import com.chat.cora.personal.activity.WhoLikesMeActivity;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;

import org.junit.Test;

/** The conversation list (MessageListFragment) on the message tab. */
public class ConversationListTest extends MessageSteps {

    /** The IM's own record of a conversation with a target, or null. */
    private static Conversation imConversation(String targetId) {
        // Slot 0 holds the answer and slot 1 records that one came, so an answer of null is not
        // mistaken for no answer yet.
        Object[] result = {null, false};
        RongCoreClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new IRongCoreCallback.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                result[0] = conversation;
                result[1] = true;
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                // An error counts as answered with null.
                result[1] = true;
            }
        });
        // Blocks until the asynchronous callback has run.
        waitFor("IM answer", () -> (Boolean) result[1]);
        return (Conversation) result[0];
    }

    /**
     * Gives the text of a row's field, or "" when the field or its direct parent is hidden, so an
     * unread badge that is not shown reads as empty.
     */
    private static String field(View row, int id) {
        View view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE && ((View) view.getParent()).getVisibility() == View.VISIBLE
                ? ((TextView) view).getText().toString() : "";
    }

    @Test
    public void conversationsPinDeleteAndEntries() {
        MainActivity main = signedIn();
        // Messages from 10000 and 8888 also go through the IM; the checks below show the first as
        // the system row and leave the second out of the list.
        hostSends(100001, "RC:TxtMsg", text("hello from Mia"));
        hostSends(100002, "RC:TxtMsg", text("hi"));
        hostSends(100002, "RC:TxtMsg", text("it's Sofia"));
        hostSends(10000, "VC:JumpMsg", "{\"content\":\"Welcome to Cora\",\"jump_url\":\"\"}");
        hostSends(8888, "RC:TxtMsg", text("How can we help?"));
        View page = messagePage(main, 0);
        RecyclerView list = page.findViewById(R.id.rc_conversation_list);

        View mia = row(list, "hello from Mia");
        assertEquals("Mia", field(mia, R.id.rc_conversation_title));
        // One message gives an unread count of 1; Sofia's two give 2.
        assertEquals("1", field(mia, R.id.rc_conversation_unread_count));
        // The date reads as two digits, slash, two digits, then hours and minutes, such as 03/14
        // 09:05.
        assertTrue(field(mia, R.id.rc_conversation_date).matches("\\d\\d/\\d\\d \\d\\d:\\d\\d"));
        View sofia = row(list, "it's Sofia");
        assertEquals("2", field(sofia, R.id.rc_conversation_unread_count));
        assertEquals("System Message", field(row(list, "Welcome to Cora"), R.id.rc_conversation_title));
        // The customer service messages get no row of their own.
        assertNull(findRow(list, "How can we help?"));
        // customer service has its own entry, with the time of its last message
        assertTrue(((TextView) page.findViewById(R.id.include_customer_service).findViewById(R.id.tv_date)).getText().toString()
                .matches("\\d\\d/\\d\\d \\d\\d:\\d\\d"));
        // who saw me: the hosts who wrote
        assertEquals(View.VISIBLE, page.findViewById(R.id.ly_who_see_me).getVisibility());

        // pin Mia: first row with the pin mark, kept by the IM; the long press is taken by the dialog alone (on a
        // device an unconsumed long press goes on to the row's click and opens the chat)
        int d = dialogs();
        // The long press must report itself handled.
        assertTrue(row(list, "hello from Mia").performLongClick());
        click(shown(d, ConversationLongClickDialog.class).findViewById(R.id.ll_to_top));
        // Both the title and the pin mark of row 0 are checked, since row 0 may still be an
        // unpinned Mia before the refresh.
        waitFor("pinned", () -> field(rowAt(list, 0), R.id.rc_conversation_title).equals("Mia")
                && rowAt(list, 0).findViewById(R.id.iv_pin).getVisibility() == View.VISIBLE);
        // The pin must also be stored in the IM, not only shown.
        assertTrue(imConversation("100001").isTop());

        // delete Sofia: the row goes, and so does the IM's conversation
        d = dialogs();
        row(list, "it's Sofia").performLongClick();
        click(shown(d, ConversationLongClickDialog.class).findViewById(R.id.ll_delete));
        waitFor("deleted", () -> findRow(list, "it's Sofia") == null);
        // A deleted conversation comes back null from the IM.
        assertNull(imConversation("100002"));

        // opening Mia's chat reads it: the unread mark goes
        click(row(list, "hello from Mia"));
        ConversationActivity chat = next(ConversationActivity.class);
        assertEquals("Mia", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // The list is polled because it refreshes after the chat marks the messages read.
        waitFor("read", () -> field(row(list, "hello from Mia"), R.id.rc_conversation_unread_count).isEmpty());
        // The IM's own unread count must also drop to 0.
        assertEquals(0, imConversation("100001").getUnreadMessageCount());
        chat.finish();

        // the system row opens the system chat; the entries open customer service and who saw me
        click(row(list, "Welcome to Cora"));
        assertEquals("System Message", ((TextView) next(ConversationActivity.class).findViewById(R.id.tv_title)).getText().toString());
        click(page.findViewById(R.id.include_customer_service));
        next(CustomerServiceActivity.class);
        click(page.findViewById(R.id.ly_who_see_me));
        next(WhoLikesMeActivity.class);
    }

    /** The row whose title is the host's name. */
    private static View rowOf(RecyclerView list, String name) {
        // row matches any text in a row, so a host's name finds her row through its title.
        return row(list, name);
    }

    @Test
    public void rowsShowTheLatestMessageOfEachKind() {
        MainActivity main = signedIn();
        RecyclerView list = messagePage(main, 0).findViewById(R.id.rc_conversation_list);
        String icon = server.url() + "media/gift.png";
        // Each entry is a message type, its JSON content and the preview expected in the row.
        String[][] kinds = {
                {"VC:AlbumMsg", "{\"resource_type\":1,\"free\":false,\"coin\":500,\"url\":\"" + icon + "\"}", "[Image]"},
                {"VC:ImgMsg", "{\"imageUri\":\"" + icon + "\"}", "[Image]"},
                {"RC:HQVCMsg", "{\"remoteUrl\":\"" + icon + "\",\"duration\":3}", "[Voice]"},
                {"VC:GiftMsg", "{\"content\":\"\",\"icon\":\"" + icon + "\",\"resource_id\":1}", "[Gift]"},
                {"VC:IceMsg", "{\"content\":\"\",\"icon\":\"" + icon + "\"}", "You received a gift"},
                {"VC:ClaimGiftMsg", "{\"content\":\"\",\"icon\":\"" + icon + "\",\"id\":3}", "Could you please send me a gift?"},
                {"VC:ForMeRecharge", "{\"anchor_id\":100006,\"user_id\":1,\"call_id\":0,\"content\":\"Recharge for me\"}", "Recharge for me"},
                {"VC:JumpMsg", "{\"content\":\"Your VIP ends soon\",\"jump_url\":\"expiration_vip\"}", "Your VIP ends soon"},
        };
        // Every message goes to the same host, Grace, so each one becomes her latest and replaces
        // the preview before it.
        for (String[] kind : kinds) {
            hostSends(100006, kind[0], kind[1]);
            waitFor(kind[0], () -> field(rowOf(list, "Grace"), R.id.rc_conversation_content).equals(kind[2]));
        }

        // over 99 unread
        for (int i = 0; i < 100; i++) hostSends(100004, "RC:TxtMsg", text("ping " + i));
        waitFor("99+", () -> field(rowOf(list, "Priya"), R.id.rc_conversation_content).equals("ping 99"));
        // A count over 99 is capped as 99+.
        assertEquals("99+", field(rowOf(list, "Priya"), R.id.rc_conversation_unread_count));

        // a latest message with no preview (an album unlock) shows none, not another row's
        hostSends(100006, "VC:UnLockAlbumMsg", "{\"msg_id\":\"x\"}");
        hostSends(100004, "RC:TxtMsg", text("newest"));
        waitFor("newest", () -> field(rowOf(list, "Priya"), R.id.rc_conversation_content).equals("newest"));
        // Grace's row must show an empty preview.
        assertEquals("", field(rowOf(list, "Grace"), R.id.rc_conversation_content));
    }

    @Test
    public void aHostsFirstMessagesShowOnceTheHostIsKnown() {
        MainActivity main = signedIn();
        RecyclerView list = messagePage(main, 0).findViewById(R.id.rc_conversation_list);
        // the host lookup for Lina's first message is answered after her second message came
        server.holdReplies(() -> {
            hostSends(100005, "RC:TxtMsg", text("first"));
            // Waits until the app has taken in the first message, so the second arrives strictly
            // after it.
            waitFor("first message taken in", () -> RongCloudUtils.normalConversation.getValue().stream()
                    .anyMatch(c -> c.getTargetId().equals("100005")));
            hostSends(100005, "RC:TxtMsg", text("second"));
            // The row for the second message appears before Lina's details do.
            row(list, "second");
        });
        // After the held replies go out, the row gets Lina's name as its title.
        waitFor("host known", () -> findRow(list, "Lina") != null);
        View lina = row(list, "Lina");
        assertEquals("second", field(lina, R.id.rc_conversation_content));
        // The unread count covers both messages, including the one that came before she was known.
        assertEquals("2", field(lina, R.id.rc_conversation_unread_count));
        // The first message appears nowhere in the list, because the second replaced it as the
        // latest.
        assertFalse(texts(list).contains("first"));
    }
}
