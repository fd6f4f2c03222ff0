/*
 * Stand-in for the older app's shop product lists (its wish list) and multi-product REST services, part of the
 * stand-in server of this folder (see StandInServer). Not a copy of any real server. A customer's lists start from
 * the data file rest/customers/product_lists.json ({"<customerId>": [{"id", "type", "customer_product_list_items":
 * [{"id", "product_id"}]}]}) and are kept by the server as they change; products are the data files
 * rest/products/<id>.json.
 *
 * Paths: GET customers/<id>/product_lists answers {"data": [lists]}; POST customers/<id>/product_lists creates the
 * body as a new list with an id and answers it; POST customers/<id>/product_lists/<list>/items adds the body as a
 * new item of that list and answers it with its id; DELETE customers/<id>/product_lists/<list>/items/<item> removes
 * the item. An unknown list or item answers 404, a shop token that has ended 401 (ShopCustomers.tokenRefusal). GET products/(a,b) answers {"count", "data": [...]} with the
 * products of those ids that have a data file, in the order asked; other product paths are the server's default.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class ProductListRoutes {

    private ProductListRoutes() {
    }

    public static void register() {
        StandInServer.route("customers", ProductListRoutes::lists);
        StandInServer.route("products", ProductListRoutes::products);
    }

    private static JsonElement products(StandInServer server, String method, String path, JsonElement body) throws IOException {
        String ids = path.substring("products".length()).replaceFirst("^/", "");
        if (!"GET".equals(method) || !ids.startsWith("(") || !ids.endsWith(")")) return server.standard(method, path, body);
        JsonArray found = new JsonArray();
        for (String id : ids.substring(1, ids.length() - 1).split(",")) {
            JsonElement product = id.isEmpty() ? null : server.data("rest/products/" + id + ".json");
            if (product != null) found.add(product);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", found.size());
        answer.add("data", found);
        return answer;
    }

    /** customers/<id>/product_lists[/<list>/items[/<item>]] */
    private static JsonElement lists(StandInServer server, String method, String path, JsonElement body) throws IOException {
        List<String> rest = Arrays.asList(path.split("/"));
        if (rest.size() < 3 || !"product_lists".equals(rest.get(2))) return server.standard(method, path, body);
        JsonElement refused = ShopCustomers.tokenRefusal(server);
        if (refused != null) return refused;
        String customer = rest.get(1);
        JsonArray lists = lists(server, customer);
        if (rest.size() == 3) {
            if ("GET".equals(method)) {
                JsonObject answer = new JsonObject();
                answer.add("data", lists);
                return answer;
            }
            if (!"POST".equals(method)) return null;
            JsonObject list = body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
            list.addProperty("id", customer + "-list" + (lists.size() + 1));
            list.add("customer_product_list_items", new JsonArray());
            lists.add(list);
            return list;
        }
        if (rest.size() < 5 || !"items".equals(rest.get(4))) return null;
        JsonObject list = null;
        for (JsonElement one : lists) {
            if (rest.get(3).equals(one.getAsJsonObject().get("id").getAsString())) list = one.getAsJsonObject();
        }
        if (list == null) return null;
        JsonArray items = list.getAsJsonArray("customer_product_list_items");
        if (rest.size() == 5 && "POST".equals(method)) {
            JsonObject item = body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
            int next = 1;
            for (JsonElement one : items) {
                String id = one.getAsJsonObject().get("id").getAsString();
                if (id.startsWith(rest.get(3) + "-item")) next = Math.max(next, Integer.parseInt(id.substring(id.lastIndexOf("item") + 4)) + 1);
            }
            item.addProperty("id", rest.get(3) + "-item" + next);
            items.add(item);
            return item;
        }
        if (rest.size() == 6 && "DELETE".equals(method)) {
            for (int i = 0; i < items.size(); i++) {
                if (rest.get(5).equals(items.get(i).getAsJsonObject().get("id").getAsString())) {
                    items.remove(i);
                    return new JsonObject();
                }
            }
        }
        return null;
    }

    private static JsonArray lists(StandInServer server, String customer) throws IOException {
        String key = "product_lists/" + customer;
        JsonElement kept = server.kept(key);
        if (kept != null) return kept.getAsJsonArray();
        JsonElement file = server.data("rest/customers/product_lists.json");
        JsonElement given = file == null ? null : file.getAsJsonObject().get(customer);
        JsonArray lists = given == null ? new JsonArray() : given.getAsJsonArray().deepCopy();
        server.keep(key, lists);
        return lists;
    }
}
