/*
 * Stand-in for the older app's gift card service (a member's saved gift cards), part of the stand-in server of this
 * folder (see StandInServer). Not a copy of any real server. A card is the data file rest/giftcards/<number>.json
 * ({"pin", "balance"}, the one GiftCardRoutes reads); a member's saved cards are kept under
 * payments/v2/giftcard/<email>, numbers compared by their digits.
 *
 * Paths, each a POST naming "email": payments/v2/giftcard answers the saved cards [{"cardNumber", "pinNumber",
 * "cardType", "currency", "amount": {"amount", "currency"}}]; .../add ({"cardNumber", "pinNumber", "cardType",
 * "currency"}) checks the card's pin, keeps the card with its balance and answers it, or answers 409 with
 * {"errorCode", "message"} for an unknown card or a wrong pin; .../remove ({"cardNumber"}) takes the card out.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public final class PaymentsGiftCardRoutes {

    private PaymentsGiftCardRoutes() {
    }

    public static void register() {
        StandInServer.route("payments/v2/giftcard", PaymentsGiftCardRoutes::giftCards);
    }

    private static String digits(JsonObject card) {
        return card.has("cardNumber") && !card.get("cardNumber").isJsonNull()
                ? card.get("cardNumber").getAsString().replaceAll("\\D", "") : "";
    }

    private static JsonElement giftCards(StandInServer server, String method, String path, JsonElement body) throws IOException {
        JsonObject asked = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (!"POST".equals(method) || !asked.has("email") || asked.get("email").isJsonNull()) return null;
        String wallet = "payments/v2/giftcard/" + asked.get("email").getAsString();
        JsonArray saved = server.kept(wallet) != null ? server.kept(wallet).getAsJsonArray() : new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement card : saved) {
            if (!digits(card.getAsJsonObject()).equals(digits(asked))) others.add(card);
        }
        switch (path) {
            case "payments/v2/giftcard":
                return saved;
            case "payments/v2/giftcard/remove":
                server.keep(wallet, others);
                return new JsonObject();
            case "payments/v2/giftcard/add": {
                JsonElement data = server.data("rest/giftcards/" + digits(asked) + ".json");
                String pin = asked.has("pinNumber") ? asked.get("pinNumber").getAsString() : "";
                if (data == null || !pin.equals(data.getAsJsonObject().get("pin").getAsString())) {
                    server.status(409);
                    JsonObject error = new JsonObject();
                    error.addProperty("errorCode", 409);
                    error.addProperty("message", "The card number or PIN is not valid.");
                    return error;
                }
                JsonObject card = new JsonObject();
                for (String field : new String[] {"cardNumber", "pinNumber", "cardType", "currency"}) {
                    card.add(field, asked.get(field));
                }
                JsonObject amount = new JsonObject();
                amount.add("amount", data.getAsJsonObject().get("balance"));
                amount.add("currency", asked.get("currency"));
                card.add("amount", amount);
                others.add(card);
                server.keep(wallet, others);
                return card;
            }
            default:
                return null;
        }
    }
}
