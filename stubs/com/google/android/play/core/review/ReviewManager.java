/*
 * Stand-in for the in-app review service (a store service, not rebuilt here): the request is a task
 * that completes with a review info, and the launch shows nothing.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    public Task<Object> requestReviewFlow() {
        // Completes at once with a plain Object, not a ReviewInfo.
        return Tasks.forResult(new Object());
    }

    public Task<Void> launchReviewFlow(Activity activity, Object reviewInfo) {
        Log.i("ReviewManager", "Review flow launched for " + activity.getPackageName());
        return Tasks.forResult(null);
    }
}
