/*
 * Stand-in for the gift card service of the app's gateway, part of the stand-in server of this folder (see
 * StandInServer). Not a copy of any real server. A card is the data file rest/giftcards/<number>.json ({"pin",
 * "balance"}, the one the basket routes pay with); a customer's saved cards are kept under
 * rest/giftcardcrafter/<customer id>, numbers compared by their digits.
 *
 * Paths under api/external/giftcardcrafter/v1/giftcard, each a POST naming "sfccCustomerId":
 * save ({"cardNumber", "pinNumber"}) keeps the card when the pin matches and answers [{"cardNumber", "pinNumber",
 * "amount": {"value"}, "cardType"}] (400 for an unknown card, a wrong pin or a card without balance, its message
 * "NO CARD FOUND", "INVALID PIN NUMBER" or "0.00 BALANCE"); getgiftcard answers the saved cards
 * [{"cardNumber", "pinNumber", "currency", "amount"}]; remove ({"cardNumber"}) takes the card out.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public final class GiftCardRoutes {

    private GiftCardRoutes() {
    }

    public static void register() {
        StandInServer.route("api/external/giftcardcrafter/v1/giftcard", GiftCardRoutes::giftCards);
    }

    private static JsonElement giftCards(StandInServer server, String method, String path, JsonElement body) throws IOException {
        JsonObject asked = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (!"POST".equals(method) || !asked.has("sfccCustomerId")) return null;
        String wallet = "rest/giftcardcrafter/" + asked.get("sfccCustomerId").getAsString();
        JsonArray saved = server.kept(wallet) != null ? server.kept(wallet).getAsJsonArray() : new JsonArray();
        String number = asked.has("cardNumber") ? asked.get("cardNumber").getAsString().replaceAll("\\D", "") : "";
        JsonArray kept = new JsonArray();
        for (JsonElement card : saved) {
            if (!card.getAsJsonObject().get("cardNumber").getAsString().equals(number)) kept.add(card);
        }
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "getgiftcard":
                return saved;
            case "remove":
                server.keep(wallet, kept);
                return new JsonObject();
            case "save": {
                JsonElement data = server.data("rest/giftcards/" + number + ".json");
                String pin = asked.has("pinNumber") ? asked.get("pinNumber").getAsString() : "";
                String refusal = data == null ? "NO CARD FOUND"
                        : !pin.equals(data.getAsJsonObject().get("pin").getAsString()) ? "INVALID PIN NUMBER"
                        : data.getAsJsonObject().get("balance").getAsDouble() == 0 ? "0.00 BALANCE" : null;
                if (refusal != null) {
                    server.status(400);
                    JsonObject error = new JsonObject();
                    error.addProperty("message", refusal);
                    return error;
                }
                JsonObject card = new JsonObject();
                card.addProperty("cardNumber", number);
                card.addProperty("pinNumber", pin);
                card.addProperty("currency", "USD");
                card.add("amount", data.getAsJsonObject().get("balance"));
                kept.add(card);
                server.keep(wallet, kept);
                JsonObject answer = card.deepCopy();
                JsonObject amount = new JsonObject();
                amount.add("value", card.get("amount"));
                answer.add("amount", amount);
                answer.addProperty("cardType", "Physical");
                JsonArray answers = new JsonArray();
                answers.add(answer);
                return answers;
            }
            default:
                return server.standard(method, path, body);
        }
    }
}
