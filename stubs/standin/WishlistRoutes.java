/*
 * Stand-in for the commerce site's shopper product lists (wish lists) and shopper products REST services, part of
 * the stand-in server of this folder (see StandInServer). Not a copy of any real server. The catalogue is the data
 * file rest/shopper/products.json ([{"id", "name", "price", ...}]); a customer's lists start from
 * rest/shopper/product-lists.json ({"<customerId>": [{"id", "customerProductListItems": [{"id", "productId"}]}]})
 * and are kept by the server as items are added.
 *
 * Paths (after "organizations/<organization>"): GET products?ids=a,b answers {"data": [...]} with the catalogue's
 * products of those ids, in the order asked, unknown ids left out; GET customers/<id>/product-lists answers
 * {"data": [lists]}; POST customers/<id>/product-lists/<list>/items adds the body as a new item of that list and
 * answers it with its id; GET customers/<id>/product-lists/<list>/items/<item> answers the item, DELETE removes it
 * (answering {}). An unknown
 * list or item, or any other path, answers 404. The product search (search/shopper-search, GET
 * .../product-search?q=<code>) answers {"hits": [{"productId"}]} with the catalogue's products whose id is the code.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class WishlistRoutes {

    private WishlistRoutes() {
    }

    /** Adds the products route; the product-list paths come through BasketRoutes' customers route. */
    public static void register() {
        StandInServer.route("product/shopper-products", WishlistRoutes::products);
        StandInServer.route("search/shopper-search", WishlistRoutes::search);
    }

    private static JsonElement search(StandInServer server, String method, String path, JsonElement body) throws IOException {
        if (!"GET".equals(method) || !path.endsWith("/product-search")) return null;
        JsonElement catalogue = server.data("rest/shopper/products.json");
        String code = parameter(server.query(), "q");
        JsonArray hits = new JsonArray();
        for (JsonElement product : catalogue == null ? new JsonArray() : catalogue.getAsJsonArray()) {
            if (!code.equals(product.getAsJsonObject().get("id").getAsString())) continue;
            JsonObject hit = new JsonObject();
            hit.addProperty("productId", code);
            hits.add(hit);
        }
        JsonObject answer = new JsonObject();
        answer.add("hits", hits);
        return answer;
    }

    private static JsonElement products(StandInServer server, String method, String path, JsonElement body) throws IOException {
        if (!"GET".equals(method) || !path.endsWith("/products")) return null;
        JsonElement catalogue = server.data("rest/shopper/products.json");
        JsonArray found = new JsonArray();
        for (String id : parameter(server.query(), "ids").split(",")) {
            if (catalogue == null || id.isEmpty()) continue;
            for (JsonElement product : catalogue.getAsJsonArray()) {
                if (id.equals(product.getAsJsonObject().get("id").getAsString())) found.add(product);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", found);
        return answer;
    }

    /** [rest]: the path's segments after "customers"; its second is "product-lists". */
    static JsonElement lists(StandInServer server, String method, List<String> rest, JsonElement body) throws IOException {
        String customer = rest.get(0);
        JsonArray lists = lists(server, customer);
        if (rest.size() == 2 && "GET".equals(method)) {
            JsonObject answer = new JsonObject();
            answer.add("data", lists);
            return answer;
        }
        if (rest.size() < 4 || !"items".equals(rest.get(3))) return null;
        JsonObject list = null;
        for (JsonElement one : lists) {
            if (rest.get(2).equals(one.getAsJsonObject().get("id").getAsString())) list = one.getAsJsonObject();
        }
        if (list == null) return null;
        JsonArray items = list.getAsJsonArray("customerProductListItems");
        if (rest.size() == 4 && "POST".equals(method)) {
            JsonObject item = body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
            int next = items.size() + 1;
            while (find(items, list.get("id").getAsString() + "-item" + next) != null) next++;
            item.addProperty("id", list.get("id").getAsString() + "-item" + next);
            items.add(item);
            server.keep(key(customer), lists);
            return item;
        }
        JsonElement item = rest.size() == 5 ? find(items, rest.get(4)) : null;
        if (item != null && "GET".equals(method)) return item;
        if (item != null && "DELETE".equals(method)) {
            items.remove(item);
            server.keep(key(customer), lists);
            return new JsonObject();
        }
        return null;
    }

    private static JsonElement find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) return item;
        }
        return null;
    }

    private static JsonArray lists(StandInServer server, String customer) throws IOException {
        JsonElement kept = server.kept(key(customer));
        if (kept != null) return kept.getAsJsonArray();
        JsonElement file = server.data("rest/shopper/product-lists.json");
        JsonElement given = file == null ? null : file.getAsJsonObject().get(customer);
        JsonArray lists = given == null ? new JsonArray() : given.getAsJsonArray().deepCopy();
        server.keep(key(customer), lists);
        return lists;
    }

    private static String key(String customer) {
        return "product-lists/" + customer;
    }

    static String parameter(String query, String name) {
        for (String pair : query.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0 && pair.substring(0, at).equals(name)) {
                return URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
