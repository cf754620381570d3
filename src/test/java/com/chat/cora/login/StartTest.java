package com.chat.cora.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.login.activity.LoginActivity;
import com.chat.cora.login.activity.LoginInformationActivity;
import com.chat.cora.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

/** The start (WelcomeActivity) and its routing. */
public class StartTest extends AppRun {
    @Before
    public void freshProcess() throws Exception {
        Fresh.process();
    }

    /** Translations and gift videos on the first start; then routing by the stored user's register_update. */
    @Test
    public void startRoutesByStoredUser() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Fresh.launch();
        LoginActivity login = next(LoginActivity.class);
        waitFor("translations", () -> !Fresh.prefs().getString("md5", "").isEmpty());
        assertEquals("Sign in as Guest", AdminUser.getInstance().getTranslate().get("sign_in_as_guest"));
        File cache = RuntimeEnvironment.getApplication().getExternalCacheDir();
        // FileDownloader hands its results to the main thread in batches every few milliseconds: time passes.
        waitFor("gift videos", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int id = 1; id <= 6; id++) if (!new File(cache, "GiftResource" + id + ".mp4").isFile()) return false;
            return true;
        });

        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        click(login, R.id.tv_sign_in_guest);
        next(LoginInformationActivity.class);

        // Started again with the profile still incomplete (register_update 1): the profile form again, and the
        // user config is fetched.
        launch();
        LoginInformationActivity form = next(LoginInformationActivity.class);
        waitFor("user config", () -> AdminUser.getInstance().getDataUserConfig() != null);
        RecyclerView avatars = form.findViewById(R.id.rv_avatar);
        waitFor("avatars", () -> avatars.getChildCount() > 0);
        click(form, R.id.ll_start);
        next(MainActivity.class);

        // Started again once complete: user/info, then the main screen.
        launch();
        next(MainActivity.class);
        assertEquals(2, AdminUser.getInstance().getDataUser().user.register_update);
    }

    /** With the server out of reach: texts from assets/language.json, and the cached user routes the start. */
    @Test
    public void offlineStartUsesLocalTextsAndCachedUser() throws Exception {
        String server = Fresh.prefs().getString("ENV", "");
        Fresh.env(Fresh.deadServer());
        launch();
        LoginActivity login = next(LoginActivity.class);
        assertEquals("Sign in as Guest", ((TextView) login.findViewById(R.id.tv_customer_login)).getText().toString());
        assertTrue(AdminUser.getInstance().getTranslate().isEmpty());
        assertEquals("", Fresh.prefs().getString("md5", ""));

        Fresh.env(server);
        ((CheckBox) login.findViewById(R.id.check_box)).setChecked(true);
        click(login, R.id.tv_sign_in_guest);
        next(LoginInformationActivity.class);

        Fresh.env(Fresh.deadServer());
        launch();
        next(LoginInformationActivity.class);
    }
}
