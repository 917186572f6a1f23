/*
 * Shows the stored server list, then refreshes it from AppConfig.serverUrl. onCreate shows the
 * stored list and starts a refresh, and the refresh button fetches again. Picking a row saves its
 * position as the chosen server and leaves through the back button. Each fetch uses its own Volley
 * queue, and ReloadTask re-reads the stored list off the main thread, then shows it on the main
 * thread.
 */
package de.rivervpnfree.vpn.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.ui.listeners.LinkOrDismissClickListener;
import app.ui.listeners.ServerDataCallback;
import app.ui.listeners.ServerListCallback;

import config.AppConfig;

import crypto.CipherUtils;

import de.rivervpnfree.vpn.R;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * The server list: one server a line, "name,country,host:port,username,password".
 */
public class ServersListActivity extends Activity {
    /**
     * Static, so the last pick is kept for the whole process and shared across instances.
     */
    public static int selectedPosition;

    /** The list last fetched. */
    public String serverData = "";
    /** The list that was stored when the screen opened. */
    public String cachedData = "";

    private ListView serverList;
    private final RefreshTask task = new RefreshTask(this);

    public static String storedList(Context context) {
        // Reads one fixed preference file and key in MODE_PRIVATE; an absent entry yields the
        // empty default, which decrypt passes through unchanged.
        return CipherUtils.decrypt(AppConfig.successActivity.getCipherKey(1), context.getSharedPreferences("YXBwX3ZhbHVlcw==", Context.MODE_PRIVATE).getString("YXBwX2RldGFpbHM=", ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servers);
        serverList = findViewById(R.id.server_list);
        findViewById(R.id.btn_back).setOnClickListener(new LinkOrDismissClickListener(this));
        findViewById(R.id.btn_refresh).setOnClickListener(v -> fetch(new ServerListCallback(task, 0)));
        serverList.setOnItemClickListener((parent, view, position, id) -> {
            // The position is stored as the selected index that MainActivity.selectedServer reads,
            // so the displayed order must match the stored list's row order.
            AppConfig.saveValue(String.valueOf(position));
            selectedPosition = position;
            // Leaves through the back button's own listener rather than finishing directly.
            findViewById(R.id.btn_back).performClick();
        });
        // Both fields start as the list that was stored when the screen opened.
        serverData = cachedData = storedList(this);
        show(serverData);
        task.refresh();
    }

    private void show(String list) {
        String[] rows = list.split("\n");
        String[] names = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            // One comma is added so that a row without any comma still splits into two fields:
            // "Oslo" gives "Oslo" and "", and the list shows "Oslo ".
            String[] server = (rows[i] + ",").split(",", -1);
            names[i] = server[0] + " " + server[1];
        }
        serverList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // Stores the highest row index under the empty key, the same key AppConfigTest sets before
        // calling AppConfig.pickRandomIndex. An empty list still counts as one row and stores 0.
        AppConfig.storage.putInt("", rows.length - 1);
    }

    private void fetch(ServerListCallback finished) {
        // One callback object serves as both the success listener and the error listener of the
        // request.
        ServerDataCallback callback = new ServerDataCallback(task, 0);
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.addRequestFinishedListener(finished);
        // Each fetch has a queue of its own, so its threads end once the request is answered.
        queue.addRequestFinishedListener(request -> queue.stop());
        queue.add(new StringRequest(Request.Method.GET, AppConfig.serverUrl, callback, callback));
    }

    public static class RefreshTask {
        public final ServersListActivity activity;

        public RefreshTask(ServersListActivity activity) {
            this.activity = activity;
        }

        /**
         * Fetches the list, stores it and shows the stored list.
         */
        public void refresh() {
            // Uses mode 1, while the refresh button's fetch uses mode 0.
            activity.fetch(new ServerListCallback(this, 1));
        }
    }

    public class ReloadTask extends Thread {
        @Override
        public void run() {
            String list = storedList(ServersListActivity.this);
            // show touches the ListView, so the work is handed back to the main thread.
            runOnUiThread(() -> show(list));
        }
    }
}
