/*
 * Stand-in for the commerce site's shopper login (SLAS) and shopper customers service, part of the stand-in server
 * (StandInServer): not a copy of any real server. Tokens are new random strings, kept by the server with their
 * customer and expiry; accounts (email, password, customer record) come from the data file
 * rest/shopper/accounts.json ([{"customerId", "email", "password", "firstName", ...}]); token lifetimes from
 * rest/shopper/auth/settings.json ({"expires_in", "refresh_token_expires_in"}, seconds; 1800 and 7776000 without it).
 * Routes: POST shopper/auth/v1/oauth2/token (grant_type client_credentials, password, refresh_token),
 * POST shopper/auth/v1/oauth2/logout, GET shopper/customers/v1/customers/<id>, POST sfmc/v2/token, and
 * POST shopper/customers/v1/customers ({"password", "customer": {"email", ...}}), which registers a new account, a
 * rewards member with a new loyalty id (kept by the server beside the data file's; an email already known, or no email
 * or password, is refused with status 400), and keeps the member's loyalty records where the shipped member's are read:
 * its member record under v1/members/<loyalty id> (from the account's names, email, phone, zip and ids; 0 points, no
 * rewards), its empty points history (PointsRoutes) and coupons (CouponRoutes), and its case of the GraphQL member
 * lookup graphql/MemberByLoyaltyId.json.
 * A refused grant answers the OAuth error object {"error", "error_description"}.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class ShopperLogin {

    private static final AtomicLong GUESTS = new AtomicLong();
    private static final AtomicLong REGISTERED = new AtomicLong();
    /** Where the server keeps the accounts registered since it started. */
    private static final String REGISTERED_PATH = "shopper/accounts/registered";

    private ShopperLogin() {
    }

    /** Adds the routes to the stand-in server. */
    public static void register() {
        StandInServer.route("shopper", ShopperLogin::answer);
        StandInServer.route("sfmc/v2/token", (server, method, path, body) -> {
            JsonObject token = new JsonObject();
            token.addProperty("accessToken", UUID.randomUUID().toString());
            return token;
        });
    }

    static JsonElement answer(StandInServer server, String method, String path, JsonElement body) throws IOException {
        JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (path.equals("shopper/auth/v1/oauth2/token") && method.equals("POST")) return token(server, request);
        if (path.equals("shopper/auth/v1/oauth2/logout") && method.equals("POST")) {
            if (request.has("refresh_token")) server.keep(sessionPath(request.get("refresh_token").getAsString()), JsonNull.INSTANCE);
            return new JsonObject();
        }
        String customers = "shopper/customers/v1/customers/";
        if (path.startsWith(customers) && method.equals("GET")) return customer(server, path.substring(customers.length()));
        if (path.equals("shopper/customers/v1/customers") && method.equals("POST")) return register(server, request);
        return null;
    }

    /** The customer record of the account with this customer id (without its password), or null. */
    static JsonObject customer(StandInServer server, String customerId) throws IOException {
        JsonObject account = account(server, "customerId", customerId);
        if (account == null) return null;
        JsonObject customer = account.deepCopy();
        customer.remove("password");
        return customer;
    }

    private static JsonElement token(StandInServer server, JsonObject request) throws IOException {
        String grant = text(request, "grant_type");
        long now = System.currentTimeMillis();
        String customerId;
        String usid = text(request, "usid");
        if ("client_credentials".equals(grant)) {
            customerId = "guest-" + GUESTS.incrementAndGet();
            usid = UUID.randomUUID().toString();
        } else if ("password".equals(grant)) {
            JsonObject account = account(server, "email", text(request, "username"));
            if (account == null || !account.get("password").getAsString().equals(text(request, "password"))) {
                return error("unauthorized", "email or password not recognised");
            }
            customerId = account.get("customerId").getAsString();
            if (usid == null) usid = UUID.randomUUID().toString();
        } else if ("refresh_token".equals(grant)) {
            String refresh = text(request, "refresh_token");
            JsonElement session = refresh == null ? null : server.kept(sessionPath(refresh));
            if (session == null || session.isJsonNull() || session.getAsJsonObject().get("expires").getAsLong() <= now) {
                return error("invalid_grant", "refresh token unknown or expired");
            }
            server.keep(sessionPath(refresh), JsonNull.INSTANCE);
            customerId = session.getAsJsonObject().get("customer_id").getAsString();
            usid = session.getAsJsonObject().get("usid").getAsString();
        } else {
            return error("unsupported_grant_type", "grant_type " + grant);
        }
        JsonElement settings = server.data("rest/shopper/auth/settings.json");
        long expiresIn = lifetime(settings, "expires_in", 1800);
        long refreshExpiresIn = lifetime(settings, "refresh_token_expires_in", 7776000);
        String refresh = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("customer_id", customerId);
        session.addProperty("usid", usid);
        session.addProperty("expires", now + refreshExpiresIn * 1000);
        server.keep(sessionPath(refresh), session);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", UUID.randomUUID().toString());
        token.addProperty("expires_in", expiresIn);
        token.addProperty("refresh_token", refresh);
        token.addProperty("refresh_token_expires_in", refreshExpiresIn);
        token.addProperty("customer_id", customerId);
        token.addProperty("usid", usid);
        return token;
    }

    /** A new account from the registration's customer record and password, under a new customer id and loyalty id. */
    private static JsonElement register(StandInServer server, JsonObject request) throws IOException {
        JsonObject customer = request.has("customer") ? request.getAsJsonObject("customer") : new JsonObject();
        String email = text(customer, "email");
        String password = text(request, "password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            server.status(400);
            return error("invalid_request", "email and password are required");
        }
        if (account(server, "email", email) != null) {
            server.status(400);
            return error("customer_exists", "an account for " + email + " exists");
        }
        JsonObject account = customer.deepCopy();
        long number = REGISTERED.incrementAndGet();
        account.addProperty("customerId", "c-new-" + number);
        account.addProperty("loyaltyID", "L-new-" + number);
        account.addProperty("password", password);
        JsonElement kept = server.kept(REGISTERED_PATH);
        JsonArray registered = kept != null && kept.isJsonArray() ? kept.getAsJsonArray() : new JsonArray();
        registered.add(account);
        server.keep(REGISTERED_PATH, registered);
        enrol(server, account);
        JsonObject answer = account.deepCopy();
        answer.remove("password");
        return answer;
    }

    /** The new member's loyalty records (above), from its account. */
    private static void enrol(StandInServer server, JsonObject account) throws IOException {
        String loyaltyId = account.get("loyaltyID").getAsString();
        JsonObject user = new JsonObject();
        user.addProperty("customerId", text(account, "customerId"));
        user.addProperty("firstName", text(account, "firstName"));
        user.addProperty("lastName", text(account, "lastName"));
        user.addProperty("email", text(account, "email"));
        user.addProperty("phone", text(account, "phoneHome"));
        user.addProperty("zipCode", text(account, "loyaltyPostalCode"));
        JsonObject member = user.deepCopy();
        member.addProperty("loyaltyId", loyaltyId);
        member.addProperty("loyaltyStatus", "Active");
        member.addProperty("userType", "Loyalty");
        member.addProperty("pointsBalance", 0);
        member.addProperty("rewardsCount", 0);
        server.keep("v1/members/" + loyaltyId, member);
        server.keep("v1/members/" + loyaltyId + "/points", new JsonArray());
        server.keep("rest/couponcrafter/" + loyaltyId, new JsonArray());
        JsonObject found = new JsonObject();
        for (String field : new String[] {"loyaltyId", "loyaltyStatus", "pointsBalance", "rewardsCount"}) {
            found.add(field, member.get(field));
        }
        found.add("user", user);
        JsonObject data = new JsonObject();
        data.add("memberByLoyaltyId", found);
        JsonObject when = new JsonObject();
        when.addProperty("loyaltyId", loyaltyId);
        JsonObject lookup = new JsonObject();
        lookup.add("when", when);
        lookup.add("data", data);
        String lookups = "graphql/MemberByLoyaltyId.json";
        JsonElement known = server.kept(lookups) != null ? server.kept(lookups) : server.data(lookups);
        JsonObject cases = known != null && known.isJsonObject() ? known.getAsJsonObject().deepCopy() : new JsonObject();
        if (!cases.has("cases")) cases.add("cases", new JsonArray());
        cases.getAsJsonArray("cases").add(lookup);
        server.keep(lookups, cases);
    }

    static JsonObject account(StandInServer server, String key, String value) throws IOException {
        if (value == null) return null;
        for (JsonElement one : accounts(server)) {
            JsonObject account = one.getAsJsonObject();
            if (account.has(key) && account.get(key).getAsString().equalsIgnoreCase(value)) return account;
        }
        return null;
    }

    /** The shipped accounts, then those registered since the server started. */
    static JsonArray accounts(StandInServer server) throws IOException {
        JsonArray accounts = new JsonArray();
        JsonElement shipped = server.data("rest/shopper/accounts.json");
        if (shipped != null && shipped.isJsonArray()) accounts.addAll(shipped.getAsJsonArray());
        JsonElement registered = server.kept(REGISTERED_PATH);
        if (registered != null && registered.isJsonArray()) accounts.addAll(registered.getAsJsonArray());
        return accounts;
    }

    private static long lifetime(JsonElement settings, String key, long otherwise) {
        return settings != null && settings.isJsonObject() && settings.getAsJsonObject().has(key)
                ? settings.getAsJsonObject().get(key).getAsLong() : otherwise;
    }

    private static String sessionPath(String refresh) {
        return "shopper/auth/sessions/" + refresh;
    }

    private static String text(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : null;
    }

    private static JsonObject error(String error, String description) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        answer.addProperty("error_description", description);
        return answer;
    }
}
