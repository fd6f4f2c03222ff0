/*
 * Stand-in for the shopper basket and shopper customer REST services (part of the stand-in server of this
 * folder, see StandInServer): keeps the baskets that the app creates and what it sends to them, and answers
 * each call with the basket as it now stands. Not a copy of any real server; one shopper: a customer's
 * baskets are the baskets made on this server.
 *
 * Paths (after "organizations/<organization>"): POST baskets creates a basket from the body; POST
 * baskets/actions/merge answers the shopper's newest basket, made if there is none; GET baskets/<id> answers
 * it; PATCH baskets/<id> sets its custom ("c_") attributes; PUT baskets/<id>/billing-address sets its billing address; POST baskets/<id>/payment-instruments adds a
 * payment instrument and PATCH baskets/<id>/payment-instruments/<instrument> sets its custom ("c_") attributes (a card's
 * c_encryptedCVV); GET customers/<id>/baskets lists the customer's baskets; GET customers/<id> answers the
 * customer record of ShopperLogin's accounts (with its saved "addresses" and "paymentInstruments"). POST baskets/<id>/items adds
 * lines (a product already in the basket from the same store gets the quantities added), PATCH
 * baskets/<id>/items/<item> sets a line's quantity (0 removes it) and gift message, DELETE removes it; PUT
 * baskets/<id>/shipments/<shipment>/shipping-address sets the shipment's address (and the billing address when
 * c_useAsBilling is true) once the address check passes it, unless c_skipAVS: its zip code one of the data file
 * rest/zipcodes.json's ({"zip": {"city", "stateCode"}}; without it, any) in that city and state; a known zip code in another city or
 * state answers 400 with the address in its own (statusCode "207", statusDetails.suggestedAddresses), any other 400 with
 * its statusMessage; PATCH baskets/<id>/shipments/<shipment> sets the shipment's custom ("c_") attributes (the
 * pickup person's names); PUT baskets/<id>/customer sets the customer's email (a basket is made with an empty
 * customerInfo). Each line is priced from the
 * product's data file, rest/products/<productId>.json ({"price", "name"}, optionally "subtitle" and "hazmat": a
 * hazmat product's lines are listed by item id in the basket's c_hazmatItems), and the basket's totals are worked
 * out again after each change. POST baskets/<id>/coupons ({"code"}) applies the coupon of the data file
 * rest/coupons/<code>.json ({"percentOff", "type", "calloutMessage"}): a discount of that share of the products'
 * total, as an order price adjustment (an unknown code is refused: 400 with its "title", "statusCode" and "statusMessage", as the app reads a basket error); DELETE baskets/<id>/coupons/<couponItemId> takes it off. GET
 * baskets/<id>/shipments/<shipment>/shipping-methods answers the data file rest/shipping-methods.json (for a basket
 * with hazmat lines, its methods with hazmatItemsAllowed); PUT
 * .../shipping-method ({"id"}) ships the shipment by one of them, its price added to the total. A payment
 * instrument with a "giftCertificateCode" pays with the gift card of rest/giftcards/<code>.json ({"pin",
 * "balance"}) when the pin matches: as much of the order total as its balance covers; DELETE
 * baskets/<id>/payment-instruments/<instrument> takes an instrument off. POST checkout/shopper-orders/.../orders
 * ({"basketId"}) places the order of a basket that has lines and a payment instrument: the order answered
 * holds its lines and totals, the orders are kept, and the basket is used up; without lines or payment it is refused
 * (400, {"page": "cart" or "billing", "data": {"banner"}}). A basket's c_basketType is shipToHome, bopis or mixed as its
 * lines come from no store, a store, or both. An unknown basket, line, product, coupon, method or
 * gift card (or a wrong pin), a blank customer id or any other path answers 404.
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
        StandInServer.route("checkout/shopper-orders", BasketRoutes::orders);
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
        if (rest.size() == 1 && "PATCH".equals(method) && body.isJsonObject()) {
            for (String key : body.getAsJsonObject().keySet()) if (key.startsWith("c_")) basket.add(key, body.getAsJsonObject().get(key));
        } else if ("billing-address".equals(action) && "PUT".equals(method)) {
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
                if (body.getAsJsonObject().has("c_fromStoreId")) line.add("c_fromStoreId", body.getAsJsonObject().get("c_fromStoreId"));
                for (String key : new String[] {"gift", "giftMessage"}) if (body.getAsJsonObject().has(key)) line.add(key, body.getAsJsonObject().get(key));
            } else {
                return null;
            }
        } else if ("shipments".equals(action) && rest.size() == 3 && "PATCH".equals(method) && body.isJsonObject()) {
            JsonObject shipment = null;
            for (JsonElement one : basket.getAsJsonArray("shipments")) {
                if (rest.get(2).equals(one.getAsJsonObject().get("shipmentId").getAsString())) shipment = one.getAsJsonObject();
            }
            if (shipment == null) return null;
            for (String key : body.getAsJsonObject().keySet()) if (key.startsWith("c_")) shipment.add(key, body.getAsJsonObject().get(key));
        } else if ("shipments".equals(action) && rest.size() == 4 && "shipping-address".equals(rest.get(3))
                && "PUT".equals(method)) {
            JsonObject shipment = null;
            for (JsonElement one : basket.getAsJsonArray("shipments")) {
                if (rest.get(2).equals(one.getAsJsonObject().get("shipmentId").getAsString())) shipment = one.getAsJsonObject();
            }
            if (shipment == null || !body.isJsonObject()) return null;
            JsonElement skip = body.getAsJsonObject().get("c_skipAVS");
            if ((skip == null || skip.isJsonNull() || !skip.getAsBoolean()) && !verified(server, body.getAsJsonObject())) {
                return refusal(server, body.getAsJsonObject());
            }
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
            if (instrument.has("giftCertificateCode") && !giftCard(server, basket, instrument)) return null;
            instrument.addProperty("paymentInstrumentId", rest.get(0) + "-pi" + (basket.get("itemsMade").getAsInt() + 1));
            basket.addProperty("itemsMade", basket.get("itemsMade").getAsInt() + 1);
            instruments.add(instrument);
        } else if ("payment-instruments".equals(action) && rest.size() == 3 && "PATCH".equals(method) && body.isJsonObject()) {
            JsonObject instrument = null;
            for (JsonElement one : basket.getAsJsonArray("paymentInstruments")) {
                if (rest.get(2).equals(one.getAsJsonObject().get("paymentInstrumentId").getAsString())) instrument = one.getAsJsonObject();
            }
            if (instrument == null) return null;
            for (String key : body.getAsJsonObject().keySet()) if (key.startsWith("c_")) instrument.add(key, body.getAsJsonObject().get(key));
        } else if ("payment-instruments".equals(action) && rest.size() == 3 && "DELETE".equals(method)) {
            if (!remove(basket.getAsJsonArray("paymentInstruments"), "paymentInstrumentId", rest.get(2))) return null;
        } else if ("coupons".equals(action) && rest.size() == 2 && "POST".equals(method) && body.isJsonObject()) {
            String code = body.getAsJsonObject().get("code").getAsString();
            JsonElement coupon = server.data("rest/coupons/" + code + ".json");
            if (coupon == null || !coupon.isJsonObject()) {
                server.status(400);
                JsonObject refusal = new JsonObject();
                refusal.addProperty("title", "Invalid coupon code");
                refusal.addProperty("statusCode", "coupon_code_unknown");
                refusal.addProperty("statusMessage", "The coupon code " + code + " is not valid.");
                return refusal;
            }
            JsonObject item = coupon.getAsJsonObject().deepCopy();
            item.addProperty("code", code);
            item.addProperty("id", rest.get(0) + "-c" + (basket.get("itemsMade").getAsInt() + 1));
            basket.addProperty("itemsMade", basket.get("itemsMade").getAsInt() + 1);
            item.addProperty("statusCode", "applied");
            item.addProperty("valid", true);
            if (!basket.has("couponItems")) basket.add("couponItems", new JsonArray());
            basket.getAsJsonArray("couponItems").add(item);
        } else if ("coupons".equals(action) && rest.size() == 3 && "DELETE".equals(method)) {
            if (!basket.has("couponItems") || !remove(basket.getAsJsonArray("couponItems"), "id", rest.get(2))) return null;
        } else if ("shipments".equals(action) && rest.size() == 4 && rest.get(3).startsWith("shipping-method")) {
            JsonObject shipment = null;
            for (JsonElement one : basket.getAsJsonArray("shipments")) {
                if (rest.get(2).equals(one.getAsJsonObject().get("shipmentId").getAsString())) shipment = one.getAsJsonObject();
            }
            JsonElement methods = server.data("rest/shipping-methods.json");
            if (shipment == null || methods == null) return null;
            if ("shipping-methods".equals(rest.get(3)) && "GET".equals(method)) {
                // a basket with hazmat lines can be shipped only by the methods that allow them
                if (basket.getAsJsonArray("c_hazmatItems").size() == 0) return methods;
                JsonObject allowed = methods.getAsJsonObject().deepCopy();
                JsonArray hazmatMethods = new JsonArray();
                for (JsonElement one : allowed.getAsJsonArray("applicableShippingMethods")) {
                    if (one.getAsJsonObject().get("hazmatItemsAllowed").getAsBoolean()) hazmatMethods.add(one);
                }
                allowed.add("applicableShippingMethods", hazmatMethods);
                return allowed;
            }
            if (!"shipping-method".equals(rest.get(3)) || !"PUT".equals(method) || !body.isJsonObject()) return null;
            JsonObject chosen = null;
            for (JsonElement one : methods.getAsJsonObject().getAsJsonArray("applicableShippingMethods")) {
                if (one.getAsJsonObject().get("id").equals(body.getAsJsonObject().get("id"))) chosen = one.getAsJsonObject();
            }
            if (chosen == null) return null;
            shipment.add("shippingMethod", chosen);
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
            if (productId.equals(line.get("productId").getAsString()) && store.equals(line.get("c_fromStoreId"))) {
                setQuantity(line, line.get("quantity").getAsInt() + quantity);
                return true;
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("itemId", basketId + "-item" + (basket.get("itemsMade").getAsInt() + 1));
        basket.addProperty("itemsMade", basket.get("itemsMade").getAsInt() + 1);
        line.addProperty("productId", productId);
        line.add("c_itemName", product.getAsJsonObject().get("name"));
        if (product.getAsJsonObject().has("subtitle")) line.add("c_itemSubtitle", product.getAsJsonObject().get("subtitle"));
        line.addProperty("hazmat", product.getAsJsonObject().has("hazmat") && product.getAsJsonObject().get("hazmat").getAsBoolean());
        line.add("basePrice", product.getAsJsonObject().get("price"));
        line.add("c_fromStoreId", store);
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

    /**
     * Works out the basket's item count and totals from its lines: the coupons' discounts (each a share of the
     * products' total, as an order price adjustment and on each line's price after order discount), the
     * shipping methods' prices, and the gift cards' amounts as far as the total still covers them.
     */
    private static void total(JsonObject basket) {
        BigDecimal sum = BigDecimal.ZERO;
        int count = 0;
        JsonArray hazmat = new JsonArray();
        boolean home = false, store = false;
        for (JsonElement one : basket.getAsJsonArray("productItems")) {
            JsonElement from = one.getAsJsonObject().get("c_fromStoreId");
            if (from == null || from.isJsonNull()) home = true; else store = true;
            sum = sum.add(one.getAsJsonObject().get("price").getAsBigDecimal());
            count += one.getAsJsonObject().get("quantity").getAsInt();
            if (one.getAsJsonObject().has("hazmat") && one.getAsJsonObject().get("hazmat").getAsBoolean()) {
                hazmat.add(one.getAsJsonObject().get("itemId"));
            }
        }
        basket.add("c_hazmatItems", hazmat);
        basket.addProperty("c_basketType", store ? (home ? "mixed" : "bopis") : "shipToHome");
        BigDecimal percentOff = BigDecimal.ZERO;
        JsonArray adjustments = new JsonArray();
        if (basket.has("couponItems")) {
            for (JsonElement one : basket.getAsJsonArray("couponItems")) {
                BigDecimal percent = one.getAsJsonObject().get("percentOff").getAsBigDecimal();
                percentOff = percentOff.add(percent);
                JsonObject adjustment = new JsonObject();
                adjustment.add("couponCode", one.getAsJsonObject().get("code"));
                adjustment.add("c_calloutMessage", one.getAsJsonObject().get("calloutMessage"));
                adjustment.addProperty("price", money(sum.multiply(percent).movePointLeft(2)).negate().doubleValue());
                adjustments.add(adjustment);
            }
        }
        basket.add("orderPriceAdjustments", adjustments);
        BigDecimal share = BigDecimal.ONE.subtract(percentOff.movePointLeft(2)).max(BigDecimal.ZERO);
        for (JsonElement one : basket.getAsJsonArray("productItems")) {
            JsonObject line = one.getAsJsonObject();
            line.add("priceAfterItemDiscount", line.get("price"));
            line.addProperty("priceAfterOrderDiscount", money(line.get("price").getAsBigDecimal().multiply(share)).doubleValue());
        }
        BigDecimal shipping = BigDecimal.ZERO;
        for (JsonElement shipment : basket.getAsJsonArray("shipments")) {
            shipment.getAsJsonObject().addProperty("itemCount", count);
            JsonElement chosen = shipment.getAsJsonObject().get("shippingMethod");
            if (chosen != null && chosen.isJsonObject()) shipping = shipping.add(chosen.getAsJsonObject().get("price").getAsBigDecimal());
        }
        BigDecimal total = money(sum.multiply(share)).add(shipping);
        basket.addProperty("productTotal", sum.doubleValue());
        basket.addProperty("c_subTotal", sum.doubleValue());
        basket.addProperty("shippingTotal", shipping.doubleValue());
        basket.addProperty("orderTotal", money(total).toPlainString());
        BigDecimal left = total;
        for (JsonElement one : basket.getAsJsonArray("paymentInstruments")) {
            JsonObject instrument = one.getAsJsonObject();
            if (!instrument.has("balance")) continue;
            BigDecimal amount = instrument.get("balance").getAsBigDecimal().min(left);
            instrument.addProperty("amount", amount.doubleValue());
            left = left.subtract(amount);
        }
    }

    /**
     * Whether the address's zip code is one of rest/zipcodes.json's ({"zip": {"city", "stateCode"}}), in its city and
     * state; without that file there is nothing to check against, and every address passes.
     */
    private static boolean verified(StandInServer server, JsonObject address) throws IOException {
        if (server.data("rest/zipcodes.json") == null) return true;
        JsonObject place = place(server, address);
        return place != null && place.get("city").getAsString().equalsIgnoreCase(text(address, "city"))
                && place.get("stateCode").getAsString().equalsIgnoreCase(text(address, "stateCode"));
    }

    private static JsonObject place(StandInServer server, JsonObject address) throws IOException {
        JsonElement zips = server.data("rest/zipcodes.json");
        JsonElement place = zips == null ? null : zips.getAsJsonObject().get(text(address, "postalCode"));
        return place == null ? null : place.getAsJsonObject();
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The address check's answer (400) to an address it can't verify: a zip code that it knows suggests the address in
     * that zip code's city and state (status code "207", its suggestions as JSON text); any other is refused.
     */
    private static JsonElement refusal(StandInServer server, JsonObject address) throws IOException {
        server.status(400);
        JsonObject answer = new JsonObject();
        JsonObject place = place(server, address);
        if (place == null) {
            answer.addProperty("statusCode", "400");
            answer.addProperty("statusMessage", "We could not verify this address. Please check its zip code.");
            return answer;
        }
        JsonObject suggested = new JsonObject();
        suggested.addProperty("address1", text(address, "address1"));
        suggested.addProperty("address2", text(address, "address2"));
        suggested.add("city", place.get("city"));
        suggested.add("state", place.get("stateCode"));
        suggested.addProperty("country", text(address, "countryCode"));
        suggested.addProperty("postal", text(address, "postalCode"));
        suggested.addProperty("formattedAddress", text(address, "address1") + ", " + place.get("city").getAsString() + ", "
                + place.get("stateCode").getAsString() + " " + text(address, "postalCode"));
        JsonArray suggestions = new JsonArray();
        suggestions.add(suggested);
        JsonObject details = new JsonObject();
        details.addProperty("suggestedAddresses", suggestions.toString());
        answer.addProperty("statusCode", "207");
        answer.addProperty("statusMessage", "Suggested address");
        answer.add("statusDetails", details);
        return answer;
    }

    private static BigDecimal money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    /** Checks the gift card's pin against its data file and makes the instrument pay by it; false when refused. */
    private static boolean giftCard(StandInServer server, JsonObject basket, JsonObject instrument) throws IOException {
        String code = instrument.get("giftCertificateCode").getAsString();
        JsonElement card = server.data("rest/giftcards/" + code + ".json");
        JsonElement sent = instrument.has("paymentCard") ? instrument.getAsJsonObject("paymentCard").get("issueNumber") : null;
        if (card == null || !card.isJsonObject() || !card.getAsJsonObject().get("pin").equals(sent)) return false;
        for (JsonElement one : basket.getAsJsonArray("paymentInstruments")) {
            if (instrument.get("giftCertificateCode").equals(one.getAsJsonObject().get("c_GCNumber"))) return false;
        }
        instrument.remove("paymentCard");
        instrument.addProperty("paymentMethodId", "GIFT_CERTIFICATE");
        instrument.addProperty("c_GCNumber", code);
        instrument.add("balance", card.getAsJsonObject().get("balance"));
        return true;
    }

    private static boolean remove(JsonArray list, String key, String id) {
        for (JsonElement one : list) {
            if (id.equals(one.getAsJsonObject().get(key).getAsString())) return list.remove(one);
        }
        return false;
    }

    /** Places the order of the basket the body names: its lines and totals become the order, and the basket goes. */
    private static JsonElement orders(StandInServer server, String method, String path, JsonElement body) {
        List<String> rest = after(path, "orders");
        if (rest == null || !rest.isEmpty() || !"POST".equals(method) || !body.isJsonObject()
                || !body.getAsJsonObject().has("basketId")) {
            return null;
        }
        String basketId = body.getAsJsonObject().get("basketId").getAsString();
        JsonElement kept = server.kept(key(basketId));
        if (kept == null) return null;
        JsonObject basket = kept.getAsJsonObject();
        if (basket.getAsJsonArray("productItems").size() == 0) return orderRefusal(server, "cart", "Your bag is empty.");
        if (basket.getAsJsonArray("paymentInstruments").size() == 0) {
            return orderRefusal(server, "billing", "Please add a payment method to place your order.");
        }
        JsonArray orders = server.kept("shopper-orders") == null ? new JsonArray() : server.kept("shopper-orders").getAsJsonArray();
        JsonObject order = new JsonObject();
        order.addProperty("orderNumber", String.format("%08d", orders.size() + 1));
        order.addProperty("orderToken", basketId + "-" + (orders.size() + 1));
        JsonObject customer = new JsonObject();
        JsonElement email = basket.has("customerInfo") ? basket.getAsJsonObject("customerInfo").get("email") : null;
        customer.addProperty("email", email == null || email.isJsonNull() ? "" : email.getAsString());
        order.add("customerInfo", customer);
        order.addProperty("creationDate", java.time.Instant.now().toString());
        order.addProperty("orderTotal", basket.get("orderTotal").getAsBigDecimal().doubleValue());
        JsonArray items = new JsonArray();
        for (JsonElement one : basket.getAsJsonArray("productItems")) {
            JsonObject line = one.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("quantity", line.get("quantity"));
            item.addProperty("imageURL", "");
            item.add("itemName", line.get("c_itemName"));
            item.addProperty("itemSubtitle", "");
            item.add("price", line.get("price"));
            item.addProperty("fromStoreId", line.get("c_fromStoreId").isJsonNull() ? "" : line.get("c_fromStoreId").getAsString());
            item.add("priceAfterItemDiscount", line.get("priceAfterItemDiscount"));
            item.add("orderBonusItem", new JsonArray());
            item.addProperty("isGiftCard", false);
            item.addProperty("isVirtual", false);
            item.addProperty("recipient", "");
            item.addProperty("recipientEmail", "");
            item.addProperty("giftCardAmount", 0);
            items.add(item);
        }
        order.add("productItems", items);
        JsonArray shipments = new JsonArray();
        for (JsonElement one : basket.getAsJsonArray("shipments")) {
            JsonObject shipment = new JsonObject();
            shipment.add("itemCount", one.getAsJsonObject().get("itemCount"));
            shipment.add("shipmentId", one.getAsJsonObject().get("shipmentId"));
            shipment.add("fromStoreId", JsonNull.INSTANCE);
            shipments.add(shipment);
        }
        order.add("orderShipments", shipments);
        orders.add(order);
        server.keep("shopper-orders", orders);
        JsonArray ids = ids(server);
        ids.remove(new com.google.gson.JsonPrimitive(basketId));
        server.keep(LIST, ids);
        server.forget(key(basketId));
        return order;
    }

    /** An order refused (400) for the checkout's [page] ("cart", "billing"), with the [banner] that says why. */
    private static JsonElement orderRefusal(StandInServer server, String page, String banner) {
        server.status(400);
        JsonObject data = new JsonObject();
        data.addProperty("banner", banner);
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.add("data", data);
        return answer;
    }

    private static JsonElement customers(StandInServer server, String method, String path, JsonElement body) throws IOException {
        List<String> rest = after(path, "customers");
        if (rest != null && rest.size() >= 2 && "product-lists".equals(rest.get(1))) {
            return WishlistRoutes.lists(server, method, rest, body);
        }
        if (rest != null && rest.size() == 1 && "GET".equals(method)) return ShopperLogin.customer(server, rest.get(0));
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
        basket.add("customerInfo", new JsonObject());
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
