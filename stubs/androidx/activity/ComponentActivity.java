/*
 * Stand-in for androidx's ComponentActivity (not served as a jar): an Activity whose back-press
 * dispatcher j hands b() on to onBackPressed().
 */
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    public final Dispatcher j = new Dispatcher();

    public class Dispatcher {
        public void b() {
            onBackPressed();
        }
    }
}
