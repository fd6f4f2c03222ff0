/*
 * Per-activity gesture state: the last down time, a count of three-finger lifts and whether a
 * first up event was seen.
 */
package ui.gesture2;

import android.view.ViewConfiguration;

import com.dorsazo.bbw.MainActivity;

public final class GestureTracker {
    public final MainActivity activity;

    public long lastDownTime;
    public int threeFingerLifts;
    public boolean firstUpSeen;

    /**
     * Computed once at class load as the system double-tap timeout plus 100 milliseconds.
     */
    public static final int TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout() + 100;

    public GestureTracker(MainActivity activity) {
        this.activity = activity;
    }
}
