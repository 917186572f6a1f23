/*
 * Completion listener for a review request: only a successful task's result goes to the activity's
 * ReviewManager to launch the flow, and a failed task is dropped without any message.
 */
package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import de.rivervpnfree.vpn.activity.MainActivity;

/**
 * Gets the result of the review request and, when it succeeded, launches the review flow.
 */
public final class ReviewFlowListener implements OnCompleteListener<Object> {
    public final MainActivity activity;

    public ReviewFlowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // The result is read only after this check, because getResult throws on a failed task.
        if (task.isSuccessful()) {
            activity.reviewManager.launchReviewFlow(activity, task.getResult());
        }
    }
}
