/*
 * Stand-in for the shopper basket and shopper customer REST services (part of the stand-in server of this
 * folder, see StandInServer): keeps the baskets that the app creates and what it sends to them, and answers
 * each call with the basket as it now stands. Not a copy of any real server; one shopper: a customer's
 * baskets are the baskets made on this server.
 *
 * Paths (after "organizations/<organization>"): POST baskets creates a basket from the body; POST
 * baskets/actions/merge answers the shopper's newest basket, made if there is none; GET baskets/<id> answers
 * it; PUT baskets/<id>/billing-address sets its billing address; POST baskets/<id>/payment-instruments adds a
 * payment instrument; GET customers/<id>/baskets lists the customer's baskets. POST baskets/<id>/items adds
 * lines (a product already in the basket from the same store gets the quantities added), PATCH
 * baskets/<id>/items/<item> sets a line's quantity (0 removes it), DELETE removes it; PUT
 * baskets/<id>/shipments/<shipment>/shipping-address sets the shipment's address (and the billing address when
 * c_useAsBilling is true); PUT baskets/<id>/customer sets the customer's email. Each line is priced from the
 * product's data file, rest/products/<productId>.json ({"price", "name"}), and the basket's totals are worked
 * out again after each change. An unknown basket, line or product, a blank customer id or any other path
 * answers 404.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public final class BasketRoutes {

    private static final String LIST = "shopper-baskets";
    private static final String[] ADDRESS = {"address1", "address2", "city", "countryCode", "firstName", "lastName",
            "phone", "postalCode", "stateCode"};

    private BasketRoutes() {
    }

    /** Adds the basket and customer routes to the stand-in server. */
    public static void register() {
        StandInServer.route("checkout/shopper-baskets", BasketRoutes::baskets);
        StandInServer.route("customer/shopper-customers", BasketRoutes::customers);
    }

    private static JsonElement baskets(StandInServer server, String method, String path, JsonElement body)
            throws IOException {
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
        String action = rest.size() >= 2 ? rest.get(1) : "";
        if (rest.size() == 1 && "GET".equals(method)) return basket;
        if ("billing-address".equals(action) && "PUT".equals(method)) {
            basket.add("billingAddress", body);
        } else if ("items".equals(action) && "POST".equals(method) && body.isJsonArray()) {
            for (JsonElement item : body.getAsJsonArray()) {
                if (!addLine(server, basket, rest.get(0), item.getAsJsonObject())) return null;
            }
        } else if ("items".equals(action) && rest.size() == 3) {
            JsonObject line = line(basket, rest.get(2));
            if (line == null) return null;
            int quantity = body.isJsonObject() && body.getAsJsonObject().has("quantity")
                    ? body.getAsJsonObject().get("quantity").getAsInt() : line.get("quantity").getAsInt();
            if ("DELETE".equals(method) || ("PATCH".equals(method) && quantity == 0)) {
                basket.getAsJsonArray("productItems").remove(line);
            } else if ("PATCH".equals(method)) {
                setQuantity(line, quantity);
                if (body.getAsJsonObject().has("c_fromStoreId")) line.add("fromStoreId", body.getAsJsonObject().get("c_fromStoreId"));
            } else {
                return null;
            }
        } else if ("shipments".equals(action) && rest.size() == 4 && "shipping-address".equals(rest.get(3))
                && "PUT".equals(method)) {
            JsonObject shipment = null;
            for (JsonElement one : basket.getAsJsonArray("shipments")) {
                if (rest.get(2).equals(one.getAsJsonObject().get("shipmentId").getAsString())) shipment = one.getAsJsonObject();
            }
            if (shipment == null || !body.isJsonObject()) return null;
            JsonObject address = new JsonObject();
            for (String key : ADDRESS) if (body.getAsJsonObject().has(key)) address.add(key, body.getAsJsonObject().get(key));
            shipment.add("shippingAddress", address);
            JsonElement asBilling = body.getAsJsonObject().get("c_useAsBilling");
            if (asBilling != null && !asBilling.isJsonNull() && asBilling.getAsBoolean()) basket.add("billingAddress", address.deepCopy());
        } else if ("customer".equals(action) && "PUT".equals(method) && body.isJsonObject()) {
            JsonObject customer = basket.has("customerInfo") && basket.get("customerInfo").isJsonObject()
                    ? basket.getAsJsonObject("customerInfo") : new JsonObject();
            customer.add("email", body.getAsJsonObject().get("email"));
            basket.add("customerInfo", customer);
        } else if ("payment-instruments".equals(action) && "POST".equals(method)) {
            JsonObject instrument = body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
            JsonArray instruments = basket.getAsJsonArray("paymentInstruments");
            instrument.addProperty("paymentInstrumentId", rest.get(0) + "-pi" + (instruments.size() + 1));
            instruments.add(instrument);
        } else {
            return null;
        }
        total(basket);
        server.keep(key(rest.get(0)), basket);
        return basket;
    }

    /** Adds the product of [item] to the basket's lines, merging a line of the same product and store. */
    private static boolean addLine(StandInServer server, JsonObject basket, String basketId, JsonObject item)
            throws IOException {
        String productId = item.get("productId").getAsString();
        JsonElement product = server.data("rest/products/" + productId + ".json");
        if (product == null || !product.isJsonObject()) return false;
        JsonElement store = item.has("c_fromStoreId") ? item.get("c_fromStoreId") : JsonNull.INSTANCE;
        int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
        JsonArray lines = basket.getAsJsonArray("productItems");
        for (JsonElement one : lines) {
            JsonObject line = one.getAsJsonObject();
            if (productId.equals(line.get("productId").getAsString()) && store.equals(line.get("fromStoreId"))) {
                setQuantity(line, line.get("quantity").getAsInt() + quantity);
                return true;
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("itemId", basketId + "-item" + (basket.get("itemsMade").getAsInt() + 1));
        basket.addProperty("itemsMade", basket.get("itemsMade").getAsInt() + 1);
        line.addProperty("productId", productId);
        line.add("itemName", product.getAsJsonObject().get("name"));
        line.add("basePrice", product.getAsJsonObject().get("price"));
        line.add("fromStoreId", store);
        line.addProperty("shipmentId", "me");
        setQuantity(line, quantity);
        lines.add(line);
        return true;
    }

    private static void setQuantity(JsonObject line, int quantity) {
        line.addProperty("quantity", quantity);
        line.addProperty("price", line.get("basePrice").getAsBigDecimal().multiply(BigDecimal.valueOf(quantity)).doubleValue());
    }

    private static JsonObject line(JsonObject basket, String itemId) {
        for (JsonElement one : basket.getAsJsonArray("productItems")) {
            if (itemId.equals(one.getAsJsonObject().get("itemId").getAsString())) return one.getAsJsonObject();
        }
        return null;
    }

    /** Works out the basket's item count and totals from its lines. */
    private static void total(JsonObject basket) {
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement one : basket.getAsJsonArray("productItems")) {
            sum = sum.add(one.getAsJsonObject().get("price").getAsBigDecimal());
            count += one.getAsJsonObject().get("quantity").getAsInt();
        }
        basket.addProperty("productTotal", sum.doubleValue());
        basket.addProperty("subTotal", sum.doubleValue());
        basket.addProperty("orderTotalExact", sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
        for (JsonElement shipment : basket.getAsJsonArray("shipments")) shipment.getAsJsonObject().addProperty("itemCount", count);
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
        JsonObject shipment = new JsonObject();
        shipment.addProperty("shipmentId", "me");
        JsonArray shipments = new JsonArray();
        shipments.add(shipment);
        basket.add("shipments", shipments);
        basket.addProperty("itemsMade", 0);
        total(basket);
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
