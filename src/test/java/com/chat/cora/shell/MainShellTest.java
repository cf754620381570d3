/*
 * Checks MainActivity as the shell holding four tab pages. It covers tab order and selection,
 * jumps by tag delivered as new intents, the notification flag sent to the server, the RTC engine
 * start, the unread badge, the dialogs shown at start, and the back button's choice between a
 * match offer and a leave prompt. Fresh.process resets the process before each test. Pages are
 * read through the tags ViewPager2's adapter gives its fragments, and dialogs through
 * Robolectric's record of shown dialogs. Server config changed by a test is restored in a finally
 * block.
 */
package com.chat.cora.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.base.utils.RtcEngineUtil;
import com.chat.cora.login.Fresh;
import com.chat.cora.login.activity.LoginActivity;
import com.chat.cora.login.activity.LoginInformationActivity;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.dialog.UpdateDialog;
import com.chat.cora.main.dialog.VipSignRewardDialog;
import com.chat.cora.match.dialog.MatchCardDialog;
import com.chat.cora.personal.dialog.CheckInBonusDialog;
import com.chat.cora.personal.dialog.LogOutDialog;
import com.chat.cora.main.fragment.main.FindFragment;
import com.chat.cora.main.fragment.main.MainFragment;
import com.chat.cora.main.fragment.match.MatchFragment;
import com.chat.cora.main.fragment.personal.PersonalCenterFragment;
import com.chat.cora.main.fragment.message.MessageFragment;
import com.google.android.material.tabs.TabLayout;

import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** MainActivity, the shell around the four tabs. */
public class MainShellTest extends AppRun {
    @Before
    public void freshProcess() throws Exception {
        Fresh.process();
    }

    private static Fragment page(MainActivity main, int position) {
        // FragmentStateAdapter tags each page fragment "f" plus its item id; with default ids that
        // id is the position, so this returns null for a page not yet created.
        return main.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** The tag jumps of MainActivity.start(context, tag): singleTask hands the intent to the running activity. */
    private static void jump(MainActivity main, String tag) {
        // start only asks for MainActivity to be started; the test takes that intent from the
        // started-activity queue and delivers it to the running instance through onNewIntent, as
        // singleTask would.
        MainActivity.start(main, tag);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
        waitFor("jump", () -> true);
    }

    @Test
    public void shellTabsJumpsImAndRtc() throws Exception {
        MainActivity main = toMain();
        ViewPager2 pager = main.findViewById(R.id.viewpager_main);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        // Right after a plain guest sign-in, none of the three start dialogs may be showing.
        for (Class<?> d : dialogsSince(0)) {
            assertFalse(d.getName(), Arrays.asList(UpdateDialog.class, CheckInBonusDialog.class, VipSignRewardDialog.class).contains(d));
        }
        // Waiting for page 3 makes sure all four pages exist before their types are checked.
        waitFor("pages", () -> page(main, 3) != null);
        assertTrue(page(main, 0) instanceof MainFragment);
        assertTrue(page(main, 1) instanceof MatchFragment);
        assertTrue(page(main, 2) instanceof MessageFragment);
        assertTrue(page(main, 3) instanceof PersonalCenterFragment);
        // Tabs are clicked out of order so that each selection really moves the pager.
        for (int i : new int[]{2, 1, 3, 0}) {
            click(tabs.getTabAt(i).view);
            waitFor("tab", () -> true);
            assertEquals(i, pager.getCurrentItem());
        }

        String[] tags = {"MATCH", "MESSAGE", "USER", "HOME"};
        for (int i = 0; i < tags.length; i++) {
            jump(main, tags[i]);
            // Each tag lands one page after its index: MATCH at i=0 gives page 1, MESSAGE page 2,
            // USER page 3, and HOME at i=3 gives (3+1)%4 = 0.
            assertEquals(tags[i], (i + 1) % 4, pager.getCurrentItem());
        }
        jump(main, "USER");
        // DISCOVER is sent from the USER page and must land on page 0, with the home page's own
        // inner pager then showing FindFragment.
        jump(main, "DISCOVER");
        assertEquals(0, pager.getCurrentItem());
        ViewPager2 home = page(main, 0).getView().findViewById(R.id.viewpager);
        waitFor("discover page", () -> {
            // The inner pager's current fragment is looked up in the home page's child fragment
            // manager by "f" plus the adapter's item id for the current position.
            Fragment shown = page(main, 0).getChildFragmentManager().findFragmentByTag("f" + home.getAdapter().getItemId(home.getCurrentItem()));
            return shown instanceof FindFragment;
        });

        // The notification flag follows the device's setting (notifications on) to the server.
        waitFor("notification flag", () -> AdminUser.getInstance().getDataUser().user.enable_notify);
        // The last profile update sent must carry updateType 2.
        assertTrue(server.lastBody("api/v1/user/update/info").contains("\"updateType\":2"));

        waitFor("RTC engine", () -> {
            try {
                // Fresh.field reads the private engine field by reflection; its checked exception
                // is rethrown unchecked because the condition lambda cannot throw it.
                return Fresh.field(RtcEngineUtil.getInstance(), "rtcEngine") != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        int user = Integer.parseInt(AdminUser.getInstance().getUserId());
        View badge = tabs.getTabAt(2).getCustomView().findViewById(R.id.rl_conversation_unread);
        TextView count = tabs.getTabAt(2).getCustomView().findViewById(R.id.tv_unread_count);
        assertEquals(View.GONE, badge.getVisibility());
        // Messages from two different senders raise the Messages tab's unread count from hidden to
        // 1, then to 2.
        server.hostSendIm(100001, user, "RC:TxtMsg", TextMessage.obtain("hello").encode());
        waitFor("badge", () -> badge.getVisibility() == View.VISIBLE && count.getText().toString().equals("1"));
        server.hostSendIm(100002, user, "RC:TxtMsg", TextMessage.obtain("hi there").encode());
        waitFor("badge 2", () -> count.getText().toString().equals("2"));
    }

    /** Dialogs of MainActivity shown since a count of ShadowDialog's shown dialogs, and still showing. */
    private static List<Class<?>> dialogsSince(int from) {
        List<Class<?>> out = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // from must not exceed the number of shown dialogs or subList throws; dismissed dialogs
        // are skipped and the shown order is kept.
        for (Dialog d : shown.subList(from, shown.size())) if (d.isShowing()) out.add(d.getClass());
        return out;
    }

    /** The update dialog, check-in bonus and VIP sign reward appear only when the server's data says so. */
    @Test
    public void startDialogsFollowServerData() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        click(login, R.id.tv_sign_in_guest);
        LoginInformationActivity form = next(LoginInformationActivity.class);
        RecyclerView avatars = form.findViewById(R.id.rv_avatar);
        waitFor("avatars", () -> avatars.getChildCount() > 0);

        // Meanwhile the user has VIP (not yet signed today) and a forced update is out.
        server.grantVip(Integer.parseInt(AdminUser.getInstance().getUserId()), 11, 30);
        server.setConfig("update_type", 2);
        try {
            click(form, R.id.ll_start);
            next(MainActivity.class);
            // All three start dialogs must appear, and in this order.
            assertEquals(Arrays.asList(UpdateDialog.class, CheckInBonusDialog.class, VipSignRewardDialog.class), dialogsSince(0));
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // For the forced update, the no-thanks option is hidden.
                if (d instanceof UpdateDialog) assertEquals(View.GONE, d.findViewById(R.id.tv_no_thanks).getVisibility());
            }
            Dialog reward = ShadowDialog.getLatestDialog();
            // The reward dialog fills in its coin count after loading, so the test waits for it
            // before confirming.
            waitFor("today's reward", () -> ((TextView) reward.findViewById(R.id.tv_coin_num)).getText().length() > 0);
            click(reward.findViewById(R.id.tv_ok));

            // Today's VIP reward is signed and confirmed: the next start shows only the (forced) update.
            int from = ShadowDialog.getShownDialogs().size();
            launch();
            next(MainActivity.class);
            assertEquals(Collections.singletonList(UpdateDialog.class), dialogsSince(from));
        } finally {
            // The finally block restores the update setting on the server even when an assertion
            // fails.
            server.setConfig("update_type", 0);
        }
    }

    /** Back offers a free match while the user has free matches or call cards, else asks to leave. */
    @Test
    public void backOffersMatchOrLeave() throws Exception {
        MainActivity main = toMain();
        main.getOnBackPressedDispatcher().onBackPressed();
        // With the default config, back on the first user's main screen offers a match card.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MatchCardDialog);
        ShadowDialog.getLatestDialog().dismiss();

        server.setConfig("match_times", 0);
        try {
            // The stored user id, user and access token are removed before the process reset, and
            // a new device id is set, so the second sign-in runs without the first user's saved
            // session.
            Fresh.prefs().edit().remove("USER_ID").remove("USER").remove("ACCESS_TOKEN").commit();
            Fresh.process();
            Fresh.deviceId("device-j01-without-free-matches");
            MainActivity second = toMain();
            second.getOnBackPressedDispatcher().onBackPressed();
            Dialog leave = ShadowDialog.getLatestDialog();
            assertTrue(leave instanceof LogOutDialog);
            click(leave.findViewById(R.id.ll_leave));
            // Confirming leave finishes the main screen.
            assertTrue(second.isFinishing());
        } finally {
            // The free-match count goes back to 3 whether or not the test passes.
            server.setConfig("match_times", 3);
        }
    }
}
