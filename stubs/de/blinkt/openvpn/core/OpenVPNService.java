/*
 * Stand-in for the OpenVPN service (a device service, not rebuilt here): start() checks for real
 * that the server's host:port takes a TCP connection and only then reports CONNECTED in status; no
 * tunnel is made.
 */
package de.blinkt.openvpn.core;

import java.net.InetSocketAddress;
import java.net.Socket;

public class OpenVPNService {
    public static volatile String status = "NOPROCESS";

    private static volatile Thread attempt;

    public static void start(String server) {
        status = "WAIT";
        attempt = new Thread(() -> {
            String state;
            try (Socket socket = new Socket()) {
                int colon = server.lastIndexOf(':');
                socket.connect(new InetSocketAddress(server.substring(0, colon), Integer.parseInt(server.substring(colon + 1))), 5000);
                state = "CONNECTED";
            } catch (Exception e) {
                state = "NOPROCESS";
            }
            if (attempt == Thread.currentThread()) {
                status = state;
            }
        });
        attempt.start();
    }

    public static void stop() {
        attempt = null;
        status = "NOPROCESS";
    }
}
