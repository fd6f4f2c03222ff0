/*
 * Drives a DisplayTimer from lifecycle events. Resume starts an interval, pause folds that
 * interval into accumulated and clears startTime, and destroy unregisters the observer. The timer
 * is held weakly, so once it is collected each event only logs a warning.
 */
package app.attribute;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.urbanairship.UALog;

import java.lang.ref.WeakReference;

public final class DisplayTimerObserver implements DefaultLifecycleObserver {

    public final WeakReference<DisplayTimer> timerRef;

    public DisplayTimerObserver(DisplayTimer timer) {
        this.timerRef = new WeakReference<>(timer);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DisplayTimer timer = timerRef.get();
        if (timer != null) {
            // Uses the startTime that onResume stored. For example, resumed at 1000 and paused at
            // 1600 adds 600 to accumulated.
            timer.accumulated += (System.currentTimeMillis() - timer.startTime);
            timer.startTime = 0;
        } else {
            UALog.w("DisplayTimer ref was null!");
        }
    }


    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DisplayTimer timer = timerRef.get();
        if (timer != null) {
            timer.startTime = System.currentTimeMillis();
        } else {
            UALog.w("DisplayTimer ref was null!");
        }
    }
}
