/*
 * Stand-in for the personalization engine's decisions (the social proof of the products that a page shows), part of
 * the stand-in server of this folder (see StandInServer). Not a copy of any real server. The engine's social proof
 * is what a client kept under rendavo/socialproof, else the data file rest/rendavo/socialproof.json: a list of
 * proofs {"proofType", "message" (its text, with {{count}}), "counts": {"<product id>": count}}.
 *
 * Path: POST rendavo/decide with the SDK's report body ({"contexts": {"rendavo:context:ProductThumbnailView":
 * {"productIds": [...]}}, "actions": [...]}) answers {"meta": {"code": 200}, "data": {"responses": [{"requestId",
 * "actions"}]}}: when the social proof action is asked for, one action for each proof that counts any of the page's
 * products, with those products' counts. Another method answers 404.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.UUID;

public final class RendavoRoutes {

    static final String SOCIAL_PROOF = "rendavo:action:SocialProofDataV2";
    static final String THUMBNAILS = "rendavo:context:ProductThumbnailView";

    private RendavoRoutes() {
    }

    public static void register() {
        StandInServer.route("rendavo/decide", RendavoRoutes::decide);
    }

    private static JsonElement decide(StandInServer server, String method, String path, JsonElement body) throws IOException {
        if (!"POST".equals(method) || !body.isJsonObject()) return null;
        JsonObject request = body.getAsJsonObject();
        JsonArray actions = new JsonArray();
        JsonElement proofs = server.kept("rendavo/socialproof") != null
                ? server.kept("rendavo/socialproof") : server.data("rest/rendavo/socialproof.json");
        JsonArray products = productIds(request);
        if (request.has("actions") && request.getAsJsonArray("actions").contains(new JsonPrimitive(SOCIAL_PROOF))
                && proofs != null && proofs.isJsonArray()) {
            for (JsonElement proof : proofs.getAsJsonArray()) {
                JsonObject counts = proof.getAsJsonObject().getAsJsonObject("counts");
                JsonArray counted = new JsonArray();
                for (JsonElement product : products) {
                    if (counts.has(product.getAsString())) {
                        JsonObject entry = new JsonObject();
                        entry.add("productId", product);
                        entry.add("count", counts.get(product.getAsString()));
                        counted.add(entry);
                    }
                }
                if (counted.isEmpty()) continue;
                JsonObject message = new JsonObject();
                message.add("data", proof.getAsJsonObject().get("message"));
                message.addProperty("href", "");
                message.addProperty("type", "text");
                JsonObject data = new JsonObject();
                data.add("proofType", proof.getAsJsonObject().get("proofType"));
                data.add("products", counted);
                JsonObject action = new JsonObject();
                action.addProperty("actionType", SOCIAL_PROOF);
                action.addProperty("actionId", actions.size() + 1);
                action.add("message", message);
                action.add("socialProofData", data);
                actions.add(action);
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("requestId", UUID.randomUUID().toString());
        response.add("actions", actions);
        JsonArray responses = new JsonArray();
        responses.add(response);
        JsonObject data = new JsonObject();
        data.add("responses", responses);
        JsonObject meta = new JsonObject();
        meta.addProperty("code", 200);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        answer.add("data", data);
        return answer;
    }

    /** The products of the page's thumbnails, as the request's context gives them. */
    private static JsonArray productIds(JsonObject request) {
        JsonElement contexts = request.get("contexts");
        if (contexts == null || !contexts.isJsonObject()) return new JsonArray();
        JsonElement thumbnails = contexts.getAsJsonObject().get(THUMBNAILS);
        if (thumbnails == null || !thumbnails.isJsonObject() || !thumbnails.getAsJsonObject().has("productIds")) return new JsonArray();
        return thumbnails.getAsJsonObject().getAsJsonArray("productIds");
    }
}
