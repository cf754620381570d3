package com.chat.cora.likes;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.login.activity.LoginInformationActivity;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.personal.activity.FacialRecognitionActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.activity.WhoLikesMeActivity;
import com.chat.cora.settings.Me;

import org.junit.Before;
import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class WhoLikesMeTest extends AppRun {
    @Before
    public void fresh() throws Exception {
        Me.freshProcess();
    }

    /** From the launcher through guest sign-in and the profile form with the given gender button to the main screen. */
    private static MainActivity signUp(int gender) {
        LoginInformationActivity form = toForm();
        RecyclerView avatars = form.findViewById(R.id.rv_avatar);
        ((RadioButton) form.findViewById(gender)).setChecked(true);
        waitFor("avatars of the gender", () -> avatars.getChildCount() > 0);
        click(avatars.getChildAt(0));
        click(form, R.id.ll_start);
        return next(MainActivity.class);
    }

    /**
     * A host who wrote to a man shows in the Me tab's preview (he gets no become-host row); the page behind it
     * hides who, and asks a non-VIP to open VIP.
     */
    @Test
    public void whoLikesMeShowsVisitorsBehindTheVipLock() {
        MainActivity main = signUp(R.id.radioButton1);
        server.hostSendIm(100002, Me.userId(), "RC:TxtMsg", "{\"content\":\"hi\"}".getBytes(StandardCharsets.UTF_8));
        View me = Me.page(Me.tab(main));
        assertEquals(View.GONE, me.findViewById(R.id.ll_become_host).getVisibility());
        View preview = me.findViewById(R.id.ly_who_see_me);
        TextView label = me.findViewById(R.id.tv_who_see_me);
        waitFor("who likes me preview", () -> label.getText().toString().equals("Who Saw Me"));
        assertEquals(View.VISIBLE, preview.getVisibility());
        click(preview);
        WhoLikesMeActivity likes = next(WhoLikesMeActivity.class);
        assertTrue(texts(likes.getWindow().getDecorView()).contains("Who Saw Me"));

        Me.waitTicking("lock", () -> likes.findViewById(R.id.mask) != null
                && "Open VIP to see who visited you".equals(((TextView) likes.findViewById(R.id.tv_desc)).getText().toString()));
        View mask = likes.findViewById(R.id.mask);
        assertEquals(View.VISIBLE, mask.getVisibility());
        RecyclerView visitors = likes.findViewById(R.id.rv_main_list);
        assertEquals(1, visitors.getAdapter().getItemCount());
        assertEquals(View.GONE, Me.row(visitors, 0).findViewById(R.id.tv_nickname).getVisibility());
        click(mask);
        waitFor("vip page", () -> Me.started(VipActivity.class));
    }

    /** The "become a host" row shows for a woman's profile (a man's is checked above) and opens the face check page. */
    @Test
    public void becomeHostOpensFacialRecognitionForAWoman() {
        MainActivity main = signUp(R.id.radioButton2);
        View row = Me.page(Me.tab(main)).findViewById(R.id.ll_become_host);
        assertEquals(View.VISIBLE, row.getVisibility());
        click(row);
        FacialRecognitionActivity page = next(FacialRecognitionActivity.class);
        assertTrue(texts(page.getWindow().getDecorView()).contains("Facial Recognition"));
    }
}
