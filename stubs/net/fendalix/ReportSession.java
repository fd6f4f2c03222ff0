// Plain stand-in for the personalization SDK's session (the recommendation tracker's engine client), which no
// registry here serves: it keeps the events it is given and the page's contexts, has a client id of its own,
// reports the events it tracks through the SDK's report task (the first commit's ReportTask) to the engine that the
// setting standin.url points at (path rendavo/report; none set: nothing is sent), and answers a decision request as
// an engine that knows no social proof (status 200, no actions).
package net.fendalix;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import http.RequestBody;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class ReportSession {

    private final String apiId;
    private final String clientId = UUID.randomUUID().toString();
    private final List<Object> events = new ArrayList<>();

    // What the report task reads and writes: the connection of the report under way, its body and answer, the
    // parameters sent with it (the page's contexts added since the last report or decision, by type), the errors
    // by status code.
    public final Logger logger = Logger.getLogger(ReportSession.class.getName());
    public HttpURLConnection connection;
    public String body;
    public String result;
    public final HashMap<String, Object> params = new HashMap<>();
    public final Map<Integer, String> errors = new HashMap<>();
    public ExecutorService executor;

    /** The engine's path under the setting's address. */
    public static final String REPORT_PATH = "rendavo/report";

    // The tracked objects' own fields, less the loggers that some of them carry.
    private static final Gson GSON = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return Logger.class.isAssignableFrom(field.getDeclaredClass());
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    }).create();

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

    /** Keeps the events and reports them to the engine, one report; a failed report throws its error. */
    public synchronized void recordAndTrackEllipsis(Object... tracked) throws Exception {
        for (Object event : tracked) events.add(event);
        String engine = System.getProperty("standin.url");
        if (engine == null || engine.isEmpty()) return;
        HashMap<String, Object> ids = new HashMap<>();
        ids.put("apiId", apiId);
        ids.put("clientId", clientId);
        executor = Executors.newSingleThreadExecutor();
        try {
            String url = (engine.endsWith("/") ? engine : engine + "/") + REPORT_PATH;
            executor.submit(new ReportTask(this, url, new RequestBody(Arrays.asList(tracked)), ids, null)).get();
        } catch (ExecutionException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        } finally {
            executor.shutdown();
        }
    }

    /** The report's JSON: the session's ids, the contexts added since the last report and the tracked events. */
    public static String buildBody(ReportSession session, RequestBody request, HashMap<String, Object> ids) {
        JsonObject body = GSON.toJsonTree(ids).getAsJsonObject();
        body.add("contexts", GSON.toJsonTree(session.params));
        body.add("events", GSON.toJsonTree(request.events));
        return GSON.toJson(body);
    }

    /** The events it was given, in order (what a test reads back). */
    public synchronized List<Object> events() {
        return new ArrayList<>(events);
    }

    public synchronized void addEvent(Object event, String type) {
        events.add(event);
    }

    public synchronized void addContext(Object context, String type) {
        params.put(type, context);
    }

    /** The decision for the contexts added since the last one, as the engine's JSON answer. */
    public synchronized String execute(String[] actionTypes) {
        params.clear();
        return "{\"meta\": {\"code\": 200}, \"data\": {\"responses\": [{\"requestId\": \"" + UUID.randomUUID()
                + "\", \"actions\": []}]}}";
    }
}
