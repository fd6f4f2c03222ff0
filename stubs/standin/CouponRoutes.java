/*
 * Stand-in for the coupon service of the app's gateway, part of the stand-in server of this folder (see
 * StandInServer). Not a copy of any real server. A member's coupons are the data file
 * rest/couponcrafter/<loyalty id>.json (a JSON array of coupons), or what a client kept under that path.
 *
 * Path: POST api/external/couponcrafter/mobile/v1/getallcoupons with {"loyaltyId", "email", ...} answers the
 * coupons of that member; a member without coupons, or another method, answers 404. The other paths under
 * api/external/couponcrafter keep the server's default answers.
 */
package standin;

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
}
