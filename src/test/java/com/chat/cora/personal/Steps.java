package com.chat.cora.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.utils.ActivityManagerUtils;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.server.CoraServer;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;

/** Steps the personal-area tests share: the Me tab, the signed-in user, taps and the activity a tap starts. */
final class Steps {
    private Steps() {
    }

    /**
     * From the launcher to the main screen as a new guest. A user still signed in from an earlier test in this
     * process (the app's singletons outlive a test) is signed out first, the way the app's logout does.
     */
    static MainActivity main(CoraServer server) {
        // The app keeps the first Application it finds (one per process on a device); each test runs a new one,
        // whose settings (the ENV address of this class's server) are the ones to read.
        try {
            java.lang.reflect.Field context = ActivityManagerUtils.class.getDeclaredField("context");
            context.setAccessible(true);
            context.set(ActivityManagerUtils.getInstance(), RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Requests of an earlier test may still answer and store their user again: sign out until a second passes
        // with nobody signed in.
        long quietUntil = 0;
        while (System.currentTimeMillis() < quietUntil || quietUntil == 0) {
            if (!AdminUser.getInstance().getUserId().isEmpty()) {
                AdminUser.getInstance().destroy(RuntimeEnvironment.getApplication());
                quietUntil = 0;
            }
            if (quietUntil == 0) quietUntil = System.currentTimeMillis() + 1000;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        MainActivity main = AppRun.toMain();
        AppRun.runSocketService();
        return main;
    }

    /** Selects the Me tab (the fourth) and waits until it shows the user's id. */
    static View me(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(3).select();
        AppRun.waitFor("Me tab", () -> main.findViewById(R.id.tv_id) != null
                && ((TextView) main.findViewById(R.id.tv_id)).getText().toString().startsWith("ID:"));
        return main.findViewById(R.id.refresh);
    }

    static int userId(CoraServer server) {
        return server.userId(AdminUser.getInstance().getAccessToken());
    }

    /** Drops the activities started so far, so started() sees only what follows. */
    static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** The class of the next activity started since the last call. */
    static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void assertStarts(Class<?> expected, View view) {
        clearStarted();
        AppRun.click(view);
        assertEquals(expected.getName(), started());
    }

    /** The child with this id among the anchor's siblings (flat layouts whose lists reuse the same ids). */
    static View sibling(View anchor, int id) {
        android.view.ViewGroup parent = (android.view.ViewGroup) anchor.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) if (parent.getChildAt(i).getId() == id) return parent.getChildAt(i);
        throw new AssertionError("no sibling " + id);
    }

    static String siblingText(View anchor, int id) {
        return ((TextView) sibling(anchor, id)).getText().toString();
    }

    /** The countdown h:m:s of the views beside anchor, in seconds. */
    static long countdown(View anchor) {
        return Long.parseLong(siblingText(anchor, R.id.tv_hour)) * 3600 + Long.parseLong(siblingText(anchor, R.id.tv_minute)) * 60
                + Long.parseLong(siblingText(anchor, R.id.tv_second));
    }

    /** The row at an adapter position, scrolled into view. */
    static View row(androidx.recyclerview.widget.RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        AppRun.waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
