/*
 * Stand-in for the loyalty service's points history, part of the stand-in server of this folder (see StandInServer).
 * Not a copy of any real server. A member's whole history is the data file rest/v1/members/<id>/points.json (a JSON
 * array of entries, newest first), or what a client kept under that path.
 *
 * Path: POST v1/members/<id>/points with {"limit", "skip"} answers {"totalRecords": <entries in the history>,
 * "data": [the entries from skip, at most limit of them]}. A member without a history, or another method, answers
 * 404. A member's offer opt-in (.../offers/<offer id>/optin) is CouponRoutes'; the other paths under v1/members keep
 * the server's default answers. BondRoutes hands it the older app's bond/v1/members/<id>/points, answered the same way.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public final class PointsRoutes {

    private PointsRoutes() {
    }

    public static void register() {
        StandInServer.route("v1/members", PointsRoutes::points);
    }

    static JsonElement points(StandInServer server, String method, String path, JsonElement body) throws IOException {
        if (path.endsWith("/optin")) return CouponRoutes.optIn(server, method, path, body);
        if (!path.endsWith("/points")) return server.standard(method, path, body);
        JsonElement history = server.kept(path) != null ? server.kept(path) : server.data("rest/" + path + ".json");
        if (!"POST".equals(method) || history == null || !history.isJsonArray()) return null;
        JsonArray all = history.getAsJsonArray();
        JsonObject asked = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        int skip = asked.has("skip") ? Math.max(0, asked.get("skip").getAsInt()) : 0;
        int limit = asked.has("limit") ? Math.max(0, asked.get("limit").getAsInt()) : all.size();
        JsonArray page = new JsonArray();
        for (int i = skip; i < all.size() && i < skip + limit; i++) page.add(all.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("totalRecords", all.size());
        answer.add("data", page);
        return answer;
    }
}
