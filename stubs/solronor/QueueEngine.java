/*
 * Stand-in for the waiting-room SDK's engine (not served by any registry); not the SDK's code. It asks the queue
 * server to enqueue the visitor for the customer's event and, while the answer names a queue page (the visitor
 * waits), asks that page again every WAIT_MILLIS, as the SDK's queue page does, until the server lets the visitor
 * through: then the listener's handler gets the queue's token. A failed request is reported to the listener.
 *
 * The queue server is the stand-in server (stubs/standin/QueueRoutes): the setting "standin.url" points the engine
 * at it; without the setting no server can be reached and the engine reports that.
 */
package solronor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import app.util.BaseHandler;
import app.util.WebViewConfig;
import contacts.Store;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class QueueEngine {
    /** The redirect status that a queue token carries, such as "~rt_queue~". */
    public static final Pattern statusPattern = Pattern.compile("~rt_[^~]*~");
    static final long WAIT_MILLIS = 1000;

    public final AtomicBoolean running = new AtomicBoolean(false);
    public final Context context;
    public final Store store;
    public ConnectionChecker connectionChecker;
    public Handler handler;
    public int retryCount;
    private final Activity activity;
    private final String customerId;
    private final String eventOrAliasId;

    public QueueEngine(Activity activity, String customerId, String eventOrAliasId, Store store) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.customerId = customerId;
        this.eventOrAliasId = eventOrAliasId;
        this.store = store;
    }

    /** Enqueues the visitor; the answer comes back on [handler]'s thread. */
    public void start() {
        String base = System.getProperty("standin.url");
        if (base == null) {
            store.reportResult(1, "No connection");
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("userId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            body.put("userAgent", WebViewConfig.userAgent);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        request(base + "api/mobileapp/queue/" + customerId + "/" + eventOrAliasId + "/enqueue", body.toString());
    }

    private void request(String url, String body) {
        Handler answers = handler;
        new Thread(() -> {
            try {
                JSONObject answer = send(url, body);
                answers.post(() -> handle(answer));
            } catch (IOException | JSONException e) {
                answers.post(() -> store.reportResult(2, e.getMessage()));
            }
        }, "queue-engine").start();
    }

    private void handle(JSONObject answer) {
        String queueUrl = answer.optString("QueueUrl", "");
        String token = answer.isNull("QueueitToken") ? null : answer.optString("QueueitToken", null);
        if (answer.isNull("QueueUrl") || queueUrl.isEmpty()) {
            if (token == null) {
                store.reportResult(2, "The queue gave no token");
            } else {
                ((BaseHandler) store.primary).dispatchEvent(token);
            }
        } else if (!activity.isFinishing() && !activity.isDestroyed()) {
            handler.postDelayed(() -> request(queueUrl, null), WAIT_MILLIS);
        }
    }

    private static JSONObject send(String url, String body) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status != 200) throw new IOException("Queue server answered " + status);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                return new JSONObject(bytes.toString(StandardCharsets.UTF_8));
            }
        } finally {
            connection.disconnect();
        }
    }
}
