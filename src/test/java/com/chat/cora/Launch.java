package com.chat.cora;

import android.app.Activity;

import com.chat.cora.login.activity.LoginActivity;

import org.junit.Test;

/**
 * The start: the backend stand-in on 127.0.0.1, then the launcher intent (BaseApplication and WelcomeActivity run),
 * following each activity the app starts and printing what each screen shows. With no stored user it ends on the
 * sign-in screen. Run with `mvn -B test -Dtest=Launch`.
 */
public class Launch extends AppRun {
    @Test
    public void start() {
        System.out.println("backend stand-in: " + server.url());
        show(launch());
        show(next(LoginActivity.class));
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": "
                + texts(activity.getWindow().getDecorView()));
    }
}
