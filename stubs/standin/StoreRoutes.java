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
            double[] centre;
            if (!WishlistRoutes.parameter(query, "latitude").isEmpty()) {
                centre = new double[] {Double.parseDouble(WishlistRoutes.parameter(query, "latitude")),
                        Double.parseDouble(WishlistRoutes.parameter(query, "longitude"))};
            } else {
                JsonElement codes = server.data("rest/store/postal-codes.json");
                JsonElement point = codes == null ? null : codes.getAsJsonObject().get(WishlistRoutes.parameter(query, "postalCode"));
                if (point == null) {
                    server.status(400);
                    JsonObject error = new JsonObject();
                    error.addProperty("title", "Invalid postal code or location");
                    return error;
                }
                centre = new double[] {point.getAsJsonArray().get(0).getAsDouble(), point.getAsJsonArray().get(1).getAsDouble()};
            }
            String unit = "km".equals(WishlistRoutes.parameter(query, "distanceUnit")) ? "km" : "mi";
            String max = WishlistRoutes.parameter(query, "maxDistance");
            double limit = max.isEmpty() ? 25 : Double.parseDouble(max);
            for (JsonElement element : all.getAsJsonArray()) {
                JsonObject store = element.getAsJsonObject().deepCopy();
                double distance = distance(centre, store, "km".equals(unit) ? 6371.0 : 3958.8);
                if (distance > limit) continue;
                store.addProperty("distance", Math.round(distance * 100) / 100.0);
                store.addProperty("distanceUnit", unit);
                found.add(store);
            }
            found.sort(Comparator.comparingDouble(store -> store.get("distance").getAsDouble()));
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
