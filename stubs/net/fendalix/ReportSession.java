// Plain stand-in for the personalization SDK's session (the recommendation tracker's engine client), which no
// registry here serves: it keeps the events it is given and the page's contexts, has a client id of its own, and
// talks to the engine that the setting standin.url points at through the SDK's report task (the first commit's
// ReportTask): the events it tracks or records are reported (path rendavo/report; no setting: only kept; an event
// added with addEvent is only kept), and a decision for the contexts added since the last one is asked for (path
// rendavo/decide; no setting: no engine, it fails).
package net.fendalix;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import http.RequestBody;

import java.io.IOException;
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
import java.util.concurrent.TimeoutException;
import java.util.logging.Logger;

public final class ReportSession {

    private final String apiId;
    private final String clientId = UUID.randomUUID().toString();
    private final List<Object> events = new ArrayList<>();

    // What the report task reads and writes: the connection of the report under way, its body and answer, the
    // parameters sent with it (the page's contexts added since the last decision, by type), its errors by status.
    public final Logger logger = Logger.getLogger(ReportSession.class.getName());
    public HttpURLConnection connection;
    public String body;
    public String result;
    public final HashMap<String, Object> params = new HashMap<>();
    public final Map<Integer, String> errors = new HashMap<>();
    public ExecutorService executor;
    /** The session's settings: the customer id that its reports carry once one is set. */
    public final Config config = new Config();
    /** Where and what a resend goes: the report path and the session's current payload, its kept events. */
    public final String url = REPORT_PATH;
    public final Object payload = new RequestBody("events", events);

    public static final class Config {
        public String customerId;
    }

    /** The engine's paths under the setting's address. */
    public static final String REPORT_PATH = "rendavo/report";
    public static final String DECIDE_PATH = "rendavo/decide";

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
        c = logger;
    }

    // The SDK's client under its coded names (Mh.c_2), as the debug screen's personalization buttons use it: a session
    // for the account with the credentials' ids (f), the events kept until they are flushed (d) and its logger (c).
    public final Logger c;
    public final List<Object> d = new ArrayList<>();
    public final HashMap<String, Object> f = new HashMap<>();

    public ReportSession(ReportParams credentials, ReportTarget account) {
        this(account.accountId);
        f.put("clientId", credentials.clientId);
        f.put("deviceId", credentials.deviceId);
        f.put("site", account.site);
    }

    /** Adds a context of the page (its type names its kind) to the next decision. */
    public void b(Object context, String type) {
        addContext(context, type);
    }

    /** Keeps an event (its type names its kind) until the next flush. */
    public synchronized void i(Object event, String type) {
        addEvent(event, type);
        d.add(event);
    }

    /** Reports the kept events to the engine, one report; its answer, or the failure. */
    public synchronized String h(List<Object> events, HashMap<String, Object> ids) {
        List<Object> sent = new ArrayList<>(events);
        events.clear();
        try {
            recordAndTrackEllipsis(sent.toArray());
            return result;
        } catch (Exception e) {
            return e.toString();
        }
    }

    /** The engine's decision on the actions of [actionTypes], with [context] added to the page's contexts. */
    public String d(Object context, String[] actionTypes) {
        addContext(context, context.getClass().getName());
        return e(actionTypes);
    }

    /** The engine's decision on the actions of [actionTypes]; the failure's message when there is none. */
    public String e(String[] actionTypes) {
        try {
            return execute(actionTypes);
        } catch (Exception e) {
            c.warning("No decision for " + Arrays.toString(actionTypes) + ": " + e);
            return e.toString();
        }
    }

    /** A session with no API id of its own. */
    public static ReportSession create() {
        return new ReportSession(null);
    }

    public String getClientId() {
        return clientId;
    }

    /** Keeps the events and reports them to the engine, one report; a failed report throws. */
    public synchronized void recordAndTrackEllipsis(Object... tracked) throws Exception {
        for (Object event : tracked) events.add(event);
        if (engine() != null) send(REPORT_PATH, new RequestBody("events", Arrays.asList(tracked)));
    }

    /** Keeps the event and reports it to the engine ([type] names its kind); a failed report is logged. */
    public synchronized void record(Object event, String type) {
        try {
            recordAndTrackEllipsis(event);
        } catch (Exception e) {
            logger.warning("Failed to record " + type + ": " + e);
        }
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

    /** The engine's decision (its JSON answer) on the actions of [actionTypes] for the contexts added since the last one. */
    public synchronized String execute(String[] actionTypes) throws Exception {
        if (engine() == null) {
            params.clear();
            throw new IOException("no personalization engine to ask");
        }
        return send(DECIDE_PATH, new RequestBody("actions", Arrays.asList((Object[]) actionTypes)));
    }

    /** The report's JSON: the session's ids, the contexts added since the last decision and the request's values. */
    public static String buildBody(ReportSession session, RequestBody request, HashMap<String, Object> ids) {
        JsonObject body = GSON.toJsonTree(ids).getAsJsonObject();
        body.add("contexts", GSON.toJsonTree(session.params));
        body.add(request.name, GSON.toJsonTree(request.values));
        return GSON.toJson(body);
    }

    /** Reports [payload] (a request body) to [path]; with no engine set it is only kept. */
    public void send(String path, Object payload) throws InterruptedException, ExecutionException, TimeoutException {
        if (engine() == null) return;
        try {
            send(path, (RequestBody) payload);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            throw e;
        } catch (Exception e) {
            throw new ExecutionException(e);
        }
    }

    private static String engine() {
        String url = System.getProperty("standin.url");
        return url == null || url.isEmpty() ? null : url.endsWith("/") ? url : url + "/";
    }

    // One report through the SDK's task, on an executor of its own (the task shuts it down): its answer, or its
    // error as an exception.
    private String send(String path, RequestBody request) throws Exception {
        HashMap<String, Object> ids = new HashMap<>();
        ids.put("apiId", apiId);
        ids.put("clientId", clientId);
        if (config.customerId != null) ids.put("customerId", config.customerId);
        errors.clear();
        executor = Executors.newSingleThreadExecutor();
        try {
            String answer = (String) executor.submit(new ReportTask(this, engine() + path, request, ids, null)).get();
            if (!errors.isEmpty()) throw new IOException(answer);
            return answer;
        } catch (ExecutionException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        } finally {
            executor.shutdown();
        }
    }
}
