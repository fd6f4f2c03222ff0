/*
 * Stand-in for the content service's app update list, part of the stand-in server of this folder (see StandInServer).
 * Not a copy of any real server. The lists of each platform are the data file rest/modules/v3/forceupgrade.json
 * ({"<device type>": [entries]}).
 *
 * Path: POST modules/v3/forceupgrade with {"brand", "deviceType"} answers the list of that device type (entries
 * {"force", "current_version", "changelog"}); a device type without one answers an empty list. Another method
 * answers 404.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;

public final class UpdateRoutes {

    private UpdateRoutes() {
    }

    public static void register() {
        StandInServer.route("modules/v3/forceupgrade", UpdateRoutes::updates);
    }

    private static JsonElement updates(StandInServer server, String method, String path, JsonElement body) throws IOException {
        JsonElement lists = server.data("rest/" + path + ".json");
        if (!"POST".equals(method) || lists == null || !lists.isJsonObject()) return null;
        JsonElement device = body.isJsonObject() ? body.getAsJsonObject().get("deviceType") : null;
        JsonElement list = device == null ? null : lists.getAsJsonObject().get(device.getAsString());
        return list != null && list.isJsonArray() ? list : new JsonArray();
    }
}
