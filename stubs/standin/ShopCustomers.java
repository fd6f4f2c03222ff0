/*
 * Stand-in for the older app's shop account service (its customers/auth sign-in), part of the stand-in server
 * (StandInServer): not a copy of any real server. Accounts (email, password, customer record) come from the data file
 * rest/shopper/accounts.json, as for ShopperLogin.
 * Route: POST customers/auth with {"type": "credentials"} and the header "Authorization: Basic base64(email:password)"
 * answers the account's customer record and a new token in the answer header "Authorization: Bearer <token>", which
 * BondRoutes takes as the member's x-jwt (kept under bond/jwt/<token> with the loyalty id); an
 * unknown email or a wrong password answers 401 {"type": "AuthenticationFailedException", "message"}. Other requests
 * under customers/auth get the server's default answer, but DELETE customers/auth (sign-out), which ends the token
 * that its Authorization header bears. Other routes refuse an ended or unknown token with tokenRefusal.
 * Route: POST sessions (the shop's web session for the app's web pages) answers {} with a new session cookie,
 * "Set-Cookie: dwsid=<id>; Path=/; HttpOnly" (without Secure: the stand-in answers over plain http, where a browser
 * keeps no Secure cookie), or the refusal of an ended or unknown token.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public final class ShopCustomers {

    private ShopCustomers() {
    }

    /** Adds the route to the stand-in server. */
    public static void register() {
        StandInServer.route("customers/auth", ShopCustomers::auth);
        StandInServer.route("sessions", ShopCustomers::session);
    }

    static JsonElement session(StandInServer server, String method, String path, JsonElement body) throws IOException {
        if (!method.equals("POST") || !path.equals("sessions")) return server.standard(method, path, body);
        JsonElement refusal = tokenRefusal(server);
        if (refusal != null) return refusal;
        server.answerHeader("Set-Cookie", "dwsid=" + UUID.randomUUID().toString().replace("-", "") + "; Path=/; HttpOnly");
        return new JsonObject();
    }

    static JsonElement auth(StandInServer server, String method, String path, JsonElement body) throws IOException {
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        boolean credentials = request.has("type") && "credentials".equals(request.get("type").getAsString());
        if (method.equals("DELETE") && path.equals("customers/auth")) {
            // sign-out: the token ends
            String token = String.valueOf(server.requestHeader("Authorization")).replaceFirst("^Bearer ", "");
            server.forget("bond/jwt/" + token);
            return new JsonObject();
        }
        if (!method.equals("POST") || !credentials) return server.standard(method, path, body);
        String header = server.requestHeader("Authorization");
        String[] pair = header != null && header.startsWith("Basic ")
                ? new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2)
                : new String[0];
        JsonObject account = pair.length == 2 ? ShopperLogin.account(server, "email", pair[0]) : null;
        if (account == null || !account.get("password").getAsString().equals(pair[1])) {
            server.status(401);
            JsonObject error = new JsonObject();
            error.addProperty("type", "AuthenticationFailedException");
            error.addProperty("message", "email or password not recognised");
            return error;
        }
        String token = UUID.randomUUID().toString();
        server.answerHeader("Authorization", "Bearer " + token);
        // the token is the member's x-jwt for the loyalty service's member token (BondRoutes)
        server.keep("bond/jwt/" + token, account.get("loyaltyID"));
        JsonObject customer = new JsonObject();
        customer.addProperty("auth_type", "registered");
        customer.addProperty("customer_id", account.get("customerId").getAsString());
        customer.addProperty("email", account.get("email").getAsString());
        customer.addProperty("login", account.get("email").getAsString());
        customer.addProperty("enabled", true);
        copy(account, "firstName", customer, "first_name");
        copy(account, "lastName", customer, "last_name");
        copy(account, "loyaltyID", customer, "c_bondLoyaltyId");
        copy(account, "phoneHome", customer, "phone_home");
        copy(account, "loyaltyPostalCode", customer, "c_loyaltyPostalCode");
        return customer;
    }

    /**
     * The refusal of a request's shop token, or null: a token sent as "Authorization: Bearer <token>" that this server
     * didn't give or that has ended (sign-out) answers 401 {"fault": {"type": "InvalidAccessTokenException"}}. A
     * request without a token is a guest's.
     */
    static JsonElement tokenRefusal(StandInServer server) {
        String header = server.requestHeader("Authorization");
        if (header == null || !header.startsWith("Bearer ") || server.kept("bond/jwt/" + header.substring(7)) != null) return null;
        server.status(401);
        JsonObject fault = new JsonObject();
        fault.addProperty("type", "InvalidAccessTokenException");
        JsonObject answer = new JsonObject();
        answer.add("fault", fault);
        return answer;
    }

    private static void copy(JsonObject from, String key, JsonObject to, String name) {
        if (from.has(key)) to.add(name, from.get(key));
    }
}
