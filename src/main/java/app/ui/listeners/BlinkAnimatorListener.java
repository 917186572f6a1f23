/*
 * Keeps the status blink looping: each time the blink set ends, this listener starts it again, and
 * the loop stops once the connecting animation is no longer visible.
 */
package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import de.rivervpnfree.vpn.activity.MainActivity;

/**
 * Restarts the status blink at its end while the connecting animation still shows.
 */
public final class BlinkAnimatorListener extends AnimatorListenerAdapter {
    public final MainActivity activity;

    public BlinkAnimatorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Hiding the animation, for example setting it to GONE, is what ends the loop.
        if (activity.connectingAnimation.getVisibility() == View.VISIBLE) {
            activity.blinkAnimatorSet.start();
        }
    }
}
