/*
 * Checks the Me tab of a signed-in guest: its fields against the server, copying the user id,
 * Google binding, the screen each row starts, and the check-in dialog a non-VIP user sees. A host
 * message sent first is what makes the who-likes-me row appear.
 */
package com.chat.cora.personal;

import static com.chat.cora.personal.Steps.*;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.AppRun;
import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.personal.activity.*;
import com.chat.cora.personal.dialog.CheckInBonusDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

public class MeTabTest extends AppRun {
    /** The Me tab fills from the server and each row opens its screen. */
    @Test
    public void meTabFillsFromServerAndRowsOpenScreens() {
        MainActivity main = main(server);
        int id = userId(server);
        // Without a message from a host, the who-likes-me row stays hidden.
        server.hostSendIm(100001, id, "RC:TxtMsg", "{\"content\":\"hi\"}".getBytes(StandardCharsets.UTF_8));
        View me = me(main);
        waitFor("who likes me", () -> me.findViewById(R.id.ly_who_see_me).getVisibility() == View.VISIBLE);
        assertEquals("ID:" + id, text(me, R.id.tv_id));
        // The server holds the balance in units 100 times smaller than the coins shown.
        assertEquals(String.valueOf(server.balance(id) / 100), text(me, R.id.tv_coin_count));
        assertEquals(AdminUser.getInstance().getDataUser().user.nickname, text(me, R.id.tv_nickname));
        // These are the counts and VIP label of a fresh guest on this server.
        assertEquals("3", text(me, R.id.tv_free_call_num));
        assertEquals("0", text(me, R.id.tv_free_chat_num));
        assertEquals("NOT ACTIVATED", text(me, R.id.tv_vip_level));

        click(me.findViewById(R.id.img_copy));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(id), clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(me.findViewById(R.id.ll_google_login));
        // After binding, the Google row is hidden.
        waitFor("google bound", () -> me.findViewById(R.id.ll_google_login).getVisibility() == View.GONE);

        assertStarts(PersonalInformationActivity.class, me.findViewById(R.id.cl_personal_info));
        assertStarts(RechargeCoinActivity.class, me.findViewById(R.id.ll_coin));
        assertStarts(VipActivity.class, me.findViewById(R.id.ll_card));
        assertStarts(RewardTaskActivity.class, me.findViewById(R.id.ll_reward));
        assertStarts(CoinHistorySpendActivity.class, me.findViewById(R.id.ll_coin_history));
        // The taps go to the row holding the text, not to the text itself.
        assertStarts(CustomerServiceActivity.class, (View) me.findViewById(R.id.tv_customer_service).getParent());
        assertStarts(SetUpActivity.class, (View) me.findViewById(R.id.tv_setting).getParent());
        assertStarts(WhoLikesMeActivity.class, me.findViewById(R.id.ly_who_see_me));
        assertStarts(FacialRecognitionActivity.class, me.findViewById(R.id.ll_become_host));

        // the sign-in row opens the VIP check-in: a non-VIP sees the locked days and a subscribe button
        click(me.findViewById(R.id.tv_sign_in));
        // The check-in dialog is taken as the latest dialog shown, so no other dialog may open
        // between the tap and this read.
        Dialog checkIn = ShadowDialog.getLatestDialog();
        assertTrue(checkIn instanceof CheckInBonusDialog);
        // The week's seven days must all be laid out.
        waitFor("check-in days", () -> ((RecyclerView) checkIn.findViewById(R.id.rv)).getChildCount() == 7);
        assertEquals(View.VISIBLE, checkIn.findViewById(R.id.ll_subscribe).getVisibility());
        assertStarts(VipActivity.class, checkIn.findViewById(R.id.ll_subscribe));
    }
}
