// Plain stand-in for the personalization SDK's session (the recommendation tracker's engine client), which no
// registry here serves: it keeps the events it is given and the page's contexts, has a client id of its own, and
// answers a decision request as an engine that knows no social proof (status 200, no actions).
package net.fendalix;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ReportSession {

    private final String apiId;
    private final String clientId = UUID.randomUUID().toString();
    private final List<Object> events = new ArrayList<>();
    private final List<Object> contexts = new ArrayList<>();

    public ReportSession(String apiId) {
        this.apiId = apiId;
    }

    /** A session with no API id of its own. */
    public static ReportSession create() {
        return new ReportSession(null);
    }

    public String getClientId() {
        return clientId;
    }

    public synchronized void recordAndTrackEllipsis(Object... tracked) {
        for (Object event : tracked) events.add(event);
    }

    /** The events it was given, in order (what a test reads back). */
    public synchronized List<Object> events() {
        return new ArrayList<>(events);
    }

    public synchronized void addEvent(Object event, String type) {
        events.add(event);
    }

    public synchronized void addContext(Object context, String type) {
        contexts.add(context);
    }

    /** The decision for the contexts added since the last one, as the engine's JSON answer. */
    public synchronized String execute(String[] actionTypes) {
        contexts.clear();
        return "{\"meta\": {\"code\": 200}, \"data\": {\"responses\": [{\"requestId\": \"" + UUID.randomUUID()
                + "\", \"actions\": []}]}}";
    }
}
