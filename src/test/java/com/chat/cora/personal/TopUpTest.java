/*
 * Exercises buying coins: the direct Google Pay route, the payment page with its channel and
 * country, the limited-offer dialogs, and the recovery of purchases Play still reports as owned. A
 * fake server holds balances, orders and a request log. A PlayStore set through
 * BillingClient.setStore decides whether each launch is paid. Tests act only through taps, then
 * wait on the server's balance, its log lines and last request bodies, or on the app's toasts and
 * views. Balances are in hundredths of a shown coin, so the 60-coin pack credits 6000.
 */
package com.chat.cora.personal;

import static com.chat.cora.personal.Steps.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.dialog.FirstRechargeDialog;
import com.chat.cora.main.fragment.main.MainFragment;
import com.chat.cora.personal.activity.PaymentActivity;
import com.chat.cora.personal.activity.RechargeCoinActivity;
import com.chat.cora.personal.dialog.QuickRechargeDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopUpTest extends AppRun {
    /**
     * Resets the process-wide store and the isCheck config after each test, so a paying store or
     * the direct route never carries into the next test.
     */
    @After
    public void unpaid() {
        BillingClient.setStore(BillingClient.UNPAID);
        server.setConfig("isCheck", false);
    }

    /**
     * Opens the coin-pack screen from the Me tab. It returns only once all 5 packs are in the
     * adapter and at least one is drawn; the tests index packs 0 to 2 from here.
     */
    private static RechargeCoinActivity coins(MainActivity main) {
        click(me(main).findViewById(R.id.ll_coin));
        RechargeCoinActivity coins = next(RechargeCoinActivity.class);
        RecyclerView packs = coins.findViewById(R.id.rv_recharge);
        waitFor("coin packs", () -> packs.getAdapter() != null && packs.getAdapter().getItemCount() == 5 && packs.getChildCount() > 0);
        return coins;
    }

    /**
     * Scans the whole server log on each call, so a line matches whether an earlier step or the
     * current one wrote it.
     */
    private static boolean logged(String text) {
        for (String line : server.log()) if (line.contains(text)) return true;
        return false;
    }

    /** Google Pay route (config.isCheck): unpaid leaves the order open; paid is consumed, checked and credited. */
    @Test
    public void googlePayRouteCreditsCoinsWhenPaid() {
        server.setConfig("isCheck", true);
        MainActivity main = main(server);
        int id = userId(server);
        RechargeCoinActivity coins = coins(main);
        RecyclerView packs = coins.findViewById(R.id.rv_recharge);
        long before = server.balance(id);
        // Pack 0 must show no discount badge, while pack 2 shows one with its original price.
        assertEquals(View.GONE, row(packs, 0).findViewById(R.id.tv_discount).getVisibility());
        // $9.99 instead of $11.99 (discount 0.85, the fraction paid) is 15% off
        assertEquals("15%off", text(row(packs, 2), R.id.tv_discount));
        assertEquals("$11.99", text(row(packs, 2), R.id.tv_original_price));

        // With the default UNPAID store the purchase ends with the USER_CANCELED toast. The order
        // for product 101 is still created but never paid, and the balance stays at its start.
        click(row(packs, 0).findViewById(R.id.cl_recharge_item));
        waitFor("purchase ended unpaid", () -> "no payment hereUSER_CANCELED".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logged("created for user " + id + " product 101"));
        assertFalse(logged("paid by user " + id));
        assertEquals(before, server.balance(id));

        // A fresh PlayStore pays the launch. The app must check the purchase with the server,
        // credit 6000 units and consume it, leaving PlayStore's owned list empty and one token in
        // consumed.
        PlayStore play = new PlayStore();
        BillingClient.setStore(play);
        click(packs.getChildAt(0).findViewById(R.id.cl_recharge_item));
        waitFor("coins credited", () -> server.balance(id) == before + 6000);
        // The shown balance is whole coins: a start of 0 must display 60 after the 6000-unit
        // credit.
        waitFor("balance pushed", () -> String.valueOf((before + 6000) / 100).equals(text(coins.getWindow().getDecorView(), R.id.tv_coins)));
        waitFor("purchase consumed", () -> play.consumed.size() == 1);
        assertTrue(play.owned.isEmpty());
        assertEquals("buy success", ShadowToast.getTextOfLatestToast());
        // The check request must name the server's order id, which begins with P like the order
        // ids in the log.
        assertTrue(server.lastBody("api/v1/pay/order/top_up/check_v2").contains("\"payOrderId\":\"P"));
    }

    /** Payment page (no isCheck): channels, country, order, upload-pay-info, Google channel paid and checked. */
    @Test
    public void paymentPageOrdersInTheChosenCountryAndChecksThePurchase() {
        // With isCheck off, a pack tap opens PaymentActivity instead of buying at once.
        MainActivity main = main(server);
        int id = userId(server);
        RechargeCoinActivity coins = coins(main);
        long before = server.balance(id);
        RecyclerView packs = coins.findViewById(R.id.rv_recharge);
        // Pack 1 shows 300 coins on the payment page. Its paid order is expected to credit 33000
        // units, which displays as 330 coins.
        click(packs.getChildAt(1).findViewById(R.id.cl_recharge_item));
        PaymentActivity pay = next(PaymentActivity.class);
        View root = pay.getWindow().getDecorView();
        RecyclerView channels = root.findViewById(R.id.rv_payment);
        waitFor("channels", () -> channels.getChildCount() == 1);
        assertEquals("Google Pay", text(channels.getChildAt(0), R.id.tv_channel));
        assertTrue(((CheckBox) channels.getChildAt(0).findViewById(R.id.cb_choose)).isChecked());
        assertEquals("300", text(root, R.id.tv_goods));
        // Opening the page must send a user_paying command to the user and upload pay info naming
        // product 102 before any channel is tapped.
        waitFor("paying told", () -> server.commands(id).stream().anyMatch(c -> c.contains("user_paying")));
        waitFor("pay info", () -> logged("user " + id + " pay info"));
        assertTrue(server.lastBody("api/v1/p/user/upload-pay-info").contains("\"product_id\":102"));

        // another country: the goods are fetched again for it and the order carries it
        waitFor("countries", () -> root.findViewById(R.id.ly_country).isClickable());
        click(root.findViewById(R.id.ly_country));
        Dialog countries = ShadowDialog.getLatestDialog();
        RecyclerView list = countries.findViewById(R.id.rv_country);
        waitFor("country rows", () -> list.getChildCount() > 2);
        // Picking row 1 shows Philippines and stores country id 2 on the signed-in user. The
        // create request below must carry that id.
        click(list.getChildAt(1));
        assertEquals("Philippines", text(root, R.id.tv_country));
        assertEquals("2", AdminUser.getInstance().getCountry().id);

        PlayStore play = new PlayStore();
        BillingClient.setStore(play);
        // The pay button is a sibling of the channel list in a flat layout, so it is looked up
        // through the Steps helper.
        click(sibling(root.findViewById(R.id.rv_payment), R.id.ll_pay));
        waitFor("coins credited", () -> server.balance(id) == before + 33000);
        // The create body must carry the picked country and the user_center path of an order
        // started from the coin screen.
        assertTrue(server.lastBody("api/v1/pay/order/top_up/create").contains("\"country_id\":2"));
        assertTrue(server.lastBody("api/v1/pay/order/top_up/create").contains("\"path\":\"user_center\""));
        assertTrue(server.lastBody("api/v1/pay/order/top_up/check_v2").contains("\"payOrderId\":\"P"));
        waitFor("balance pushed", () -> String.valueOf((before + 33000) / 100).equals(text(coins.getWindow().getDecorView(), R.id.tv_coins)));
    }

    /** The limited offer in the quick-recharge sheet and the first-recharge dialog counts down and buys through the payment page. */
    @Test
    public void quickAndFirstRechargeDialogsCountDown() {
        MainActivity main = main(server);
        View home = null;
        // Takes the view of the MainFragment among the activity's fragments; its coin button and
        // first-recharge banner are tapped below.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MainFragment) home = f.getView();
        View homeView = home;

        click(homeView.findViewById(R.id.ll_coin));
        Dialog quick = ShadowDialog.getLatestDialog();
        assertTrue(quick instanceof QuickRechargeDialog);
        View offer = quick.findViewById(R.id.ll_first_charge);
        // the offer's texts and countdown sit in the offer card
        View clock = offer.findViewById(R.id.tv_hour);
        // The offer is filled in after the dialog shows, so prices are read only once the card is
        // visible with a non-empty hour field.
        waitFor("limited offer", () -> offer.getVisibility() == View.VISIBLE && text(offer, R.id.tv_hour).length() > 0);
        assertEquals("$0.99", text(offer, R.id.tv_price));
        assertEquals("120", text(offer, R.id.tv_coin));
        assertEquals("50%Off", text(offer, R.id.tv_discount));
        // The remaining time must lie above 169200 and at most 172800 seconds (47 to 48 hours).
        // Idling the looper 3 seconds must cut it by exactly 3.
        long left = countdown(clock);
        assertTrue(left > 47 * 3600 && left <= 48 * 3600);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(left - 3, countdown(clock));
        assertEquals(View.VISIBLE, quick.findViewById(R.id.ll_vip_charge).getVisibility());
        // The offer tap starts PaymentActivity but leaves the dialog open, so the dialog is then
        // closed with its own button.
        assertStarts(PaymentActivity.class, offer);
        click(quick.findViewById(R.id.iv_close));
        assertFalse(quick.isShowing());
        // closed, the offer's countdown stops
        long closed = countdown(clock);
        // After closing, 2 idle seconds must leave the countdown unchanged, so its timer has
        // stopped rather than being merely hidden.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(closed, countdown(clock));

        View banner = homeView.findViewById(R.id.fl_first_recharge);
        waitFor("first-recharge banner", () -> banner.getVisibility() == View.VISIBLE);
        click(banner);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof FirstRechargeDialog);
        // the price sits on the buy button, the countdown in its own row
        View buy = first.findViewById(R.id.ll_recharge);
        View firstClock = first.findViewById(R.id.tv_hour);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The first-recharge dialog gets the same checks: within 48 hours, and down by exactly 2
        // after 2 idle seconds.
        long firstLeft = countdown(firstClock);
        assertTrue(firstLeft > 47 * 3600 && firstLeft <= 48 * 3600);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(firstLeft - 2, countdown(firstClock));
        assertEquals("$0.99", text(buy, R.id.tv_price));
        // Clearing the offer's earlier start makes the next started intent the buy button's. Its
        // PATH extra must be floating.
        clearStarted();
        click(buy);
        Intent payment = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("floating", payment.getStringExtra("PATH"));
    }

    /** Restore: a purchase Play completed after the app gave up is checked, consumed and credited when the main screen resumes. */
    @Test
    public void ownedPurchaseIsRestoredOnResume() {
        MainActivity main = main(server);
        int id = userId(server);
        RechargeCoinActivity coins = coins(main);
        long before = server.balance(id);
        click(((RecyclerView) coins.findViewById(R.id.rv_recharge)).getChildAt(0).findViewById(R.id.cl_recharge_item));
        PaymentActivity pay = next(PaymentActivity.class);
        View root = pay.getWindow().getDecorView();
        waitFor("channels", () -> ((RecyclerView) root.findViewById(R.id.rv_payment)).getChildCount() == 1);
        click(sibling(root.findViewById(R.id.rv_payment), R.id.ll_pay));
        // This first pass leaves an open, unpaid order for the restore below.
        waitFor("purchase ended unpaid", () -> "no payment hereUSER_CANCELED".equals(ShadowToast.getTextOfLatestToast()));
        // Keeps the last P-numbered order created for this user, because each matching line
        // overwrites order.
        String order = null;
        for (String line : server.log()) {
            Matcher m = Pattern.compile("order (P\\d+) created for user " + id).matcher(line);
            if (m.find()) order = m.group(1);
        }
        assertNotNull(order);
        assertEquals(before, server.balance(id));

        PlayStore play = new PlayStore();
        // The owned purchase carries the user id as account id and the open order as profile id,
        // the two values a launch sets. It is never launched, so only the restore on resume can
        // credit it.
        play.owned.add(play.purchase("coins_60", String.valueOf(id), order));
        BillingClient.setStore(play);
        // Reaching MainActivity again must make the app pick up the owned purchase, pay the order,
        // credit 6000 units and consume the purchase.
        launch();
        next(MainActivity.class);
        waitFor("restored purchase credited", () -> server.balance(id) == before + 6000);
        waitFor("restored purchase consumed", () -> play.consumed.size() == 1);
        assertTrue(logged("order " + order + " paid by user " + id));
    }

    /** A paid purchase Play keeps reporting (its consumption failed) is checked again on resume but credited only once. */
    @Test
    public void replayedPurchaseIsCreditedOnce() {
        server.setConfig("isCheck", true);
        MainActivity main = main(server);
        int id = userId(server);
        RechargeCoinActivity coins = coins(main);
        long before = server.balance(id);
        PlayStore play = new PlayStore();
        // consume now returns ERROR, so after the credit the paid purchase stays in owned, as the
        // size check shows.
        play.consumes = false;
        BillingClient.setStore(play);
        click(((RecyclerView) coins.findViewById(R.id.rv_recharge)).getChildAt(0).findViewById(R.id.cl_recharge_item));
        waitFor("coins credited", () -> server.balance(id) == before + 6000);
        // Keeps the paid check's body so the restore check on resume can be told apart by a
        // different body.
        String paidCheck = server.lastBody("api/v1/pay/order/top_up/check_v2");
        assertEquals(1, play.owned.size());

        launch();
        next(MainActivity.class);
        waitFor("restore check", () -> !paidCheck.equals(server.lastBody("api/v1/pay/order/top_up/check_v2")));
        // The restore check carries no payOrderId and must not credit again; the balance stays at
        // before + 6000.
        assertFalse(server.lastBody("api/v1/pay/order/top_up/check_v2").contains("payOrderId"));
        assertEquals(before + 6000, server.balance(id));
    }
}
