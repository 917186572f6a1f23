/*
 * Volley listener for a server data request made by a ServersListActivity.RefreshTask. A response
 * body is decrypted with getCipherKey(1), Base64-decoded and stored as the activity's serverData.
 * Any exception in that chain is logged and serverData keeps its previous value. A network error
 * only shows a short toast on the owner's activity.
 */
package app.ui.listeners;

import android.util.Base64;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import config.AppConfig;

import crypto.CipherUtils;

import de.rivervpnfree.vpn.activity.ServersListActivity;

import java.util.Objects;

public final class ServerDataCallback implements Response.Listener<String>, Response.ErrorListener {

    public final ServersListActivity.RefreshTask owner;

    public ServerDataCallback(ServersListActivity.RefreshTask owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(owner.activity, "Refresh Servers Success!", 0).show();
    }

    @Override
    public void onResponse(String str) {
        ServersListActivity.RefreshTask refreshTask = owner;
        Objects.requireNonNull(refreshTask);
        try {
            ServersListActivity serversListActivity = refreshTask.activity;

            // new String(byte[]) uses the platform default charset, which is UTF-8 on Android.
            serversListActivity.serverData = new String(Base64.decode(String.valueOf(CipherUtils.decrypt(AppConfig.successActivity.getCipherKey(1), str)), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
