/*
 * Stand-in for the commerce API's store search (shopper stores), part of the stand-in server of this folder (see
 * StandInServer). Not a copy of any real server. The stores are the data file rest/store/stores.json (a JSON array
 * of stores: id, name, address and postal fields, latitude, longitude...); rest/store/postal-codes.json gives each
 * known postal code's centre as [latitude, longitude].
 *
 * Paths, under store/shopper-stores/v1/organizations/<org>/:
 * - GET store-search?latitude=&longitude= or ?postalCode= (with maxDistance, default 25, and distanceUnit, mi or
 *   km) answers {"limit", "total", "data": [the stores within maxDistance of the point, nearest first, each with
 *   its "distance", rounded to 2 places, and "distanceUnit"]}; a postal code without a centre, or neither, is 400.
 * - GET stores?ids=a,b answers {"limit", "total", "data": [the stores with those ids, in that order]}.
 * The older app's data API, path stores: GET stores?postal_code= or ?latitude=&longitude= (with max_distance and
 * distance_unit) answers {"count", "start", "total", "data": [the same search, its fields in that API's snake-case
 * names, "_type": "store"]}; a postal code without a centre is 400.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class StoreRoutes {

    private StoreRoutes() {
    }

    public static void register() {
        StandInServer.route("store/shopper-stores/v1/organizations", StoreRoutes::stores);
        StandInServer.route("stores", StoreRoutes::dataStores);
    }

    private static JsonElement stores(StandInServer server, String method, String path, JsonElement body) throws IOException {
        JsonElement all = server.data("rest/store/stores.json");
        if (!"GET".equals(method) || all == null) return null;
        String query = server.query();
        List<JsonObject> found = new ArrayList<>();
        if (path.endsWith("/stores")) {
            for (String id : WishlistRoutes.parameter(query, "ids").split(",")) {
                for (JsonElement store : all.getAsJsonArray()) {
                    if (store.getAsJsonObject().get("id").getAsString().equals(id)) found.add(store.getAsJsonObject());
                }
            }
        } else if (path.endsWith("/store-search")) {
            double[] centre = centre(server, WishlistRoutes.parameter(query, "latitude"),
                    WishlistRoutes.parameter(query, "longitude"), WishlistRoutes.parameter(query, "postalCode"));
            if (centre == null) return invalidPlace(server);
            found = near(all, centre, WishlistRoutes.parameter(query, "distanceUnit"), WishlistRoutes.parameter(query, "maxDistance"), "distanceUnit");
        } else {
            return server.standard(method, path, body);
        }
        JsonArray data = new JsonArray();
        found.forEach(data::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("limit", found.size());
        answer.addProperty("total", found.size());
        answer.add("data", data);
        return answer;
    }

    private static JsonElement dataStores(StandInServer server, String method, String path, JsonElement body) throws IOException {
        JsonElement all = server.data("rest/store/stores.json");
        if (!"GET".equals(method) || !"stores".equals(path) || all == null) return null;
        String query = server.query();
        double[] centre = centre(server, WishlistRoutes.parameter(query, "latitude"),
                WishlistRoutes.parameter(query, "longitude"), WishlistRoutes.parameter(query, "postal_code"));
        if (centre == null) return invalidPlace(server);
        JsonArray data = new JsonArray();
        for (JsonObject store : near(all, centre, WishlistRoutes.parameter(query, "distance_unit"), WishlistRoutes.parameter(query, "max_distance"), "distance_unit")) {
            JsonObject item = new JsonObject();
            item.addProperty("_type", "store");
            for (var field : store.entrySet()) {
                String key = field.getKey().startsWith("c_") ? field.getKey() : field.getKey().replaceAll("([A-Z])", "_$1").toLowerCase();
                item.add(key, field.getValue());
            }
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", data.size());
        answer.addProperty("start", 0);
        answer.addProperty("total", data.size());
        answer.add("data", data);
        return answer;
    }

    /** The point of a search: its latitude and longitude, else its postal code's centre; null when neither is known. */
    private static double[] centre(StandInServer server, String latitude, String longitude, String postalCode) throws IOException {
        if (!latitude.isEmpty()) return new double[] {Double.parseDouble(latitude), Double.parseDouble(longitude)};
        JsonElement codes = server.data("rest/store/postal-codes.json");
        JsonElement point = codes == null ? null : codes.getAsJsonObject().get(postalCode);
        if (point == null) return null;
        return new double[] {point.getAsJsonArray().get(0).getAsDouble(), point.getAsJsonArray().get(1).getAsDouble()};
    }

    private static JsonElement invalidPlace(StandInServer server) {
        server.status(400);
        JsonObject error = new JsonObject();
        error.addProperty("title", "Invalid postal code or location");
        return error;
    }

    /** The stores within [max] (default 25) [unit]s (mi unless km) of [centre], nearest first, each with its distance and unit. */
    private static List<JsonObject> near(JsonElement all, double[] centre, String unit, String max, String unitName) {
        unit = "km".equals(unit) ? "km" : "mi";
        double limit = max.isEmpty() ? 25 : Double.parseDouble(max);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : all.getAsJsonArray()) {
            JsonObject store = element.getAsJsonObject().deepCopy();
            double distance = distance(centre, store, "km".equals(unit) ? 6371.0 : 3958.8);
            if (distance > limit) continue;
            store.addProperty("distance", Math.round(distance * 100) / 100.0);
            store.addProperty(unitName, unit);
            found.add(store);
        }
        found.sort(Comparator.comparingDouble(store -> store.get("distance").getAsDouble()));
        return found;
    }

    /** The great-circle distance from [centre] to [store] on a sphere of [radius]. */
    private static double distance(double[] centre, JsonObject store, double radius) {
        double lat1 = Math.toRadians(centre[0]);
        double lat2 = Math.toRadians(store.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(store.get("longitude").getAsDouble() - centre[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * radius * Math.asin(Math.sqrt(a));
    }
}
