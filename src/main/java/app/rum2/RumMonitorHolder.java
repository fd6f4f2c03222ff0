/*
 * Wraps a Datadog RUM monitor together with a debug flag that other threads can read without
 * locking.
 */
package app.rum2;

import com.datadog.android.rum.internal.monitor.DatadogRumMonitor;

public final class RumMonitorHolder {
    public volatile boolean debugEnabled;
    public final DatadogRumMonitor monitor;

    public RumMonitorHolder(DatadogRumMonitor datadogRumMonitor) {
        this.monitor = datadogRumMonitor;
    }
}
