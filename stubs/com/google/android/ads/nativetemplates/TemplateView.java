/*
 * Stand-in for the native ad template view (not published as a package): destroyNativeAd() clears the ad it shows.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void destroyNativeAd() {
        removeAllViews();
    }
}
