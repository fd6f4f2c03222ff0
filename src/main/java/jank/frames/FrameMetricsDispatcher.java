/*
 * Forwards each frame-metrics callback from a window to every listener in the list, in iteration
 * order, passing the same window, metrics and drop count.
 */
package jank.frames;

import android.os.Handler;
import android.view.FrameMetrics;
import android.view.Window;

import java.util.ArrayList;
import java.util.Iterator;

public final class FrameMetricsDispatcher implements Window.OnFrameMetricsAvailableListener {

    public static Handler handler;
	public final ArrayList listeners;

    public FrameMetricsDispatcher(ArrayList listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCount)
    {
        // Iteration holds this dispatcher's monitor. If the list is changed without that lock, or
        // by a listener during its own callback, the iterator can throw
        // ConcurrentModificationException.
        synchronized(this) {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                ((Window.OnFrameMetricsAvailableListener)iterator.next()).onFrameMetricsAvailable(window, frameMetrics, dropCount);
            }

        }
    }
}
