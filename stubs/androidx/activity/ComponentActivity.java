/*
 * Stand-in for androidx's ComponentActivity (its AAR needs resources that this build does not
 * merge): an Activity whose back-press dispatcher hands the press on to onBackPressed().
 */
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    /**
     * onBackPressed() bypasses it, unlike in androidx.
     */
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(this::onBackPressed);

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }
}
