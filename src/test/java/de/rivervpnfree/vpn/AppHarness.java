/*
 * Base for the Robolectric tests: a @Before hook clears static state that the app's classes keep
 * between tests, and static helpers build MainActivity, advance the paused main looper in fake or
 * real time, seed the stored server list, cut the network, read captured logs and give refused
 * local ports. FileServer runs a real HTTP server in a child process, so network code under test
 * makes genuine requests. Tests open it in try-with-resources so the process ends with the test.
 */
package de.rivervpnfree.vpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import config.AdsCallback;
import config.AppConfig;

import de.blinkt.openvpn.core.OpenVPNService;
import de.rivervpnfree.vpn.activity.MainActivity;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * What the tests share: the app started as Android starts it, the main looper, the stored server
 * list and a file server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    @Before
    public void resetStatics() {
        // Runs before every test because these fields are static and would otherwise carry a
        // connection, a dialog, a request flag or a server URL from one test into the next.
        OpenVPNService.stop();
        AdsCallback.requested = false;
        AppConfig.progressDialog = null;
        AppConfig.serverUrl = "";
        MainActivity.disconnectDialog = null;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds MainActivity through create, start and resume, then advances the fake clock 3 s so
     * the splash delay has run and the content view is showing.
     */
    static MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        return activity;
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task due by then, so
        // postDelayed timers fire without real waiting; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits in real time for background work, running what it posts to the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times with 50 ms sleeps, about 15 s of real time, running main-looper
        // work between polls because background callbacks reach the UI only through it; the final
        // assert fails the test if the condition is still false.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void storeServers(String list) {
        // Writes the list where the app reads its servers from, using commit so the write is done
        // before an activity is built; each line reads name,country code,host:port,user,password.
        app().getSharedPreferences("YXBwX3ZhbHVlcw==", Context.MODE_PRIVATE).edit().putString("YXBwX2RldGFpbHM=", list).commit();
    }

    static String closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "127.0.0.1:" + socket.getLocalPort();
        }
    }

    static void noNetwork() {
        // A null active network makes connectivity checks that read it see no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static boolean logged(String tag, String text) {
        // True if any captured log line under tag contains text; this is how tests observe work
        // that leaves no other trace.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    /** Serves a temporary folder on 127.0.0.1 with python3's http.server. */
    static final class FileServer implements AutoCloseable {
        /**
         * A fresh temp folder per server; files written there are served at the server root.
         */
        final File folder = Files.createTempDirectory("served").toFile();
        final int port;
        private final Process process;

        FileServer() throws Exception {
            // The socket is closed before python3 binds the same port number.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // Output is discarded so the child's pipe never fills and blocks it; python3 must be
            // on PATH.
            process = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(port), "--bind", "127.0.0.1", "--directory", folder.getPath())
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // Tries to connect up to 100 times, 100 ms apart, about 10 s, and returns at the first
            // accepted connection so no test requests before the server listens.
            for (int i = 0; i < 100; i++) {
                try (Socket socket = new Socket("127.0.0.1", port)) {
                    return;
                } catch (Exception e) {
                    Thread.sleep(100);
                }
            }
            throw new IllegalStateException("the file server did not start");
        }

        /**
         * Counts serve calls so each written file gets a later modification time than the one
         * before.
         */
        private int writes;

        /** Writes the file, a second later each time so that Volley's cached copy counts as stale, and gives its URL. */
        String serve(String name, String body) throws Exception {
            Files.writeString(new File(folder, name).toPath(), body);
            // Example: the first write gets now + 1 s and the second now + 2 s, so rewriting the
            // same name always gives a newer Last-Modified than the copy fetched before.
            new File(folder, name).setLastModified(System.currentTimeMillis() + 1000L * ++writes);
            return "http://127.0.0.1:" + port + "/" + name;
        }

        @Override
        public void close() {
            // Destroys the child process, freeing its port when the try block ends.
            process.destroy();
        }
    }
}
