/*
 * Exercises the settings screen opened from the Me tab against the fake server: do-not-disturb and
 * its effect on incoming calls, the block list, the policy and terms pages, logout and account
 * deletion. Each test signs in as a guest through Me.tab and opens SetUpActivity from its menu
 * row. It then checks both the screens the app starts and the requests or user state the server
 * recorded. Me.freshProcess runs before each test so stored settings, the signed-in user and the
 * websocket connection start over.
 */
package com.chat.cora.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.match.activity.WaitingActivity;
import com.chat.cora.personal.activity.SetUpActivity;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.login.activity.LoginActivity;
import com.chat.cora.message.model.RelationOptionModel;
import com.chat.cora.personal.activity.BlackListActivity;
import com.chat.cora.personal.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


public class SettingsTest extends AppRun {
    @Before
    public void fresh() throws Exception {
        Me.freshProcess();
    }

    @Test
    public void doNotDisturbRefusesIncomingCallsWhileOn() {
        SetUpActivity settings = Me.row(Me.tab(), R.id.tv_setting, SetUpActivity.class);
        // The socket service is started so that the incoming-call pushes below reach the app.
        runSocketService();
        int me = Me.userId();
        CompoundButton toggle = settings.findViewById(R.id.switch_toggle);
        TextView countDown = settings.findViewById(R.id.count_down);
        assertFalse(toggle.isChecked());

        click(toggle);
        // Both conditions must hold: the last dnd update sent to the server carries true, and the
        // count-down label has started with text beginning with 2.
        waitFor("dnd on", () -> String.valueOf(server.lastBody("api/v1/user/update/dnd")).contains("true")
                && countDown.getText().toString().startsWith("2"));
        assertEquals(View.VISIBLE, countDown.getVisibility());
        server.pushIncomingCall(me, 100001, 1);
        // While do-not-disturb is on, the incoming call is answered with a refuse request whose
        // body carries reason_type 7.
        waitFor("refused", () -> String.valueOf(server.lastBody("api/v1/user/aiv/refuse")).contains("\"reason_type\":7"));

        click(toggle);
        waitFor("dnd off", () -> String.valueOf(server.lastBody("api/v1/user/update/dnd")).contains("false"));
        assertEquals(View.GONE, countDown.getVisibility());
        server.pushIncomingCall(me, 100001, 1);
        // With do-not-disturb off, the same push opens the incoming-call screen; Me.started
        // consumes started intents until it meets WaitingActivity.
        waitFor("incoming call screen", () -> Me.started(WaitingActivity.class));
    }

    @Test
    public void blockListShowsBlockedHostsAndUnblocks() {
        MainActivity main = Me.tab();
        SetUpActivity settings = Me.row(main, R.id.tv_setting, SetUpActivity.class);
        Me.item(settings, R.id.include_block_list);
        BlackListActivity empty = next(BlackListActivity.class);
        // With nobody blocked, the placeholder shows and the list container stays hidden; this
        // screen is finished so the next visit opens a new one.
        waitFor("no blocked hosts", () -> empty.findViewById(R.id.placeholder).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.refreshLayout).getVisibility());
        empty.finish();

        // The block is made directly through the model with a callback that ignores the reply, so
        // the test waits on the server log instead.
        RelationOptionModel.getInstance().request("block", new Me.Ignore<>(), 100002, main);
        waitFor("blocked", () -> server.log().stream().anyMatch(l -> l.endsWith(" block 100002")));
        Me.item(settings, R.id.include_block_list);
        BlackListActivity blocked = next(BlackListActivity.class);
        RecyclerView rows = blocked.findViewById(R.id.rv_black_list);
        // Opening the list again must show exactly the one blocked host.
        waitFor("blocked rows", () -> rows.getChildCount() == 1);
        assertTrue(texts(rows.getChildAt(0)).contains("Sofia"));

        click(rows.getChildAt(0).findViewById(R.id.tv_unblock));
        // Unblocking removes the row locally, and the server log must show cancel_block for the
        // same host.
        waitFor("unblocked", () -> rows.getChildCount() == 0);
        assertTrue(server.log().stream().anyMatch(l -> l.endsWith(" cancel_block 100002")));
    }

    @Test
    public void policyAndTermsOpenInTheWebPage() {
        SetUpActivity settings = Me.row(Me.tab(), R.id.tv_setting, SetUpActivity.class);
        Me.item(settings, R.id.include_policy);
        WebActivity policy = next(WebActivity.class);
        // Each page is checked by the title text on screen and by the last URL its WebView loaded.
        assertTrue(texts(policy.getWindow().getDecorView()).contains("Privacy Policy"));
        assertEquals("https://static.example/h5/app/private-policy.html",
                shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        click(policy.findViewById(R.id.iv_back));
        assertTrue(policy.isFinishing());

        Me.item(settings, R.id.include_terms_of_use);
        WebActivity terms = next(WebActivity.class);
        assertTrue(texts(terms.getWindow().getDecorView()).contains("Terms of Use"));
        assertEquals("https://static.example/h5/app/terms-of-use.html",
                shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void logoutReturnsToSignInWithTheOldScreensGone() {
        SetUpActivity settings = Me.row(Me.tab(), R.id.tv_setting, SetUpActivity.class);
        String token = AdminUser.getInstance().getAccessToken();
        // A nonzero user id for the token shows the server still knows this session before logout.
        assertNotEquals(0, server.userId(token));

        Me.item(settings, R.id.include_log_out);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_leave));
        Intent[] login = new Intent[1];
        // The one-element array lets the lambda store the started intent so it can be inspected
        // after the wait.
        waitFor("sign-in screen", () -> (login[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that each one is set: the sign-in screen starts in a new
        // task with the old screens cleared.
        assertEquals(clear, login[0].getFlags() & clear);
        // After logout, the server no longer maps the old token to a user, and the local user data
        // is gone.
        assertEquals(0, server.userId(token));
        assertNull(AdminUser.getInstance().getDataUser());

        // The sign-in screen is built from the exact intent the app sent; the check box is ticked,
        // and a guest sign-in must then yield a token the server knows.
        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class, login[0]).setup().get();
        ((CheckBox) signIn.findViewById(R.id.check_box)).setChecked(true);
        click(signIn, R.id.tv_sign_in_guest);
        waitFor("signed in again", () -> server.userId(AdminUser.getInstance().getAccessToken()) != 0);
    }

    @Test
    public void deleteAccountRemovesTheUser() {
        SetUpActivity settings = Me.row(Me.tab(), R.id.tv_setting, SetUpActivity.class);
        String token = AdminUser.getInstance().getAccessToken();
        int me = Me.userId();

        Me.item(settings, R.id.include_delete_account);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Delete Account"));
        click(confirm.findViewById(R.id.ll_leave));
        // Confirming deletion returns to sign-in; the old token stops resolving, and the server
        // logs this user's id as deleted.
        waitFor("sign-in screen", () -> Me.started(LoginActivity.class));
        assertEquals(0, server.userId(token));
        assertTrue(server.log().stream().anyMatch(l -> l.endsWith("user " + me + " deleted")));
    }
}
