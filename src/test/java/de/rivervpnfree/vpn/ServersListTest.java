/*
 * Tests ServersListActivity's server list. The list is served Base64-encoded at
 * AppConfig.serverUrl, then decoded, stored and shown one row per server as name and country.
 * row() gives "" for a missing position, so await can poll before any rows exist. A tapped row
 * picks the server used by the next connect on the main screen.
 */
package de.rivervpnfree.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListView;

import config.AppConfig;

import de.rivervpnfree.vpn.activity.ServersListActivity;

import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ServersListTest extends AppHarness {
    static String encoded(String list) {
        // Uses the platform default charset; the test lists are ASCII, so they encode the same way
        // under any common charset.
        return Base64.getEncoder().encodeToString(list.getBytes());
    }

    static ServersListActivity open() {
        return Robolectric.buildActivity(ServersListActivity.class).setup().get();
    }

    static ListView list(ServersListActivity activity) {
        return activity.findViewById(R.id.server_list);
    }

    static String row(ServersListActivity activity, int position) {
        return list(activity).getAdapter().getCount() > position ? (String) list(activity).getAdapter().getItem(position) : "";
    }

    @Test
    public void theScreenShowsTheStoredListThenStoresAndShowsTheFetchedOne() throws Exception {
        storeServers("Paris,FR,h:1,u,p");
        try (FileServer server = new FileServer()) {
            AppConfig.serverUrl = server.serve("servers.txt", encoded("Berlin,DE,h:2,u,p\nRome,IT,h:3,u,p"));
            ServersListActivity activity = open();
            // Waits for the second fetched row, which shows the fetched list has replaced the
            // stored Paris entry.
            await(() -> "Rome IT".equals(row(activity, 1)));
            assertEquals("Berlin,DE,h:2,u,p\nRome,IT,h:3,u,p", ServersListActivity.storedList(activity));
            // The earlier list is kept under a second key, and the counter under the empty key
            // reads 1.
            assertEquals("Paris,FR,h:1,u,p", activity.getSharedPreferences("YXBwX3ZhbHVlcw==", Context.MODE_PRIVATE).getString("ZmlsZV9kZXRhaWxz", ""));
            assertEquals(1, AppConfig.storage.getInt(""));
        }
    }

    @Test
    public void aFailedFetchShowsTheToastAndKeepsTheEarlierList() throws Exception {
        storeServers("Paris,FR,h:1,u,p");
        // Nothing listens on this port; the toast marks the end of the attempt, and the earlier
        // list stays stored and shown.
        AppConfig.serverUrl = "http://" + closedPort() + "/servers.txt";
        ServersListActivity activity = open();
        await(() -> "Refresh Servers Success!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Paris,FR,h:1,u,p", ServersListActivity.storedList(activity));
        assertEquals("Paris FR", row(activity, 0));
    }

    @Test
    public void theRefreshControlRefreshesNowAndAgainTwoSecondsLater() throws Exception {
        try (FileServer server = new FileServer()) {
            AppConfig.serverUrl = server.serve("servers.txt", encoded("Berlin,DE,h:2,u,p"));
            ServersListActivity activity = open();
            await(() -> "Berlin DE".equals(row(activity, 0)));
            server.serve("servers.txt", encoded("Rome,IT,h:3,u,p"));
            // The first fetch runs when the screen opens, the refresh control fetches again at
            // once, and 2 s of fake time start one more fetch; each serve call makes the file
            // newer so a cached copy is not reused.
            activity.findViewById(R.id.btn_refresh).performClick();
            await(() -> "Rome IT".equals(row(activity, 0)));
            server.serve("servers.txt", encoded("Oslo,NO,h:4,u,p"));
            idle(2000);
            await(() -> "Oslo NO".equals(row(activity, 0)));
        }
    }

    @Test
    public void aTappedRowIsTheNextConnectsServerAndTheScreenSlidesOut() {
        storeServers("Paris,FR,h:1,u,p\nRome,IT,h:3,u,p");
        ServersListActivity activity = open();
        // Tapping position 1 stores "1" as the stored version, sets selectedPosition and finishes
        // with a slide-in-left animation.
        list(activity).performItemClick(null, 1, 1);
        assertEquals("1", AppConfig.getStoredVersion());
        assertEquals(1, ServersListActivity.selectedPosition);
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.anim_slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        // The next connect on the main screen uses row 1's host, h:3 in IT.
        main().findViewById(R.id.btn_connect).performClick();
        assertTrue(logged("ConnectionLauncher", "Connecting to h:3 (IT)"));
    }
}
