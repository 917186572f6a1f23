/*
 * Stand-in for androidx's back-press dispatcher: with no callbacks registered, a press goes to the
 * fallback.
 */
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    /**
     * Runs fallback only; androidx tries callbacks first.
     */
    public void onBackPressed() {
        fallbackOnBackPressed.run();
    }
}
