/*
 * Drives the customer-service screen reached from the Me tab. It checks the FAQ list's expand and
 * collapse behaviour through row titles, then opens the chat, sends a message and waits for the
 * fake server to record it. Finally it pushes a reply from the server side and waits for it to
 * show. Me.freshProcess runs before the test so no state from an earlier test carries over.
 */
package com.chat.cora.service;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.personal.activity.CustomerChatActivity;
import com.chat.cora.personal.activity.CustomerServiceActivity;
import com.chat.cora.settings.Me;

import org.junit.Before;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerServiceTest extends AppRun {
    @Before
    public void fresh() throws Exception {
        Me.freshProcess();
    }

    private static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Each row is fetched through Me.row, which scrolls it into view first, so titles of rows
        // off screen are read too; the first text under tv_title is taken as the row's title.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) out.add(texts(Me.row(list, i).findViewById(R.id.tv_title)).get(0));
        return out;
    }

    /** The FAQ sections open and close in order; the chat button talks to the service account (8888) over IM. */
    @Test
    public void faqOpensInOrderAndTheChatReachesTheServiceAccount() {
        CustomerServiceActivity service = Me.row(Me.tab(), R.id.tv_customer_service, CustomerServiceActivity.class);
        int me = Me.userId();
        RecyclerView faq = service.findViewById(R.id.rv);
        waitFor("faq", () -> faq.getAdapter() != null);
        assertEquals(List.of("Coins and payment", "Calls", "Account"), rows(faq));

        click(Me.row(faq, 0));
        // Expanding section 0 inserts its two questions directly after it, so the list grows from
        // three to five rows and the other sections shift down.
        assertEquals(List.of("Coins and payment", "How do I buy coins?", "My payment went through but no coins arrived", "Calls", "Account"), rows(faq));
        View question = Me.row(faq, 1);
        assertEquals(View.GONE, question.findViewById(R.id.ll_answer).getVisibility());
        click(question);
        assertEquals(View.VISIBLE, question.findViewById(R.id.ll_answer).getVisibility());
        assertTrue(texts(question).contains("Open Me > Recharge and pick a coin pack.\nCoins arrive as soon as the payment is confirmed."));
        click(Me.row(faq, 0));
        assertEquals(List.of("Coins and payment", "Calls", "Account"), rows(faq));

        click(service.findViewById(R.id.iv_customer_service));
        CustomerChatActivity chat = next(CustomerChatActivity.class);
        EditText input = chat.findViewById(R.id.edit_btn);
        input.setText("my coins did not arrive");
        click(chat, R.id.input_panel_send_btn);
        // Waits until at least one message from this user targets the service account; the last
        // entry of that list is then taken as the one just sent.
        waitFor("sent to the service account", () -> server.messagesFrom(me).stream().anyMatch(m -> "8888".equals(m.get("target"))));
        Map<String, Object> sent = server.messagesFrom(me).get(server.messagesFrom(me).size() - 1);
        assertTrue(String.valueOf(sent.get("content")).contains("my coins did not arrive"));

        server.hostSendIm(8888, me, "RC:TxtMsg", "{\"content\":\"We are looking into it\"}".getBytes(StandardCharsets.UTF_8));
        RecyclerView messages = chat.findViewById(R.id.rv_message);
        // The reply is searched for in every child currently laid out in the message list, not at
        // a fixed position.
        waitFor("reply", () -> {
            for (int i = 0; i < messages.getChildCount(); i++) if (texts(messages.getChildAt(i)).contains("We are looking into it")) return true;
            return false;
        });
    }
}
