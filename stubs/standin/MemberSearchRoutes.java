/*
 * Stand-in for the loyalty service's member search by email, part of the stand-in server of this folder (see
 * StandInServer). Not a copy of any real server. The members are the shopper accounts (ShopperLogin.accounts: those of
 * rest/shopper/accounts.json, then those registered since the server started) and, by each account's "loyaltyID", its
 * member record (kept by the server, else rest/v1/members/<loyalty id>.json).
 *
 * Path: POST v1/members/search with {"email", "limit", "skip"} answers {"data": [...]}, for each member record of an
 * account with that email (any case) its "statusChangeDate", "remainingGracePeriod", "userType" and
 * "loyaltyStatus", from "skip" on and at most "limit" of them; an email with none is a new user,
 * {"data": [{"userType": "New"}]}. The older app's Bond clients search at bond/v1/members/search: the same members,
 * then those enrolled there (BondRoutes), as active loyalty members, else a new user.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public final class MemberSearchRoutes {

    private MemberSearchRoutes() {
    }

    public static void register() {
        StandInServer.route("v1/members/search", (server, method, path, body) -> orNew(search(server, method, path, body), false));
        StandInServer.route("bond/v1/members/search", MemberSearchRoutes::bondSearch);
    }

    private static JsonElement bondSearch(StandInServer server, String method, String path, JsonElement body) throws IOException {
        JsonElement answer = search(server, method, path, body);
        if (answer == null || !answer.getAsJsonObject().getAsJsonArray("data").isEmpty()) return answer;
        return orNew(answer, server.kept("bond/emails/" + body.getAsJsonObject().get("email").getAsString().toLowerCase(java.util.Locale.ROOT)) != null);
    }

    /** [answer], or, when it found no member, a new user (an active loyalty member when [enrolled]). */
    private static JsonElement orNew(JsonElement answer, boolean enrolled) {
        if (answer == null || !answer.getAsJsonObject().getAsJsonArray("data").isEmpty()) return answer;
        JsonObject item = new JsonObject();
        item.addProperty("userType", enrolled ? "Loyalty" : "New");
        if (enrolled) item.addProperty("loyaltyStatus", "Active");
        answer.getAsJsonObject().getAsJsonArray("data").add(item);
        return answer;
    }

    private static JsonElement search(StandInServer server, String method, String path, JsonElement body) throws IOException {
        JsonObject asked = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (!"POST".equals(method) || !asked.has("email")) return null;
        String email = asked.get("email").getAsString();
        int skip = asked.has("skip") ? Math.max(0, asked.get("skip").getAsInt()) : 0;
        int limit = asked.has("limit") ? Math.max(0, asked.get("limit").getAsInt()) : Integer.MAX_VALUE;
        JsonArray found = new JsonArray();
        for (JsonElement account : ShopperLogin.accounts(server)) {
            JsonObject a = account.getAsJsonObject();
            if (!a.has("email") || !a.get("email").getAsString().equalsIgnoreCase(email) || !a.has("loyaltyID")) continue;
            String member = "v1/members/" + a.get("loyaltyID").getAsString();
            JsonElement record = server.kept(member) != null ? server.kept(member) : server.data("rest/" + member + ".json");
            if (record == null || !record.isJsonObject()) continue;
            JsonObject item = new JsonObject();
            for (String field : new String[] {"statusChangeDate", "remainingGracePeriod", "userType", "loyaltyStatus"}) {
                if (record.getAsJsonObject().has(field)) item.add(field, record.getAsJsonObject().get(field));
            }
            found.add(item);
        }
        JsonArray page = new JsonArray();
        for (int i = skip; i < found.size() && page.size() < limit; i++) page.add(found.get(i));
        JsonObject answer = new JsonObject();
        answer.add("data", page);
        return answer;
    }
}
