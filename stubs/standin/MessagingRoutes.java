/*
 * Stand-in for the marketing cloud's messaging service (the triggered email sends that the app asks for), part of
 * the stand-in server (StandInServer): not a copy of any real server. POST
 * messaging/v1/messageDefinitionSends/key:<definition>/send queues a send of that message definition to the
 * request's "To"."Address": the server keeps the sends of each definition, in order, under its path (kept(path))
 * and answers 202 (accepted, sent later) with the send's request id; a send without an address is refused (400).
 * POST v1/requestToken ({"clientId", "clientSecret"}) answers a new access token for the sends, {"accessToken",
 * "expiresIn"} (the names the older app reads).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

public final class MessagingRoutes {

    private MessagingRoutes() {
    }

    /** Adds the route to the stand-in server. */
    public static void register() {
        StandInServer.route("messaging/v1/messageDefinitionSends", MessagingRoutes::answer);
        StandInServer.route("v1/requestToken", MessagingRoutes::token);
    }

    static JsonElement token(StandInServer server, String method, String path, JsonElement body) {
        if (!method.equals("POST")) return null;
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", UUID.randomUUID().toString());
        token.addProperty("expiresIn", "1200");
        return token;
    }

    static JsonElement answer(StandInServer server, String method, String path, JsonElement body) {
        if (!method.equals("POST") || !path.endsWith("/send")) return null;
        JsonObject answer = new JsonObject();
        JsonObject to = body.isJsonObject() && body.getAsJsonObject().has("To") && body.getAsJsonObject().get("To").isJsonObject()
                ? body.getAsJsonObject().getAsJsonObject("To") : null;
        if (to == null || !to.has("Address") || to.get("Address").getAsString().isEmpty()) {
            server.status(400);
            answer.addProperty("message", "no recipient address");
            return answer;
        }
        JsonElement kept = server.kept(path);
        JsonArray sends = kept != null && kept.isJsonArray() ? kept.getAsJsonArray() : new JsonArray();
        sends.add(body);
        server.keep(path, sends);
        server.status(202);
        answer.addProperty("requestId", UUID.randomUUID().toString());
        return answer;
    }
}
