/*
 * Logs the target host and country, then starts the VPN service with the host field exactly as it
 * was passed in.
 */
package connection;

import android.content.Context;
import android.util.Log;

import de.blinkt.openvpn.core.OpenVPNService;

public class ConnectionLauncher {
    public static void launch(Context context, String host, String country, String username, String password) {
        Log.i("ConnectionLauncher", "Connecting to " + host + " (" + country + ")");
        OpenVPNService.start(host);
    }
}
