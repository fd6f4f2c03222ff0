// Plain stand-in for the personalization SDK's report request (the body that its report task, the first commit's
// net.fendalix.ReportTask, sends), which no registry here serves: the events that one report tracks, in order.
package http;

import java.util.List;

public final class RequestBody {

    public final List<Object> events;

    public RequestBody(List<Object> events) {
        this.events = events;
    }
}
