package com.chat.cora.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.dialog.BlockDialog;
import com.chat.cora.main.fragment.main.MainListFragment;
import com.chat.cora.match.activity.LiveActivity;
import com.chat.cora.message.activity.ConversationActivity;
import com.chat.cora.personal.activity.VipActivity;
import com.chat.cora.personal.activity.WhoLikesMeActivity;
import com.chat.cora.personal.dialog.QuickRechargeDialog;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The host lists of the home sub-tabs (MainListFragment). */
public class HostListTest extends Home {

    @Test
    public void hostLists() {
        grantVideo();
        MainActivity main = toMain();
        runSocketService();
        View hot = page(main, MainListFragment.RECOMMEND).requireView();
        RecyclerView rv = hot.findViewById(R.id.rv_main_list);
        SmartRefreshLayout refresh = hot.findViewById(R.id.refreshLayout);
        waitFor("first page", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        // onResume's auto-refresh starts once the clock moves: let it finish before loading more.
        idleFor(java.time.Duration.ofSeconds(1));
        waitTicking("refresh done", () -> refresh.getState() == RefreshState.None && rv.getAdapter().getItemCount() == 10);
        List<String> first = names(rv);
        assertEquals("Mia", first.get(0));

        // Load more: the second page adds new hosts. Isabel comes online meanwhile, which moves her up the
        // server's order, so its second page repeats the last host of the first: the list still shows each once.
        server.setHostOnline(100012, true);
        refresh.autoLoadMore();
        waitTicking("second page", () -> rv.getAdapter().getItemCount() > 10);
        List<String> all = names(rv);
        assertTrue(all.contains("Luna"));
        assertEquals(all.toString(), new HashSet<>(all).size(), all.size());
        server.setHostOnline(100012, false);

        // Refresh: back to the first page.
        waitTicking("load-more done", () -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        waitTicking("refreshed", () -> rv.getAdapter().getItemCount() == 10);
        assertEquals(first, names(rv));

        // An online-status push (remote_socket_status_change) changes the card: offline, the button opens the chat.
        View mia = row(rv, 0);
        assertEquals("Online", text(mia, R.id.tv_state));
        server.setHostOnline(100001, false);
        waitFor("offline card", () -> text(row(rv, 0), R.id.tv_state).equals("Offline"));
        tap(row(rv, 0), R.id.iv_contact);
        assertEquals("100001", started(ConversationActivity.class).getStringExtra("targetId"));

        // Back online, the button calls: without coins the server says 1008 and quick recharge opens; with coins the call starts.
        server.setHostOnline(100001, true);
        waitFor("online card", () -> text(row(rv, 0), R.id.tv_state).equals("Online"));
        tap(row(rv, 0), R.id.iv_contact);
        dialog(QuickRechargeDialog.class).dismiss();
        server.setBalance(userId(), 100000);
        tap(row(rv, 0), R.id.iv_contact);
        started(LiveActivity.class);
        assertEquals("calling", server.callState(server.lastCallId()));
    }

    /** Locked and empty tabs: the mask and its unlock jump on Nearby, Follow's placeholder; blurred cards of who-sees-me open BlockDialog and follow its jump. */
    @Test
    public void lockedAndEmptyTabs() {
        MainActivity main = toMain();
        View home = home(main).requireView();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        waitFor("tabs", () -> tabs.getTabCount() == 6);
        waitFor("coins shown", () -> shown(home, R.id.ll_coin));
        tabs.getTabAt(5).select();
        View nearby = page(main, MainListFragment.NEARBY).requireView();
        waitTicking("mask", () -> shown(nearby, R.id.mask));
        assertEquals("Open VIP to see hosts near you", text(nearby, R.id.tv_desc));
        // A locked tab hides the coins and the who-sees-me entry of the home screen; they come back on an open tab.
        waitTicking("coins hidden", () -> !shown(home, R.id.ll_coin) && !shown(home, R.id.fl_who_see_me));
        tap(nearby, R.id.mask);
        assertEquals("unlock_new", started(VipActivity.class).getStringExtra("path"));
        // An open but empty tab: no follows yet, so Follow shows its placeholder, whose button leads back to the hosts.
        tabs.getTabAt(4).select();
        View follow = page(main, MainListFragment.FOLLOW).requireView();
        waitTicking("coins back", () -> shown(home, R.id.ll_coin) && shown(home, R.id.fl_who_see_me));
        waitTicking("placeholder", () -> shown(follow, R.id.placeholder));
        View placeholder = follow.findViewById(R.id.placeholder);
        assertEquals("You are not following anyone yet", text(placeholder, R.id.tv_content));
        tap(placeholder, R.id.ll_button);
        assertTrue(started(MainActivity.class).getBooleanExtra("loadSecondFragment", false));

        // A host wrote to the user, so she is among who saw me: a locked, blurred card there opens BlockDialog.
        server.hostSendIm(100002, userId(), "RC:TxtMsg", "{\"content\":\"hi\"}".getBytes(StandardCharsets.UTF_8));
        tap(home, R.id.fl_who_see_me);
        WhoLikesMeActivity who = next(WhoLikesMeActivity.class);
        RecyclerView rv = who.findViewById(R.id.rv_main_list);
        waitTicking("who saw me", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        assertFalse(row(rv, 0).findViewById(R.id.tv_nickname).isShown());
        tap(row(rv, 0), R.id.iv_avatar);
        BlockDialog block = dialog(BlockDialog.class);
        assertEquals("Open VIP to see who visited you", text(block.getWindow().getDecorView(), R.id.tv_content));
        tap(block.getWindow().getDecorView(), R.id.ll_recharge);
        started(VipActivity.class);
        assertFalse(block.isShowing());
    }

    /** The nicknames the list shows, row by row. */
    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            int p = i;
            waitFor("row " + i, () -> rv.findViewHolderForAdapterPosition(p) != null);
            out.add(text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.tv_nickname));
        }
        rv.scrollToPosition(0);
        waitFor("top", () -> rv.findViewHolderForAdapterPosition(0) != null);
        return out;
    }
}
