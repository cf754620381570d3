/*
 * Checks the host profile end to end against the test server. A second client first posts straight
 * to the server over OkHttp, sending Mia a rose and rating a settled call with two tags, so her
 * profile has gifts and impressions to show. The signed-in user then opens her profile from the
 * Hot list and works through its details, media tabs, follow, chat, call, report and block. Server
 * effects are checked by matching substrings in the server log. The steps share state and must run
 * in order: the follow made on the first visit is what the second visit reads back, and every
 * later step acts on that second profile.
 */
package com.chat.cora.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.cora.R;
import com.chat.cora.main.activity.HostDetailActivity;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.dialog.MediaCheckDialog;
import com.chat.cora.main.fragment.main.MainListFragment;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.message.activity.ConversationActivity;
import com.chat.cora.message.dialog.MoreDialog;
import com.chat.cora.message.dialog.OpenVipDialog;
import com.chat.cora.message.dialog.ReportDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The host profile (HostDetailActivity). */
public class HostDetailTest extends Home {

    @Test
    public void hostProfile() throws IOException {
        // Another user gave Mia a rose and rated a call with her "Beautiful" and "Kind".
        String other = data(post("api/v1/user/login", null, "{\"auth_type\":1,\"deviceID\":\"another-phone\"}")).get("accessToken").getAsString();
        // The other user's balance is raised before the gift and call requests, which spend coins;
        // setBalance takes the numeric id that the server maps this token to.
        server.setBalance(server.userId(other), 100000);
        post("api/v1/user/gift/send", other, "{\"gift_id\":1,\"anchor_id\":100001}");
        // The call id returned here is reused by mark_score and settle; the test expects tags 1
        // and 3 to show below as the "Beautiful +1" and "Kind +1" rows.
        int call = data(post("api/v1/user/call/create", other, "{\"peer_id\":100001,\"call_type\":1}")).get("callID").getAsInt();
        post("api/v1/user/call/mark_score", other, "{\"callId\":" + call + ",\"score\":5,\"tag_ids\":[1,3]}");
        post("api/v1/user/call/settle", other, "{\"callId\":" + call + ",\"reasonType\":0}");

        grantVideo();
        MainActivity main = toMain();
        int uid = userId();
        // uid is the signed-in user, not the other client, so the log checks below match only this
        // user's actions.
        HostDetailActivity mia = openMia(main);
        waitFor("details", () -> text(mia.findViewById(R.id.main), R.id.tv_nickname).equals("Mia"));
        assertEquals("ID: 100001", text(mia.findViewById(R.id.main), R.id.tv_id));
        // 120 is the count before this user follows; the follow step below expects exactly one
        // more.
        assertEquals("120 Followers", text(mia.findViewById(R.id.main), R.id.text_follows));
        assertEquals("60", text(mia.findViewById(R.id.main), R.id.real_price));
        // row waits until the list has a child at that index, so the check doesn't run before the
        // adapter is filled.
        View gift = row(mia.findViewById(R.id.rv_gift), 0);
        assertEquals("Rose 1", text(gift, R.id.tv_gift_name) + " " + text(gift, R.id.tv_gift_count));
        RecyclerView impressions = mia.findViewById(R.id.rv_impression);
        assertEquals("Beautiful +1", text(row(impressions, 0), R.id.tv_impression) + " " + text(row(impressions, 0), R.id.tv_impression_count));
        assertEquals("Kind +1", text(row(impressions, 1), R.id.tv_impression) + " " + text(row(impressions, 1), R.id.tv_impression_count));

        // Media pager: public media open in the viewer, whose report button opens ReportDialog; private ones ask for VIP.
        TabLayout tab = mia.findViewById(R.id.tab);
        assertEquals("Public", String.valueOf(tab.getTabAt(0).getText()));
        // The media tabs' pages are fragments tagged "f" plus their position: f0 holds public
        // media and f1 private media.
        RecyclerView media = mia.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.rv_media);
        waitFor("public media", () -> media.getAdapter() != null && media.getAdapter().getItemCount() == 3);
        // Tapping the second item (index 1) must open the viewer on that same item, so the check
        // expects current item 1 of 3.
        tap(row(media, 1), R.id.iv_preview);
        MediaCheckDialog viewer = dialog(MediaCheckDialog.class);
        ViewPager2 pages = viewer.findViewById(R.id.viewpager);
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals(1, pages.getCurrentItem());
        click(viewer.findViewById(R.id.iv_more));
        dialog(ReportDialog.class).dismiss();
        viewer.dismiss();
        // Selecting the private tab already shows OpenVipDialog; it is dismissed first because
        // dialog() only looks at the latest showing dialog, so the item tap's own prompt can be
        // told apart.
        tab.getTabAt(1).select();
        dialog(OpenVipDialog.class).dismiss();
        RecyclerView secret = mia.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.rv_media);
        tap(row(secret, 0), R.id.iv_preview);
        dialog(OpenVipDialog.class).dismiss();

        // Follow: the button and count change, the server keeps it, and a new visit shows it from the server.
        click(mia.findViewById(R.id.ll_follow));
        waitFor("following", () -> text(mia.findViewById(R.id.main), R.id.text_follows).equals("121 Followers"));
        assertEquals("Following", text(mia.findViewById(R.id.main), R.id.tv_follow));
        assertTrue(logged("user " + uid + " follow 100001"));
        // openMia opens a new profile instance, so its Following label and 121 count can only come
        // from the server.
        HostDetailActivity again = openMia(main);
        waitFor("following from the server", () -> text(again.findViewById(R.id.main), R.id.tv_follow).equals("Following")
                && text(again.findViewById(R.id.main), R.id.text_follows).equals("121 Followers"));
        click(again.findViewById(R.id.ll_follow));
        waitFor("unfollowed", () -> logged("user " + uid + " cancel_follow 100001"));
        assertEquals("Follow", text(again.findViewById(R.id.main), R.id.tv_follow));

        // Chat and call lead to the conversation and to call creation.
        click(again.findViewById(R.id.ll_chat));
        assertEquals("100001", started(ConversationActivity.class).getStringExtra("targetId"));
        // The balance is refilled so the call is not refused for lack of coins.
        server.setBalance(uid, 100000);
        click(again.findViewById(R.id.ll_video));
        started(LiveActivity.class);
        // lastCallId is the call this tap created, which ties the log line to this user and host.
        assertTrue(logged("call " + server.lastCallId() + " user " + uid + " -> host 100001"));

        // Report from the menu: report/list's reasons, report/add with the one picked.
        click(again.findViewById(R.id.iv_more));
        click(dialog(MoreDialog.class).findViewById(R.id.include_report));
        ReportDialog report = dialog(ReportDialog.class);
        // Row 1 is picked; report/add must log that same reason.
        RecyclerView reasons = report.findViewById(R.id.rv_report);
        assertEquals("Fraud", text(row(reasons, 1), R.id.tv_title));
        click(row(reasons, 1));
        click(report.findViewById(R.id.tv_report));
        waitFor("report", () -> logged("user " + uid + " reports 100001: Fraud"));

        // Block from the menu: the server blocks her and the profile closes.
        // (the menu button takes one tap a second)
        waitFor("menu again", () -> {
            // The click sits inside the polled condition, so the tap is retried on each poll until
            // MoreDialog shows, since a second tap within a second is ignored.
            click(again.findViewById(R.id.iv_more));
            return ShadowDialog.getLatestDialog() instanceof MoreDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        click(dialog(MoreDialog.class).findViewById(R.id.include_block));
        // The profile closing after the block shows up as isFinishing.
        waitFor("blocked", () -> again.isFinishing());
        assertTrue(logged("user " + uid + " block 100001"));
        assertEquals("block success", ShadowToast.getTextOfLatestToast());
    }

    /** Taps Mia's card on the Hot list and runs the profile it opens. */
    private static HostDetailActivity openMia(MainActivity main) {
        // Both visits use this helper, and the name check makes sure row 0 is still Mia before her
        // avatar is tapped.
        RecyclerView hot = page(main, MainListFragment.RECOMMEND).requireView().findViewById(R.id.rv_main_list);
        assertEquals("Mia", text(row(hot, 0), R.id.tv_nickname));
        tap(row(hot, 0), R.id.iv_avatar);
        // next also runs the activity, whereas started only returns the intent.
        return next(HostDetailActivity.class);
    }

    /**
     * Any line anywhere in the server log counts, including lines from earlier steps, so each
     * check needs text unique to its action.
     */
    private static boolean logged(String what) {
        return server.log().stream().anyMatch(l -> l.contains(what));
    }

    /** Another client of the server (another user's phone). */
    private static String post(String path, String token, String json) throws IOException {
        // Builds a JSON POST to the test server; the token goes in the Authorization header only
        // when given, so login runs without one.
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) request.header("Authorization", token);
        // try-with-resources closes the response after its body is read once as a string.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Server replies wrap their payload in a "data" object, which callers read fields such as
     * accessToken and callID from.
     */
    private static JsonObject data(String reply) {
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }
}
