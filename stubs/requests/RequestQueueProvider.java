package requests;

import android.content.Context;

import network.RequestQueue;

/**
 * Stand-in for the request library's queue factory.
 */
public class RequestQueueProvider {
    public static RequestQueue newQueue(Context context) {
        return new RequestQueue();
    }
}
