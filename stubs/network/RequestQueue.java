/*
 * Stand-in for the request library's queue (not served as a jar): each request is a real HTTP GET
 * with HttpURLConnection on a thread of its own; its listener or error listener, then the finished
 * listeners, are answered on the main looper.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import o2.n_2;
import o2.o_2;
import o2.t_2;

import requests.RequestCache;

public class RequestQueue {
    public final RequestCache cache = new RequestCache();

    private final List<o_2.b_2> finishedListeners = new ArrayList<>();

    public void addRequestFinishedListener(o_2.b_2 listener) {
        finishedListeners.add(listener);
    }

    public n_2 add(n_2 request) {
        new Thread(() -> {
            Object answer;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                answer = new t_2(e);
            }
            Object result = answer;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result instanceof t_2) {
                    request.errorListener.a((t_2) result);
                } else {
                    request.listener.b(result);
                }
                for (o_2.b_2 listener : finishedListeners) {
                    listener.a(request);
                }
            });
        }).start();
        return request;
    }
}
