/*
 * Drives the coin top-up, VIP purchase and coin-history screens through a fake server and a
 * swappable Play store, then checks what their record lists show. Each test starts from a fresh
 * guest on the main screen via Steps.main and opens screens by tapping. It then waits on rendered
 * rows, toasts or server log lines rather than fixed delays. The store is set process-wide through
 * the static BillingClient.setStore, so it is swapped mid-test to make one purchase paid and the
 * next unpaid, and reset after each test.
 */
package com.chat.cora.personal;

import static com.chat.cora.personal.Steps.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.personal.activity.CoinHistorySpendActivity;
import com.chat.cora.personal.activity.RechargeCoinActivity;
import com.chat.cora.personal.activity.RechargeRecordActivity;
import com.chat.cora.personal.activity.VIPPurchaseRecordActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.dialog.QuickRechargeDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class RecordsTest extends AppRun {
    /**
     * Runs after every test, pass or fail. The store and the isCheck config outlive a test in this
     * process, so they are put back to unpaid and isCheck off before the next test starts.
     */
    @After
    public void unpaid() {
        BillingClient.setStore(BillingClient.UNPAID);
        server.setConfig("isCheck", false);
    }

    /**
     * Waits until the adapter holds exactly count items and at least one row is laid out, so later
     * lookups by child index do not hit an empty RecyclerView. Any other item count keeps it
     * waiting.
     */
    private static RecyclerView rows(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        waitFor(count + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && rv.getChildCount() > 0);
        return rv;
    }

    /** Coin top-ups and VIP purchases, paid or not, in their record lists; coin spending in the coin history. */
    @Test
    public void recordsListTopUpsVipPurchasesAndCoins() {
        // With isCheck on, tapping a pack buys it directly without PaymentActivity, which the taps
        // below rely on to get one paid and one unpaid record.
        server.setConfig("isCheck", true);
        MainActivity main = main(server);
        View me = me(main);
        click(me.findViewById(R.id.ll_coin));
        RechargeCoinActivity coins = next(RechargeCoinActivity.class);
        View coinsRoot = coins.getWindow().getDecorView();
        RecyclerView packs = rows(coinsRoot, R.id.rv_recharge, 5);
        // PlayStore answers this one launch as paid. Setting UNPAID right after the success toast
        // makes the second pack's purchase end cancelled, so one record of each state exists.
        BillingClient.setStore(new PlayStore());
        click(packs.getChildAt(0).findViewById(R.id.cl_recharge_item));
        waitFor("paid", () -> "buy success".equals(ShadowToast.getTextOfLatestToast()));
        BillingClient.setStore(BillingClient.UNPAID);
        click(packs.getChildAt(1).findViewById(R.id.cl_recharge_item));
        waitFor("unpaid", () -> "no payment hereUSER_CANCELED".equals(ShadowToast.getTextOfLatestToast()));

        click(coinsRoot.findViewById(R.id.tv_subtitle));
        RechargeRecordActivity topUps = next(RechargeRecordActivity.class);
        // Two records, newest first: the unpaid second pack (300 coins, Unfinished) above the paid
        // first pack (60 coins, Success).
        RecyclerView topUpRows = rows(topUps.getWindow().getDecorView(), R.id.rv_recharge_record, 2);
        assertEquals("300", text(row(topUpRows, 0), R.id.tv_coin));
        assertEquals("Unfinished", text(row(topUpRows, 0), R.id.tv_state));
        assertEquals("60", text(row(topUpRows, 1), R.id.tv_coin));
        assertEquals("Success", text(row(topUpRows, 1), R.id.tv_state));

        click(coinsRoot.findViewById(R.id.ll_vip_charge));
        VipActivity vip = next(VipActivity.class);
        View vipRoot = vip.getWindow().getDecorView();
        waitFor("tiers", () -> "Gold VIP".equals(text(vipRoot, R.id.gold_vip)));
        // The store is UNPAID here, so this VIP purchase only creates an order. The log line for
        // product 201 shows the order exists before the record list is opened.
        click(vipRoot.findViewById(R.id.cl_open));
        waitFor("VIP unpaid", () -> server.log().stream().anyMatch(l -> l.contains("product 201")));
        click(vipRoot.findViewById(R.id.tv_subtitle));
        VIPPurchaseRecordActivity vipRecords = next(VIPPurchaseRecordActivity.class);
        RecyclerView vipRows = rows(vipRecords.getWindow().getDecorView(), R.id.rv_vip_record, 1);
        assertEquals("Bronze VIP", text(vipRows.getChildAt(0), R.id.tv_vip_desc));
        assertEquals("Unfinished", text(vipRows.getChildAt(0), R.id.tv_state));

        // Only the paid 60-coin top-up reaches the coin history. The unpaid 300-coin top-up and
        // the unpaid VIP order add no row.
        click(me.findViewById(R.id.ll_coin_history));
        CoinHistorySpendActivity history = next(CoinHistorySpendActivity.class);
        RecyclerView coinRows = rows(history.getWindow().getDecorView(), R.id.rv_coin_spend_history, 1);
        assertEquals("60 coins", text(coinRows.getChildAt(0), R.id.tv_spend));
        assertEquals("60", text(coinRows.getChildAt(0), R.id.tv_coin_spend));
    }

    /** Coin history: an empty history shows the placeholder, whose button opens quick recharge; a long one pages by cursor. */
    @Test
    public void coinHistoryIsEmptyThenPaged() {
        MainActivity main = main(server);
        int id = userId(server);
        View me = me(main);
        click(me.findViewById(R.id.ll_coin_history));
        CoinHistorySpendActivity empty = next(CoinHistorySpendActivity.class);
        View emptyRoot = empty.getWindow().getDecorView();
        // A GONE refresh layout means the list has been replaced by the empty placeholder. Its
        // button must show QuickRechargeDialog as the latest dialog.
        waitFor("placeholder", () -> emptyRoot.findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
        assertEquals("No records", text(emptyRoot, R.id.tv_content));
        click(emptyRoot.findViewById(R.id.ll_button));
        Dialog quick = ShadowDialog.getLatestDialog();
        assertTrue(quick instanceof QuickRechargeDialog);
        assertTrue(quick.isShowing());

        // Twenty-five balance changes of 100 units each make 25 history entries. That is more than
        // the first page's 20, so the rest can only come from a load-more request.
        for (int i = 1; i <= 25; i++) server.setBalance(id, server.balance(id) + 100);
        click(me.findViewById(R.id.ll_coin_history));
        CoinHistorySpendActivity history = next(CoinHistorySpendActivity.class);
        View root = history.getWindow().getDecorView();
        RecyclerView list = rows(root, R.id.rv_coin_spend_history, 20);
        ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Each poll idles the main looper 500 ms so delayed load-more work and the adapter update
        // run. The second page adds the remaining 5 rows, for 25 in all.
        waitFor("second page", () -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            return list.getAdapter().getItemCount() == 25;
        });
        // The last row is one 100-unit change, shown as 1 coin, because shown coins are units
        // divided by 100.
        assertEquals("1", text(row(list, 24), R.id.tv_coin_spend));
    }
}
