/*
 * Stand-in for the coupon service of the app's gateway, part of the stand-in server of this folder (see
 * StandInServer). Not a copy of any real server. A member's coupons are the data file
 * rest/couponcrafter/<loyalty id>.json (a JSON array of coupons), or what a client kept under that path.
 *
 * Path: POST api/external/couponcrafter/mobile/v1/getallcoupons with {"loyaltyId", "email", ...} answers the
 * coupons of that member; a member without coupons, or another method, answers 404. The other paths under
 * api/external/couponcrafter keep the server's default answers.
 * The loyalty service's opt-in (POST v1/members/<id>/offers/<offer id>/optin with {"optInFl"}, handed on by
 * PointsRoutes) marks that coupon of the member "optedIn" and answers {"memberId", "offerId", "optInFl"}; an offer
 * the member doesn't have answers 404.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public final class CouponRoutes {

    private CouponRoutes() {
    }

    public static void register() {
        StandInServer.route("api/external/couponcrafter", CouponRoutes::coupons);
    }

    private static JsonElement coupons(StandInServer server, String method, String path, JsonElement body) throws IOException {
        if (!path.endsWith("/getallcoupons")) return server.standard(method, path, body);
        JsonObject asked = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (!"POST".equals(method) || !asked.has("loyaltyId")) return null;
        String member = "rest/couponcrafter/" + asked.get("loyaltyId").getAsString();
        JsonElement coupons = server.kept(member) != null ? server.kept(member) : server.data(member + ".json");
        return coupons != null && coupons.isJsonArray() ? coupons : null;
    }

    static JsonElement optIn(StandInServer server, String method, String path, JsonElement body) throws IOException {
        String[] parts = path.split("/");
        if (!"POST".equals(method) || parts.length != 6) return null;
        String member = "rest/couponcrafter/" + parts[2];
        JsonElement coupons = server.kept(member) != null ? server.kept(member) : server.data(member + ".json");
        if (coupons == null || !coupons.isJsonArray()) return null;
        boolean optIn = body.isJsonObject() && body.getAsJsonObject().has("optInFl") && body.getAsJsonObject().get("optInFl").getAsBoolean();
        JsonArray updated = coupons.deepCopy().getAsJsonArray();
        for (JsonElement coupon : updated) {
            JsonObject offer = coupon.getAsJsonObject();
            if (offer.has("offerId") && offer.get("offerId").getAsString().equals(parts[4])) {
                offer.addProperty("optedIn", optIn);
                server.keep(member, updated);
                JsonObject answer = new JsonObject();
                answer.addProperty("memberId", parts[2]);
                answer.addProperty("offerId", parts[4]);
                answer.addProperty("optInFl", optIn);
                return answer;
            }
        }
        return null;
    }
}
