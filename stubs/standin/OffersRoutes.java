/*
 * Stand-in for the older app's offers service (a member's offers and rewards), part of the stand-in server of this
 * folder (see StandInServer). Not a copy of any real server. A member's offers are the data file
 * rest/modules/v2/offers/<loyalty id>.json (a JSON array of offers), or what a client kept under that path.
 *
 * Path: POST modules/v2/offers with {"brand", "email", "loyaltyId"} answers the offers of that loyalty id. A member
 * without offers, or another method, answers 404.
 */
package standin;

import com.google.gson.JsonElement;

import java.io.IOException;

public final class OffersRoutes {

    private OffersRoutes() {
    }

    public static void register() {
        StandInServer.route("modules/v2/offers", OffersRoutes::offers);
    }

    private static JsonElement offers(StandInServer server, String method, String path, JsonElement body) throws IOException {
        JsonElement id = body.isJsonObject() ? body.getAsJsonObject().get("loyaltyId") : null;
        if (!"POST".equals(method) || id == null || id.isJsonNull()) return null;
        String member = path + "/" + id.getAsString();
        return server.kept(member) != null ? server.kept(member) : server.data("rest/" + member + ".json");
    }
}
