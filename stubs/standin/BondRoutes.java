/*
 * Stand-in for the loyalty (Bond) service's tokens and member enrolment, part of the stand-in server of this folder
 * (see StandInServer). Not a copy of any real server. Tokens are new random strings that the server keeps.
 *
 * Paths, under bond/ (where the older app's Bond clients point):
 * - POST bond/oauth/token (a form): grant_type client_credentials with a Basic Authorization answers a new guest
 *   token; grant_type x-jwt with an "x-jwt" header that this server gave a member (kept under bond/jwt/<x-jwt>)
 *   answers a new access token of that member. The answer is {"access_token", "token_type", "expires_in"}; anything
 *   else answers 401 {"error"}.
 * - POST bond/v1/members with an Authorization "Bearer <token>" that this server gave: enrols the member, the request's
 *   fields with a new "loyaltyId" and without the password, kept under bond/v1/members/<loyalty id>; answers it and
 *   sends the member's new x-jwt in the "x-jwt" header. An email that is already enrolled answers 400 with the
 *   customer error EC08 ({"errors": [{"errorType": "ET2", "errorCode": "EC08"}]}), a zip code of the data file
 *   rest/bond/ineligible-zip-codes.json (a JSON array: where the program is not offered) with EC06; no known token
 *   answers 401.
 * Other paths under bond/v1/members keep the server's default answers.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

public final class BondRoutes {

    private BondRoutes() {
    }

    public static void register() {
        StandInServer.route("bond/oauth/token", BondRoutes::token);
        StandInServer.route("bond/v1/members", BondRoutes::members);
    }

    private static JsonElement token(StandInServer server, String method, String path, JsonElement body) {
        JsonObject form = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String grant = form.has("grant_type") ? form.get("grant_type").getAsString() : "";
        JsonElement holder;
        if (grant.equals("client_credentials") && String.valueOf(server.requestHeader("Authorization")).startsWith("Basic ")) {
            holder = new JsonPrimitive("guest");
        } else {
            String jwt = server.requestHeader("x-jwt");
            holder = grant.equals("x-jwt") && jwt != null ? server.kept("bond/jwt/" + jwt) : null;
        }
        if (!"POST".equals(method) || holder == null) return refuse(server, 401, "invalid_grant");
        String token = UUID.randomUUID().toString();
        server.keep("bond/tokens/" + token, holder);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", 1800);
        return answer;
    }

    private static JsonElement members(StandInServer server, String method, String path, JsonElement body) throws IOException {
        if (!path.equals("bond/v1/members") || !"POST".equals(method)) return server.standard(method, path, body);
        String authorization = server.requestHeader("Authorization");
        if (authorization == null || server.kept("bond/tokens/" + authorization.replaceFirst("^Bearer ", "")) == null) {
            return refuse(server, 401, "unauthorized");
        }
        JsonObject member = body.getAsJsonObject().deepCopy();
        String email = member.has("email") ? member.get("email").getAsString().toLowerCase(Locale.ROOT) : "";
        if (server.kept("bond/emails/" + email) != null) return customerError(server, "EC08", "email address already enrolled");
        JsonElement outside = server.data("rest/bond/ineligible-zip-codes.json");
        if (outside != null && member.has("zipCode") && outside.getAsJsonArray().contains(member.get("zipCode"))) {
            return customerError(server, "EC06", "zip code outside the program's area");
        }
        String loyaltyId = String.valueOf(100000000L + (UUID.randomUUID().getMostSignificantBits() >>> 36));
        member.remove("password");
        member.addProperty("loyaltyId", loyaltyId);
        server.keep("bond/v1/members/" + loyaltyId, member);
        server.keep("bond/emails/" + email, new JsonPrimitive(loyaltyId));
        String jwt = UUID.randomUUID().toString();
        server.keep("bond/jwt/" + jwt, new JsonPrimitive(loyaltyId));
        server.answerHeader("x-jwt", jwt);
        return member;
    }

    private static JsonElement customerError(StandInServer server, String code, String details) {
        server.status(400);
        JsonObject error = new JsonObject();
        error.addProperty("errorType", "ET2");
        error.addProperty("errorCode", code);
        error.addProperty("details", details);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        return answer;
    }

    private static JsonElement refuse(StandInServer server, int status, String error) {
        server.status(status);
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        return answer;
    }
}
