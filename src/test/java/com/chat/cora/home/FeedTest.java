package com.chat.cora.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chat.cora.R;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.adapter.FindVideoAdapter;
import com.chat.cora.main.fragment.main.FindFragment;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.message.activity.ConversationActivity;
import com.chat.cora.personal.bean.DataFindVideo;
import com.chat.cora.personal.dialog.QuickRechargeDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** The short-video feed (FindFragment, the Discover sub-tab). */
public class FeedTest extends Home {

    @Test
    public void feed() {
        grantVideo();
        MainActivity main = toMain();
        int uid = userId();
        TabLayout tabs = home(main).requireView().findViewById(R.id.tab_layout);
        waitFor("tabs", () -> tabs.getTabCount() == 6);
        tabs.getTabAt(1).select();
        FindFragment feed = (FindFragment) page(main, 9);
        ViewPager2 pager = feed.requireView().findViewById(R.id.viewPager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        waitTicking("videos", () -> pager.getAdapter() != null && pager.getAdapter().getItemCount() >= 5
                && pages.findViewHolderForAdapterPosition(0) != null);
        DataFindVideo.Video first = ((FindVideoAdapter) pager.getAdapter()).getList().get(0);
        View card = pages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(first.nickname, text(card, R.id.tv_name));
        assertNotNull(((PlayerView) card.findViewById(R.id.playerView)).getPlayer());

        // Say hello: the server charges the greeting, the chat opens and the card shows the chat icon.
        long coins = server.balance(uid);
        tap(card, R.id.iv_hi);
        Intent chat = started(ConversationActivity.class);
        assertEquals(String.valueOf(first.anchor_id), chat.getStringExtra("targetId"));
        assertEquals(coins - 300, server.balance(uid));
        waitFor("chat icon", () -> icon(card, R.id.iv_hi) == R.mipmap.icon_chat_message);

        // Follow and unfollow, each confirmed by the server before the icon changes.
        tap(card, R.id.img_follow);
        waitFor("followed", () -> icon(card, R.id.img_follow) == R.mipmap.icon_isfollow);
        assertTrue(logged("user " + uid + " follow " + first.anchor_id));
        tap(card, R.id.img_follow);
        waitFor("unfollowed", () -> icon(card, R.id.img_follow) == R.mipmap.icon_follow);
        assertTrue(logged("user " + uid + " cancel_follow " + first.anchor_id));

        // Call from the feed: host details from DISCOVER, then the call (the feed's order is random: make her online).
        server.setHostOnline(first.anchor_id, true);
        server.setBalance(uid, 100000);
        tap(card, R.id.iv_contact);
        started(LiveActivity.class);
        assertTrue(logged("views host " + first.anchor_id + " from DISCOVER"));
        assertTrue(logged("call " + server.lastCallId() + " user " + uid + " -> host " + first.anchor_id));

        // The next video: the shared player moves to its card and leaves the first one.
        pager.setCurrentItem(1);
        waitTicking("second card", () -> pages.findViewHolderForAdapterPosition(1) != null
                && ((PlayerView) pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.playerView)).getPlayer() != null);
        assertNull(((PlayerView) card.findViewById(R.id.playerView)).getPlayer());

        // Saying hello without coins: the server answers 1008 and quick recharge opens.
        server.setBalance(uid, 0);
        tap(pages.findViewHolderForAdapterPosition(1).itemView, R.id.iv_hi);
        dialog(QuickRechargeDialog.class);
    }

    private static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static boolean logged(String what) {
        return server.log().stream().anyMatch(l -> l.contains(what));
    }
}
