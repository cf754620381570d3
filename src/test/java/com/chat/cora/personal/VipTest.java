/*
 * Covers becoming a VIP and its rewards: buying a tier through the payment page, the Me tab's VIP
 * card and sign-in reward, the dialog a VIP sees on reopening VIP, and the daily check-in. Each
 * test starts a fresh guest via Steps.main. Results are read from the fake server's balance, log
 * and hit counts, or from the signed-in user in AdminUser. Reward amounts are in hundredths of a
 * shown coin, so 3000 logged appears as 30.
 */
package com.chat.cora.personal;

import static com.chat.cora.personal.Steps.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.dialog.VipSignRewardDialog;
import com.chat.cora.main.dialog.VipUsingDialog;
import com.chat.cora.personal.activity.PaymentActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.dialog.CheckInBonusDialog;
import com.chat.cora.personal.dialog.GetCoinDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class VipTest extends AppRun {
    /**
     * Puts the process-wide store back to unpaid after each test, so one test's PlayStore cannot
     * pay for a later test.
     */
    @After
    public void unpaid() {
        BillingClient.setStore(BillingClient.UNPAID);
    }

    /** The tiers, buying one, then the Me tab's VIP card and sign reward, and VipUsingDialog for the VIP. */
    @Test
    public void buyingATierMakesTheUserVip() {
        MainActivity main = main(server);
        int id = userId(server);
        View me = me(main);
        click(me.findViewById(R.id.ll_card));
        VipActivity vip = next(VipActivity.class);
        View root = vip.getWindow().getDecorView();
        waitFor("tiers", () -> "Gold VIP".equals(text(root, R.id.gold_vip)));
        assertEquals("Bronze VIP", text(root, R.id.bronze_vip));
        assertEquals("Silver VIP", text(root, R.id.sliver_vip));
        // Tapping Silver must page the ViewPager2 to item 1 and show $14.99, with $19.99 as the
        // visible original price.
        click(root.findViewById(R.id.sliver_vip));
        waitFor("silver page", () -> ((ViewPager2) root.findViewById(R.id.viewpager)).getCurrentItem() == 1 && "$14.99".equals(text(root, R.id.tv_price)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_original_price).getVisibility());
        assertEquals("$19.99", text(root, R.id.tv_original_price));

        click(root.findViewById(R.id.cl_open));
        PaymentActivity pay = next(PaymentActivity.class);
        View payRoot = pay.getWindow().getDecorView();
        assertEquals("Silver VIP", text(payRoot, R.id.tv_goods));
        RecyclerView channels = payRoot.findViewById(R.id.rv_payment);
        waitFor("channels", () -> channels.getChildCount() == 1);
        // PlayStore records a token in subscriptions only when the product has subscription offer
        // details. A size of 1 therefore shows the tier was launched as a subscription.
        PlayStore play = new PlayStore();
        BillingClient.setStore(play);
        click(sibling(channels, R.id.ll_pay));
        // Two states are awaited: the VIP flag in AdminUser, then the refreshed user data with
        // user_vip.is_vip set, which the card below reads.
        waitFor("VIP pushed", () -> AdminUser.getInstance().getIsVip());
        assertEquals(1, play.subscriptions.size());
        waitFor("user refreshed", () -> AdminUser.getInstance().getDataUser().user.user_vip.is_vip);

        // the Me tab's VIP card: the tier, its expiry and today's sign-in reward, deposited on the way
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(0).select();
        // Tab 0 was selected first, so this call makes a fresh switch to the Me tab and waits for
        // its id again.
        me(main);
        waitFor("VIP card", () -> "Silver VIP".equals(text(me, R.id.tv_vip_level)));
        // The expected expiry is the user's expire_at formatted as yyyy-MM-dd in the default
        // locale. The card and VipUsingDialog must show the same date.
        String expiry = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(AdminUser.getInstance().getDataUser().user.user_vip.expire_at);
        assertEquals(expiry + " valid until", text(me, R.id.tv_vip_expire));
        assertEquals("30", text(me, R.id.tv_coin_today_count));
        assertEquals(View.VISIBLE, me.findViewById(R.id.cl_sign_total).getVisibility());
        // Showing the card deposits the reward: the log's 3000 units for day 1 match the 30 shown
        // as today's coins.
        assertTrue(server.log().stream().anyMatch(l -> l.contains("user " + id + " coins 3000 (VIP sign-in day 1)")));

        click(me.findViewById(R.id.cl_vip_sign));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof VipSignRewardDialog);
        waitFor("reward", () -> "Day 1".equals(text(reward.findViewById(R.id.day_txt).getRootView(), R.id.day_txt)));
        assertEquals("+30", text(reward.getWindow().getDecorView(), R.id.tv_coin_num));
        click(reward.findViewById(R.id.tv_ok));
        assertFalse(reward.isShowing());

        // a VIP who opens VIP again sees the plans in use
        clearStarted();
        // Clearing starts first lets assertNull(started()) prove that the card tap starts no
        // activity for a VIP. The tap shows VipUsingDialog with one plan instead.
        click(me.findViewById(R.id.ll_card));
        assertNull(started());
        Dialog using = ShadowDialog.getLatestDialog();
        assertTrue(using instanceof VipUsingDialog);
        ViewPager2 plans = using.findViewById(R.id.viewpager);
        waitFor("plans", () -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 1);
        assertEquals(expiry, text(using.getWindow().getDecorView(), R.id.tv_vip_time));
        assertStarts(VipActivity.class, using.findViewById(R.id.open_bg));
    }

    /** A VIP checks in from the Me tab's check-in dialog once a day, and today's reward is paid. */
    @Test
    public void vipCheckInClaimsTodaysRewardOnce() {
        MainActivity main = main(server);
        int id = userId(server);
        String sign = "api/v1/user/vip/sign/detail";
        // the Me tab's own sign-in (sent as it shows) fails, so today's reward is still there to check in for
        server.setDown(sign, true);
        // The user becomes VIP on the server while the sign endpoint is down. The VIP flag is
        // awaited in AdminUser before the Me tab is opened.
        server.grantVip(id, 30);
        waitFor("VIP pushed", () -> AdminUser.getInstance().getIsVip());
        View me = me(main);
        long before = server.balance(id);
        click(me.findViewById(R.id.tv_sign_in));
        Dialog checkIn = ShadowDialog.getLatestDialog();
        assertTrue(checkIn instanceof CheckInBonusDialog);
        waitFor("check-in days", () -> ((RecyclerView) checkIn.findViewById(R.id.rv)).getChildCount() == 7);
        assertEquals(View.VISIBLE, checkIn.findViewById(R.id.cl_check_in).getVisibility());
        // The endpoint comes back only now, so the check-in tap makes the first sign request that
        // succeeds.
        server.setDown(sign, false);
        click(checkIn.findViewById(R.id.cl_check_in));
        // A one-element array lets the waitFor lambda keep the GetCoinDialog it finds, since a
        // lambda cannot assign a local variable.
        Dialog[] coins = new Dialog[1];
        waitFor("coins received", () -> (coins[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof GetCoinDialog).findFirst().orElse(null)) != null);
        assertFalse(checkIn.isShowing());
        assertTrue(server.balance(id) > before);
        // The dialog shows the gain in coins: a gain of 3000 units must read +30.
        assertEquals("+" + (server.balance(id) - before) / 100, text(coins[0].getWindow().getDecorView(), R.id.tv_coin));

        // today's row is claimed: a second check-in the same day sends nothing and pays nothing
        coins[0].dismiss();
        click(me.findViewById(R.id.tv_sign_in));
        Dialog again = ShadowDialog.getLatestDialog();
        // again != checkIn makes sure the wait runs on the newly shown dialog, not the one closed
        // by the first check-in.
        waitFor("check-in days", () -> again != checkIn && ((RecyclerView) again.findViewById(R.id.rv)).getChildCount() == 7);
        long paid = server.balance(id);
        // With today claimed, the tap must send no sign request, pay nothing and leave the dialog
        // open.
        int hits = server.hits(sign);
        click(again.findViewById(R.id.cl_check_in));
        assertEquals(hits, server.hits(sign));
        assertEquals(paid, server.balance(id));
        assertTrue(again.isShowing());
    }
}
