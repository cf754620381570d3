package com.chat.cora.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.dialog.FirstRechargeDialog;
import com.chat.cora.main.fragment.main.FindFragment;
import com.chat.cora.main.fragment.main.MainListFragment;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.activity.WhoLikesMeActivity;
import com.chat.cora.personal.dialog.QuickRechargeDialog;
import com.chat.cora.turnable.activity.TurnableActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The Home tab (MainFragment). */
public class HomeTest extends Home {

    @Test
    public void homeTab() {
        // A user who has notifications off: the server then has a top notice for them.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity main = toMain();
        View home = home(main).requireView();
        int uid = userId();

        // Sub-tabs as user/tab lists them.
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        waitFor("tabs", () -> tabs.getTabCount() == 6);
        String[] titles = {"Hot", "Discover", "New", "Global", "Follow", "Nearby"};
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], String.valueOf(tabs.getTabAt(i).getText()));

        // Coin balance (the server's coins / 100); a tap opens quick recharge.
        waitFor("balance", () -> text(home, R.id.tv_coin).equals(String.valueOf(server.balance(uid) / 100)));
        tap(home, R.id.ll_coin);
        dialog(QuickRechargeDialog.class).dismiss();

        // Top notice from page/top_notify/info; a tap follows its jump to the notification settings.
        waitFor("notice", () -> shown(home, R.id.con_notice));
        assertEquals("Turn on notifications so you never miss a call.", text(home, R.id.text_notice_text));
        tap(home, R.id.con_notice);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());

        // First-recharge banner counting down each second; a tap opens the offer, which follows the clock.
        waitFor("first recharge banner", () -> shown(home, R.id.fl_first_recharge) && text(home, R.id.tv_first_recharge).contains(":"));
        String before = text(home, R.id.tv_first_recharge);
        idleFor(Duration.ofSeconds(3));
        assertEquals(seconds(before) - 3, seconds(text(home, R.id.tv_first_recharge)));
        tap(home, R.id.fl_first_recharge);
        FirstRechargeDialog offer = dialog(FirstRechargeDialog.class);
        idleFor(Duration.ofSeconds(1));
        String shownInDialog = ((TextView) offer.findViewById(R.id.tv_hour)).getText() + ":" + ((TextView) offer.findViewById(R.id.tv_minute)).getText()
                + ":" + ((TextView) offer.findViewById(R.id.tv_second)).getText();
        assertEquals(text(home, R.id.tv_first_recharge), shownInDialog);
        offer.dismiss();

        // Free call: with free matches left it starts matching; hanging up stops it and tells the server.
        assertEquals("3", text(home, R.id.tv_call_times));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        tap(home, R.id.con_free_call);
        waitFor("matching", () -> shown(home, R.id.ll_matching));
        assertFalse(shown(home, R.id.con_free_call));
        tap(home, R.id.hang_up);
        waitFor("match stopped", () -> shown(home, R.id.con_free_call) && server.log().stream().anyMatch(l -> l.contains("aiv refuse")));

        // VIP, wheel and who-sees-me entries.
        tap(home, R.id.cl_vip);
        started(VipActivity.class);
        tap(home, R.id.iv_turnable);
        started(TurnableActivity.class);
        tap(home, R.id.fl_who_see_me);
        started(WhoLikesMeActivity.class);
    }

    /** When user/tab fails, the home falls back to two fixed pages: the recommend list and the video feed. */
    @Test
    public void fallbackPagesWhenTabsFail() {
        server.setDown("api/v1/user/tab", true);
        try {
            MainActivity main = toMain();
            View home = home(main).requireView();
            TabLayout tabs = home.findViewById(R.id.tab_layout);
            waitFor("fallback tabs", () -> tabs.getTabCount() == 2);
            assertEquals("Hot", String.valueOf(tabs.getTabAt(0).getText()));
            assertEquals("New", String.valueOf(tabs.getTabAt(1).getText()));
            RecyclerView hosts = ((MainListFragment) page(main, 0)).requireView().findViewById(R.id.rv_main_list);
            assertEquals("Mia", text(row(hosts, 0), R.id.tv_nickname));
            tabs.getTabAt(1).select();
            assertTrue(page(main, 1) instanceof FindFragment);
            waitTicking("who-sees-me hidden on the feed", () -> !shown(home, R.id.fl_who_see_me));
        } finally {
            server.setDown("api/v1/user/tab", false);
        }
    }

    private static long seconds(String hms) {
        String[] p = hms.split(":");
        return Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + Long.parseLong(p[2]);
    }
}
