/*
 * Stand-in for the shopper basket and shopper customer REST services (part of the stand-in server of this
 * folder, see StandInServer): keeps the baskets that the app creates and what it sends to them, and answers
 * each call with the basket as it now stands. Not a copy of any real server; one shopper: a customer's
 * baskets are the baskets made on this server.
 *
 * Paths (after "organizations/<organization>"): POST baskets creates a basket from the body; POST
 * baskets/actions/merge answers the shopper's newest basket, made if there is none; GET baskets/<id> answers
 * it; PUT baskets/<id>/billing-address sets its billing address; POST baskets/<id>/payment-instruments adds a
 * payment instrument; GET customers/<id>/baskets lists the customer's baskets. An unknown basket, a blank
 * customer id or any other path answers 404.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class BasketRoutes {

    private static final String LIST = "shopper-baskets";

    private BasketRoutes() {
    }

    /** Adds the basket and customer routes to the stand-in server. */
    public static void register() {
        StandInServer.route("checkout/shopper-baskets", BasketRoutes::baskets);
        StandInServer.route("customer/shopper-customers", BasketRoutes::customers);
    }

    private static JsonElement baskets(StandInServer server, String method, String path, JsonElement body) {
        List<String> rest = after(path, "baskets");
        if (rest == null) return null;
        if (rest.isEmpty()) return "POST".equals(method) ? create(server, body) : null;
        if (rest.equals(Arrays.asList("actions", "merge")) && "POST".equals(method)) {
            JsonArray ids = ids(server);
            return ids.size() == 0 ? create(server, new JsonObject())
                    : server.kept(key(ids.get(ids.size() - 1).getAsString()));
        }
        JsonElement kept = server.kept(key(rest.get(0)));
        if (kept == null) return null;
        JsonObject basket = kept.getAsJsonObject();
        String action = rest.size() == 2 ? rest.get(1) : "";
        if (rest.size() == 1 && "GET".equals(method)) return basket;
        if ("billing-address".equals(action) && "PUT".equals(method)) {
            basket.add("billingAddress", body);
        } else if ("payment-instruments".equals(action) && "POST".equals(method)) {
            JsonObject instrument = body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
            JsonArray instruments = basket.getAsJsonArray("paymentInstruments");
            instrument.addProperty("paymentInstrumentId", rest.get(0) + "-pi" + (instruments.size() + 1));
            instruments.add(instrument);
        } else {
            return null;
        }
        server.keep(key(rest.get(0)), basket);
        return basket;
    }

    private static JsonElement customers(StandInServer server, String method, String path, JsonElement body) throws IOException {
        List<String> rest = after(path, "customers");
        if (rest != null && rest.size() >= 2 && "product-lists".equals(rest.get(1))) {
            return WishlistRoutes.lists(server, method, rest, body);
        }
        if (rest == null || rest.size() != 2 || rest.get(0).isBlank() || !"baskets".equals(rest.get(1))
                || !"GET".equals(method)) {
            return null;
        }
        JsonArray baskets = new JsonArray();
        for (JsonElement id : ids(server)) baskets.add(server.kept(key(id.getAsString())));
        JsonObject answer = new JsonObject();
        answer.add("baskets", baskets);
        answer.addProperty("totalBasketsInList", baskets.size());
        return answer;
    }

    /** A new basket holding what the body sent, with its id and empty lines. */
    private static JsonElement create(StandInServer server, JsonElement body) {
        JsonArray ids = ids(server);
        String id = "basket" + (ids.size() + 1);
        JsonObject basket = body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
        basket.addProperty("basketId", id);
        basket.add("productItems", new JsonArray());
        basket.add("paymentInstruments", new JsonArray());
        server.keep(key(id), basket);
        ids.add(id);
        server.keep(LIST, ids);
        return basket;
    }

    private static JsonArray ids(StandInServer server) {
        JsonElement ids = server.kept(LIST);
        return ids == null ? new JsonArray() : ids.getAsJsonArray();
    }

    private static String key(String id) {
        return LIST + "/" + id;
    }

    /** The path's segments after the first [name] segment, or null without one. */
    private static List<String> after(String path, String name) {
        List<String> segments = Arrays.asList(path.split("/", -1));
        int at = segments.indexOf(name);
        return at < 0 ? null : segments.subList(at + 1, segments.size());
    }
}
