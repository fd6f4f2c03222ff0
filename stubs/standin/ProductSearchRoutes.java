/*
 * Stand-in for the older app's product search (the data API's product_search), part of the stand-in server of this
 * folder (see StandInServer). Not a copy of any real server. The products are the data file
 * rest/shopper/products.json (a JSON array of products: id, name...).
 *
 * GET product_search?q=&start=&count= answers {"count", "start", "total", "query", "hits": [{"_type", "product_id",
 * "product_name"}]}: the products whose id is q or whose name holds q (case aside), at most count (default 25) of
 * them from start (default 0).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Locale;

public final class ProductSearchRoutes {

    private ProductSearchRoutes() {
    }

    public static void register() {
        StandInServer.route("product_search", ProductSearchRoutes::search);
    }

    private static JsonElement search(StandInServer server, String method, String path, JsonElement body) throws IOException {
        JsonElement all = server.data("rest/shopper/products.json");
        if (!"GET".equals(method) || all == null) return null;
        String query = server.query();
        String q = WishlistRoutes.parameter(query, "q");
        String start = WishlistRoutes.parameter(query, "start");
        String count = WishlistRoutes.parameter(query, "count");
        int from = start.isEmpty() ? 0 : Integer.parseInt(start);
        int most = count.isEmpty() ? 25 : Integer.parseInt(count);
        JsonArray found = new JsonArray();
        for (JsonElement element : all.getAsJsonArray()) {
            JsonObject product = element.getAsJsonObject();
            String id = product.get("id").getAsString();
            String name = product.has("name") ? product.get("name").getAsString() : "";
            if (!q.isEmpty() && (id.equals(q) || name.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)))) {
                JsonObject hit = new JsonObject();
                hit.addProperty("_type", "product_search_hit");
                hit.addProperty("product_id", id);
                hit.addProperty("product_name", name);
                found.add(hit);
            }
        }
        JsonArray hits = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + most); i++) hits.add(found.get(i));
        JsonObject answer = new JsonObject();
        answer.addProperty("count", hits.size());
        answer.addProperty("start", from);
        answer.addProperty("total", found.size());
        answer.addProperty("query", q);
        answer.add("hits", hits);
        return answer;
    }
}
