/*
 * Stand-in for the in-app review service (a store service, not rebuilt here): b() is a request that
 * completes with a result, and a() launches a flow that shows nothing.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

public class ReviewManager {
    public Task b() {
        return new Task(true, new Object());
    }

    public void a(Activity activity, Object reviewInfo) {
        Log.i("ReviewManager", "Review flow launched for " + activity.getPackageName());
    }

    public interface Listener {
        void a(Task task);
    }

    public static class Task {
        public final boolean successful;
        public final Object result;

        Task(boolean successful, Object result) {
            this.successful = successful;
            this.result = result;
        }

        public void a(Listener listener) {
            listener.a(this);
        }
    }
}
