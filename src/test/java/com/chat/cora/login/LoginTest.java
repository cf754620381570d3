/*
 * Signs in on LoginActivity as a guest and with Google against the test server. Each test checks
 * that the access token stored in AdminUser belongs, on the server, to the user id the app saved.
 * The policy checkbox must be ticked before any sign-in goes through. The last test signs in again
 * from the same device after the stored data is wiped, and lands on the same account.
 */
package com.chat.cora.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.login.activity.LoginActivity;
import com.chat.cora.login.activity.LoginInformationActivity;
import com.chat.cora.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Guest and Google sign-in on LoginActivity. */
public class LoginTest extends AppRun {
    @Before
    public void freshProcess() throws Exception {
        // Drops the static AdminUser, activity list and event bus that Robolectric would otherwise
        // carry over from earlier tests.
        Fresh.process();
    }

    /**
     * Asks the server which user owns the stored token and asserts that the app saved that same id
     * as a string, then returns it.
     */
    private static int signedInUser() {
        int id = server.userId(AdminUser.getInstance().getAccessToken());
        assertEquals(String.valueOf(id), AdminUser.getInstance().getUserId());
        return id;
    }

    @Test
    public void guestSignIn() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        click(login, R.id.tv_sign_in_guest);
        assertEquals("please choose the policy", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // No token is stored (the empty string), so the refused tap sent no login.
        assertEquals("", AdminUser.getInstance().getAccessToken());

        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        click(login, R.id.tv_sign_in_guest);
        next(LoginInformationActivity.class);
        assertTrue(signedInUser() > 0);
        // auth_type 1 in the login request marks a guest sign-in; Google uses 4 below.
        assertTrue(server.lastBody("api/v1/user/login").contains("\"auth_type\":1"));
        // register_update 1 marks a profile not yet filled in, which is why the profile form
        // opened.
        assertEquals(1, AdminUser.getInstance().getDataUser().user.register_update);
    }

    @Test
    public void googleSignIn() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        click(login, R.id.ll_google_login);
        next(LoginInformationActivity.class);
        assertTrue(signedInUser() > 0);
        String body = server.lastBody("api/v1/user/login");
        assertTrue(body, body.contains("\"auth_type\":4") && body.contains("local-google-token:local.user@example.com"));
        assertEquals("local.user", AdminUser.getInstance().getDataUser().user.nickname);
        // The nickname is the part of the Google address before the @.
        assertTrue(AdminUser.getInstance().getDataUser().user.bind_google);
    }

    /** The same device signs in again after a reinstall: its profile is complete, so straight to the main screen. */
    @Test
    public void sameDeviceSignsInAgainToMain() throws Exception {
        // A fixed device id makes both sign-ins present the same device, which is what lets the
        // server return the same account.
        Fresh.deviceId("device-j01-again");
        toMain();
        int user = signedInUser();

        String env = Fresh.prefs().getString("ENV", "");
        // Wiping the preferences drops the saved user as a reinstall would; ENV is put back so the
        // app still reaches the test server.
        Fresh.prefs().edit().clear().putString("ENV", env).commit();
        // Without this, the in-memory AdminUser would keep the old session despite the wiped
        // preferences.
        Fresh.process();
        launch();
        LoginActivity login = next(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        click(login, R.id.tv_sign_in_guest);
        next(MainActivity.class);
        assertEquals(user, signedInUser());
        // The profile was completed the first time, so the account is no longer in the
        // register_update 1 state.
        assertFalse(AdminUser.getInstance().getDataUser().user.register_update == 1);
    }
}
