// Plain stand-in for the personalization SDK's report request (what its report task, the first commit's
// net.fendalix.ReportTask, sends): the values of one report under their name (the tracked events, or the actions
// that a decision asks for).
package http;

import java.util.List;

public final class RequestBody {

    public final String name;
    public final List<Object> values;

    public RequestBody(String name, List<Object> values) {
        this.name = name;
        this.values = values;
    }
}
