/*
 * Stand-in for the native ad template view (not served as a jar): a() clears the ad it shows.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        removeAllViews();
    }
}
