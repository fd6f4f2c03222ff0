/*
 * Stand-in for the waiting room's queue server, part of the stand-in server of this folder (see StandInServer).
 * Not a copy of any real server. Each event (customer id and event or alias id) has a line of queue ids, kept by
 * the server in the order the visitors came, and lets the first "letThrough" of its line in: that number is what
 * is kept under queue/<customer>/<event> (POST {"letThrough": n} there changes it), else the data file
 * rest/queue/<customer>/<event>.json, else 0.
 *
 * Paths: POST api/mobileapp/queue/<customer>/<event>/enqueue puts a new queue id at the end of the line; it and
 * GET api/mobileapp/queue/<customer>/<event>/status/<queue id> answer {"QueueId", "QueueUrl", "QueueitToken",
 * "Position"}: a visitor in the first "letThrough" of the line gets a token (e_<event>~q_<id>~ts_<seconds>~rt_<kind>~,
 * kind "safetynet" when let in at once, "queue" after waiting) and no queue URL; one behind them gets the status
 * path as the queue URL and their place behind the last one let in. An unknown queue id answers 404.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.UUID;

public final class QueueRoutes {

    private static final String PREFIX = "api/mobileapp/queue";

    private QueueRoutes() {
    }

    public static void register() {
        StandInServer.route(PREFIX, QueueRoutes::queue);
    }

    private static synchronized JsonElement queue(StandInServer server, String method, String path, JsonElement body) throws IOException {
        String[] parts = path.substring(PREFIX.length() + 1).split("/");
        if (parts.length < 3) return null;
        String event = "queue/" + parts[0] + "/" + parts[1];
        JsonElement kept = server.kept(event + "/line");
        JsonArray line = kept != null ? kept.getAsJsonArray() : new JsonArray();
        if ("POST".equals(method) && parts.length == 3 && parts[2].equals("enqueue")) {
            String id = UUID.randomUUID().toString();
            line.add(id);
            server.keep(event + "/line", line);
            return status(server, event, parts[1], line, id, true);
        }
        if ("GET".equals(method) && parts.length == 4 && parts[2].equals("status")) {
            return status(server, event, parts[1], line, parts[3], false);
        }
        return null;
    }

    private static JsonElement status(StandInServer server, String event, String eventId, JsonArray line, String id, boolean atOnce)
            throws IOException {
        int place = 0;
        for (int i = 0; i < line.size(); i++) {
            if (line.get(i).getAsString().equals(id)) place = i + 1;
        }
        if (place == 0) return null;
        int letThrough = letThrough(server, event);
        JsonObject answer = new JsonObject();
        answer.addProperty("QueueId", id);
        if (place <= letThrough) {
            answer.add("QueueUrl", null);
            answer.addProperty("QueueitToken", "e_" + eventId + "~q_" + id + "~ts_" + System.currentTimeMillis() / 1000
                    + "~rt_" + (atOnce ? "safetynet" : "queue") + "~");
            answer.addProperty("Position", 0);
        } else {
            answer.addProperty("QueueUrl", server.baseUrl() + PREFIX + "/" + event.substring("queue/".length()) + "/status/" + id);
            answer.add("QueueitToken", null);
            answer.addProperty("Position", place - letThrough);
        }
        return answer;
    }

    private static int letThrough(StandInServer server, String event) throws IOException {
        JsonElement settings = server.kept(event);
        if (settings == null) settings = server.data("rest/" + event + ".json");
        JsonElement value = settings != null && settings.isJsonObject() ? settings.getAsJsonObject().get("letThrough") : null;
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }
}
