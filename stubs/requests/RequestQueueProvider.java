/*
 * Stand-in for the request library's queue factory.
 */
package requests;

import android.content.Context;

import network.RequestQueue;

public class RequestQueueProvider {
    public static RequestQueue newQueue(Context context) {
        return new RequestQueue();
    }
}
