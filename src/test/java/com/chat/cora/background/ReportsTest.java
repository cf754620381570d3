/*
 * Checks three reports the app sends without being asked. The first is the start-up attribution
 * lines in the server's log, the second is a location upload after a VIP grants permission on the
 * Nearby tab, and the third is the stay-time uploads for the feed and for a chat. line finds a log
 * entry by its text prefix, and body parses the JSON tail of that entry. tab picks a home tab by
 * its title.
 */
package com.chat.cora.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.cora.R;
import com.chat.cora.base.utils.AdminUser;
import com.chat.cora.main.activity.HostDetailActivity;
import com.chat.cora.main.activity.MainActivity;
import com.chat.cora.main.fragment.main.MainFragment;
import com.chat.cora.message.activity.ConversationActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** What the app reports to the server on its own (start, location, stay time). */
public class ReportsTest extends BackgroundRun {

    /** Install referrer, attribution and analytics reports, sent from the start to the main screen. */
    @Test
    public void startReportsReachTheServer() {
        toMain();
        // Only the data tower line is waited for; the referer and af lines are read at once, so
        // they must already be in the log by then.
        waitFor("analytics report", () -> line("report data tower") != null);
        JsonObject referer = body(line("referer "));
        assertEquals("com.chat.cora", referer.get("packageName").getAsString());
        assertEquals("1", referer.get("osType").getAsString());
        JsonObject af = body(line("report af "));
        assertEquals("Organic", JsonParser.parseString(af.get("af_params_json").getAsString()).getAsJsonObject().get("af_status").getAsString());
        JsonObject dt = body(line("report data tower"));
        // The data tower report must repeat the af parameters string exactly, compared as raw text
        // rather than parsed.
        assertEquals(af.get("af_params_json").getAsString(), dt.get("af_params_json").getAsString());
        assertTrue(dt.get("dt_id").getAsString().length() > 0);
    }

    /** A VIP opens Nearby, allows location: the position goes to upload-location-info. */
    @Test
    public void locationIsUploadedOnceThePermissionIsGranted() {
        MainActivity main = toMain();
        runSocket();
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A network provider is turned on with a last known fix of 31.23, 121.47, and the upload
        // is expected to carry the same decimal strings.
        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // VIP is granted and awaited before the Nearby tab is opened, so the location request is
        // reached as a VIP.
        server.grantVip(userId(), 7);
        waitFor("VIP", () -> AdminUser.getInstance().getIsVip());

        tab(main, "Nearby");
        View allow = main.findViewById(R.id.lo_permission_button);
        waitFor("the location request", () -> allow != null && allow.isShown());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        click(allow);
        waitFor("location upload", () -> server.lastBody("api/v1/p/user/upload-location-info") != null);
        JsonObject body = JsonParser.parseString(server.lastBody("api/v1/p/user/upload-location-info")).getAsJsonObject();
        assertEquals("31.23", body.get("latitude").getAsString());
        assertEquals("121.47", body.get("longitude").getAsString());
    }

    /** Watching the feed and staying in a chat: both go to upload-dispatch-info (types 1 and 2). */
    @Test
    public void feedAndChatStayTimesAreUploaded() {
        MainActivity main = toMain();
        tab(main, "Discover");
        waitFor("feed upload", () -> server.lastBody("api/v1/p/user/upload-dispatch-info") != null);
        JsonObject feed = JsonParser.parseString(server.lastBody("api/v1/p/user/upload-dispatch-info")).getAsJsonObject();
        assertEquals(1, feed.get("dispatch_type").getAsInt());
        assertTrue(feed.get("is_finish").getAsBoolean());
        assertTrue(feed.get("media_id").getAsInt() > 0);

        tab(main, "Hot");
        RecyclerView hosts = main.findViewById(R.id.rv_main_list);
        waitFor("hosts", () -> hosts.getChildCount() > 0);
        click(hosts.getChildAt(0).findViewById(R.id.iv_avatar));
        HostDetailActivity detail = next(HostDetailActivity.class);
        View chat = detail.findViewById(R.id.ll_chat);
        waitFor("chat button", chat::hasOnClickListeners);
        click(chat);
        ConversationActivity conversation = next(ConversationActivity.class);
        String host = conversation.getIntent().getStringExtra("targetId");
        // lastBody is already set by the feed upload, so the parse never sees null here; the wait,
        // up to 30000 ms, ends once the newest upload is type 2.
        waitLong("chat upload", () -> JsonParser.parseString(server.lastBody("api/v1/p/user/upload-dispatch-info"))
                .getAsJsonObject().get("dispatch_type").getAsInt() == 2, 30000);
        JsonObject stay = JsonParser.parseString(server.lastBody("api/v1/p/user/upload-dispatch-info")).getAsJsonObject();
        assertEquals(Integer.parseInt(host), stay.get("anchor_id").getAsInt());
        // The chat upload names the host taken from the conversation's targetId, a 10 s duration
        // and the feed's type 1 as the last dispatch type.
        assertEquals(10, stay.get("duration").getAsInt());
        assertEquals(1, stay.get("last_dispatch_type").getAsInt());
    }

    /** Taps the home tab (MainFragment's tab row) with this title. */
    private static void tab(MainActivity main, String title) {
        // home stays null if no MainFragment is attached, and requireView then throws; when
        // several fragments match, the last one in the list is used.
        MainFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MainFragment) home = (MainFragment) f;
        TabLayout tabs = home.requireView().findViewById(R.id.tab_layout);
        TabLayout.Tab[] found = new TabLayout.Tab[1];
        waitFor("tab " + title, () -> {
            // Tab text goes through String.valueOf, so a tab with no text reads "null"; the last
            // tab with a matching title wins.
            for (int i = 0; i < tabs.getTabCount(); i++) if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) found[0] = tabs.getTabAt(i);
            return found[0] != null;
        });
        found[0].select();
        // This wait's condition is always true, so it is used only for what waitFor does around
        // its check after the switch.
        waitFor("idle", () -> true);
    }

    private static String line(String prefix) {
        for (String l : server.log()) {
            // Everything up to the first space of a log entry is dropped; with no space, indexOf
            // gives -1 and the whole entry is kept. A prefix counts at the start or after a space,
            // and the first matching entry is returned, or null when none match.
            String text = l.substring(l.indexOf(' ') + 1);
            if (text.startsWith(prefix) || text.contains(" " + prefix)) return text;
        }
        return null;
    }

    private static JsonObject body(String line) {
        // Parses from the first '{' to the end; a line without one makes substring(-1) throw, and
        // a null line throws too.
        return JsonParser.parseString(line.substring(line.indexOf('{'))).getAsJsonObject();
    }
}
