/*
 * Contract for sending real-user-monitoring data: actions and interactions tagged with an
 * InteractionType, views, resources, custom events, errors and attributes. It can also return
 * global attributes, register a callback, and return the RumMonitorHolder that wraps the
 * underlying Datadog monitor.
 */
package app.rum2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface RumEventSink {
    public void addAction(InteractionType interactionType, LinkedHashMap value1);

    public void addAttribute(Map value1, String value2, String value3);

    public void addEvent(Object value1, String value2, Map value3);

    public void addResource(Object value1, Map value2);

    public void addView(LinkedHashMap value1);

    public Map getGlobalAttributes();

    public RumMonitorHolder getMonitor();

    public void logError(int value1, String value2, Throwable value3, Map value4);

    public void register(Function1 value1);

    public void trackInteraction(InteractionType interactionType, String string, Map value2);
}
