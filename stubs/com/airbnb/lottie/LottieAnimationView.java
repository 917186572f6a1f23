/*
 * Stand-in for Lottie's animation view (its AAR builds on the support library's views and
 * resources, which this build does not merge): playAnimation() plays a plain placeholder
 * animation, the view's shape turning.
 */
package com.airbnb.lottie;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LottieAnimationView extends View {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
        ObjectAnimator turn = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
        turn.setDuration(1000);
        // Loops forever; Lottie plays once unless a repeat count is set.
        turn.setRepeatCount(ValueAnimator.INFINITE);
        turn.start();
    }
}
