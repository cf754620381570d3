/*
 * Opens the grade screen from the Me tab's level card, with the test server holding the user's
 * experience and coin balance. It then checks the user's privilege band (card, lock, privilege
 * list and explanation dialog), claims the weekly bonus once, and pages to the next, locked band.
 * There the same bonus row leads to a recharge dialog instead of paying.
 */
package com.chat.cora.level;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.personal.activity.GradeActivity;
import com.chat.cora.personal.dialog.GetCoinDialog;
import com.chat.cora.personal.dialog.PrivilegeDialog;
import com.chat.cora.personal.dialog.RechargeDialogUtils;
import com.chat.cora.settings.Me;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LevelTest extends AppRun {
    @Before
    public void fresh() throws Exception {
        Me.freshProcess();
    }

    /** The level screen at the top level of the first band (level 5): its card, its privileges, the weekly bonus paid once. */
    @Test
    public void levelPageShowsTheUsersCardAndPaysTheWeeklyBonusOnce() {
        MainActivity main = toMain();
        int me = Me.userId();
        // 10000 experience has to put the user at level 5, the last level of the LV1-5 band; the
        // header wait below confirms it.
        server.setExp(me, 10000);
        Me.tab(main);
        View level = Me.page(main).findViewById(R.id.cl_level);
        // Waiting for the header to show level 5 makes sure the Me page has read the new
        // experience before the grade screen is opened from it.
        waitFor("level header", () -> "5".equals(((TextView) level.findViewById(R.id.tv_level)).getText().toString()));
        click(level);
        GradeActivity grade = next(GradeActivity.class);

        ViewPager2 cards = grade.findViewById(R.id.vp_vip_card);
        assertEquals(0, cards.getCurrentItem());
        // ViewPager2 holds its pages in an inner RecyclerView as its first child, so the card
        // views are read from there.
        RecyclerView pages = (RecyclerView) cards.getChildAt(0);
        // Cards bind after layout, so the first card only exists once the pager has laid out at
        // least one child.
        waitFor("card", () -> pages.getChildCount() > 0);
        assertEquals("5", ((TextView) pages.getChildAt(0).findViewById(R.id.tv_level)).getText().toString());
        assertEquals("LV1-5 PRIVILEGES", ((TextView) grade.findViewById(R.id.tv_privilege)).getText().toString());
        // The lock icon stays hidden on the band the user has reached.
        assertEquals(View.GONE, grade.findViewById(R.id.iv_vip_lock).getVisibility());

        RecyclerView privileges = grade.findViewById(R.id.rv_privilege);
        // The band lists three privileges: row 0 carries the explanation icon, row 1 the weekly
        // bonus.
        assertEquals(3, privileges.getAdapter().getItemCount());
        click(Me.row(privileges, 0).findViewById(R.id.iv_question));
        Dialog explained = ShadowDialog.getLatestDialog();
        assertTrue(explained instanceof PrivilegeDialog);
        assertTrue(texts(explained.getWindow().getDecorView()).contains("Get +1% extra coins on every recharge"));
        explained.dismiss();

        // The balance is taken before the claim, so the credit can be checked as a difference.
        long before = server.balance(me);
        TextView claim = Me.row(privileges, 1).findViewById(R.id.tv_get);
        assertEquals("Claim", claim.getText().toString());
        click(claim);
        waitFor("bonus", () -> ShadowDialog.getLatestDialog() instanceof GetCoinDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("+10"));
        // The dialog reads +10 while the server balance rises by 1000, so the shown amount and the
        // stored balance are on different scales.
        assertEquals(before + 1000, server.balance(me));
        // The disabled button is what keeps the bonus to one claim.
        assertFalse(claim.isEnabled());

        // the next band (LV6-10) is locked: its weekly bonus is not claimable but leads to a recharge
        cards.setCurrentItem(1);
        waitFor("next band", () -> "LV6-10 PRIVILEGES".equals(((TextView) grade.findViewById(R.id.tv_privilege)).getText().toString()));
        assertEquals(View.VISIBLE, grade.findViewById(R.id.iv_vip_lock).getVisibility());
        TextView locked = Me.row(privileges, 1).findViewById(R.id.tv_get);
        // On a locked band the bonus button reads Get instead of Claim.
        assertEquals("Get", locked.getText().toString());
        click(locked);
        assertTrue(RechargeDialogUtils.getInstance().getQuickRechargeDialog().isShowing());
        // The balance is still the value after the first claim, so the locked row paid nothing.
        assertEquals(before + 1000, server.balance(me));
    }
}
