/*
 * Stand-in for the content service's modules of a nav type (the home's, the wallet's deals), part of the stand-in
 * server of this folder (see StandInServer). Not a copy of any real server. The modules of each brand are the data
 * file rest/modules/v3/topnav/<nav type, lower case>.json ({"<brand>": [modules]}).
 *
 * Path: POST modules/v3/topnav/<nav type> with {"brand", "lbCustomerID", "email"} answers the modules of that brand; a
 * brand without any answers an empty list. Another method, or a nav type without a data file, answers 404.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;

public final class HomeModulesRoutes {

    private HomeModulesRoutes() {
    }

    public static void register() {
        StandInServer.route("modules/v3/topnav", HomeModulesRoutes::modules);
    }

    private static JsonElement modules(StandInServer server, String method, String path, JsonElement body) throws IOException {
        // the nav type as the client names it: the home asks for "Home", the wallet for "wallet"
        JsonElement lists = server.data("rest/" + path.toLowerCase(java.util.Locale.ROOT) + ".json");
        if (!"POST".equals(method) || lists == null || !lists.isJsonObject()) return null;
        JsonElement brand = body.isJsonObject() ? body.getAsJsonObject().get("brand") : null;
        JsonElement list = brand == null ? null : lists.getAsJsonObject().get(brand.getAsString());
        return list != null && list.isJsonArray() ? list : new JsonArray();
    }
}
