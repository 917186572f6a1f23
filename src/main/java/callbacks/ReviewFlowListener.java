package callbacks;

import com.google.android.play.core.review.ReviewManager;

import de.rivervpnfree.vpn.activity.MainActivity;

/**
 * Gets the result of the review request and, when it succeeded, launches the review flow.
 */
public final class ReviewFlowListener implements ReviewManager.Listener {
    public final MainActivity activity;

    public ReviewFlowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ReviewManager.Task task) {
        if (task.successful) {
            activity.reviewManager.a(activity, task.result);
        }
    }
}
