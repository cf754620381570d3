/*
 * Drives a whole WhatsApp unlock through the app's screens: a host message opens a chat, the
 * chat's avatar opens the host page, and the WhatsApp dialog there starts locked. The locked
 * button leads through a recharge list and the payment screen to a paid purchase, and the dialog
 * then shows the number. PayingStore is installed as the static billing store just before the
 * purchase, so that purchase is paid at once. The @After method puts the unpaid store back so
 * later tests start unpaid. The whatsApp helper counts dialogs before each tap, so each call finds
 * only the dialog that tap opened.
 */
package com.chat.cora.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.chat.cora.R;
import com.chat.cora.main.activity.HostDetailActivity;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.message.activity.ConversationActivity;
import com.chat.cora.message.dialog.WhatsAppDialog;
import com.chat.cora.personal.activity.PaymentActivity;
import com.chat.cora.personal.dialog.QuickRechargeDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** WhatsApp unlock: from the chat to the host's page, her locked WhatsApp, a top-up for her, the number. */
public class ChatWhatsAppTest extends MessageSteps {
    /** A store where every launched purchase is paid (the billing stand-in itself never pays). */
    static class PayingStore implements BillingClient.Store {
        /**
         * Order counter shared by every launch on this store; it is bumped before use, so the
         * first purchase is GPA.1, the second GPA.2.
         */
        int n;

        @Override
        public void launch(BillingFlowParams params, PurchasesUpdatedListener listener) {
            // Only the first product of the flow is bought; any further products in the params are
            // ignored.
            String product = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
            try {
                // The token adds the counter and System.nanoTime(), so two purchases never share a
                // token, even across store instances; the product id and the flow's account id are
                // copied into the purchase.
                Purchase purchase = new Purchase("{\"orderId\":\"GPA." + (++n) + "\",\"purchaseToken\":\"token-" + n + "-" + System.nanoTime()
                        + "\",\"productIds\":[\"" + product + "\"],\"purchaseState\":1,\"obfuscatedAccountId\":\"" + params.getObfuscatedAccountId() + "\"}", "");
                // The listener is called synchronously inside launch, so the purchase reaches the
                // app before launch returns.
                listener.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK, ""), Collections.singletonList(purchase));
            } catch (Exception e) {
                // The Purchase constructor throws a checked exception on bad JSON; wrapping it
                // lets launch keep the interface's signature.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public List<Purchase> purchases(String productType) {
            // A fresh list each time, so there are no earlier purchases for the app to pick up.
            return new ArrayList<>();
        }

        @Override
        public int consume(String purchaseToken) {
            // Every consume succeeds, whatever the token.
            return BillingClient.BillingResponseCode.OK;
        }
    }

    @After
    public void unpaid() {
        // The store is static, so without this reset a PayingStore would pay the purchases of
        // every later test.
        BillingClient.setStore(BillingClient.UNPAID);
    }

    /** Taps the host page's WhatsApp entry; returns the dialog's texts, and the dialog (left open). */
    private static WhatsAppDialog whatsApp(HostDetailActivity host) {
        // Counting dialogs first lets shown skip dialogs opened by earlier taps.
        int d = dialogs();
        click(host.findViewById(R.id.ll_whats_app));
        return shown(d, WhatsAppDialog.class);
    }

    @Test
    public void whatsAppUnlockFromTheChat() {
        MainActivity main = signedIn();
        ConversationActivity chat = openChat(main, 100001, "text me on WhatsApp");
        click(row(chat.findViewById(R.id.rv_message), "text me on WhatsApp").findViewById(R.id.anchor_head));
        HostDetailActivity host = next(HostDetailActivity.class);
        // The entry is only tapped once the host page has made it visible.
        waitFor("whatsapp entry", () -> host.findViewById(R.id.ll_whats_app).getVisibility() == View.VISIBLE);

        // locked: unlocking is a top-up for her of at least 300 coins
        WhatsAppDialog locked = whatsApp(host);
        // While locked, the dialog's texts must not hold the number.
        assertFalse(texts(locked.getWindow().getDecorView()).contains("+63 900 000 0001"));
        int d = dialogs();
        click(locked.findViewById(R.id.tv_lock));
        RecyclerView goods = shown(d, QuickRechargeDialog.class).findViewById(R.id.rv_recharge);
        // Installed only now, so that everything before the purchase ran against the unpaid store.
        BillingClient.setStore(new PayingStore());
        click(row(goods, "300"));
        PaymentActivity pay = next(PaymentActivity.class);
        // The pay button is only pressed once at least one payment channel row is laid out.
        waitFor("channels", () -> ((RecyclerView) pay.findViewById(R.id.rv_payment)).getChildCount() > 0);
        click(pay, R.id.ll_pay);

        // paid: the host page learns it (the coins changed) and shows the number, which can be copied
        waitFor("number", () -> {
            WhatsAppDialog open = whatsApp(host);
            open.dismiss();
            return texts(open.getWindow().getDecorView()).contains("+63 900 000 0001");
        });
        // On the unlocked dialog the same button copies the number to the clipboard.
        click(whatsApp(host).findViewById(R.id.tv_lock));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("+63 900 000 0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The server balance is the sum of three amounts, 35000; the app shows balance / 100, so
        // 350 coins.
        assertEquals(2000 + 30000 + 3000, server.balance(me()));
    }
}
