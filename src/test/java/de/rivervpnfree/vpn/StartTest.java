/*
 * Checks Start's printout after the splash: the content layout and the Connect button are listed
 * and the hidden splash layout is not, and each assert prints the whole screen when it fails.
 */
package de.rivervpnfree.vpn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheMainScreenAfterTheSplash() {
        String screen = Start.mainScreen();
        assertTrue(screen, screen.contains("LinearLayout #content_layout"));
        assertTrue(screen, screen.contains("Button #btn_connect \"Connect\""));
        assertFalse(screen, screen.contains("splash_layout"));
    }
}
