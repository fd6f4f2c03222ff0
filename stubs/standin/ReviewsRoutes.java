/*
 * Stand-in for the product-reviews service (the display API that the older app's reviews SDK calls), part of the
 * stand-in server of this folder (see StandInServer). Not a copy of any real server. The reviews are what is kept
 * under the path "reviews" (a JSON array, kept by a test or the run), else the data file
 * rest/reviews.json: [{"Id", "ProductId", "Rating", "Title", "ReviewText", "UserNickname", "UserLocation",
 * "SubmissionTime", "Badges", and for the current app's reviews "AuthorId", "ModerationStatus", "LastModeratedTime",
 * "TotalPositiveFeedbackCount", "TotalNegativeFeedbackCount", "Photos": [{"Content": {"NormalUrl"}}] and
 * "ContextDataValues": {id: {"Id", "ValueLabel"}}}].
 *
 * Paths: GET data/reviews.json?Filter=ProductId:<id>&Sort=<field>:<asc|desc>&Limit=<n>&Offset=<n> answers
 * {"Results": [that product's reviews, sorted, the page asked], "TotalResults": <all of them>, "HasErrors": false};
 * GET data/products.json?Filter=Id:<id>&Limit_Reviews=<n>&Sort_Reviews=<field>:<order> answers the product with its
 * "ReviewStatistics" ({"AverageOverallRating", "TotalReviewCount"}) and the ids of its first reviews, which come
 * under "Includes": {"Reviews": {id: review}}; a product with no reviews is not found ("Results": []). The statistics
 * also count the reviews by star rating ("RatingDistribution": {"OneStarCount", ... "FiveStarCount"}).
 * GET data/statistics.json?Filter=ProductId:eq:<id>,<id>...&Stats=Reviews answers {"Results": [{"ProductStatistics":
 * {"ProductId", "ReviewStatistics"}}]} for each of those products that has reviews.
 * POST data/submitfeedback.json?ContentType=review&ContentId=<id>&FeedbackType=<helpfulness|inappropriate>&Vote=<positive|
 * negative> counts a vote on that review, or marks it reported, and keeps the reviews so changed.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ReviewsRoutes {

    private ReviewsRoutes() {
    }

    public static void register() {
        StandInServer.route("data", ReviewsRoutes::answer);
    }

    private static JsonElement answer(StandInServer server, String method, String path, JsonElement body) throws IOException {
        String query = server.query();
        if ("POST".equals(method) && path.equals("data/submitfeedback.json")) return feedback(server, query);
        if (!"GET".equals(method)) return null;
        if (path.equals("data/reviews.json")) {
            List<JsonObject> reviews = reviewsOf(server, filterValue(parameter(query, "Filter"), "ProductId"), parameter(query, "Sort"));
            int offset = number(parameter(query, "Offset"), 0);
            int limit = number(parameter(query, "Limit"), 10);
            JsonObject answer = new JsonObject();
            answer.add("Results", page(reviews, offset, limit));
            answer.addProperty("TotalResults", reviews.size());
            answer.addProperty("Offset", offset);
            answer.addProperty("Limit", limit);
            answer.addProperty("HasErrors", false);
            return answer;
        }
        if (path.equals("data/products.json")) {
            String productId = filterValue(parameter(query, "Filter"), "Id");
            List<JsonObject> reviews = reviewsOf(server, productId, parameter(query, "Sort_Reviews"));
            JsonArray results = new JsonArray();
            JsonObject included = new JsonObject();
            if (!reviews.isEmpty()) {
                JsonObject statistics = statistics(reviews);
                JsonArray ids = new JsonArray();
                for (JsonElement review : page(reviews, 0, number(parameter(query, "Limit_Reviews"), 10))) {
                    String id = review.getAsJsonObject().get("Id").getAsString();
                    ids.add(id);
                    included.add(id, review);
                }
                JsonObject product = new JsonObject();
                product.addProperty("Id", productId);
                product.add("ReviewStatistics", statistics);
                product.add("ReviewIds", ids);
                results.add(product);
            }
            JsonObject includes = new JsonObject();
            includes.add("Reviews", included);
            JsonObject answer = new JsonObject();
            answer.add("Results", results);
            answer.add("Includes", includes);
            answer.addProperty("TotalResults", results.size());
            answer.addProperty("HasErrors", false);
            return answer;
        }
        if (path.equals("data/statistics.json")) {
            String filter = filterValue(parameter(query, "Filter"), "ProductId");
            JsonArray results = new JsonArray();
            for (String productId : filter.startsWith("eq:") ? filter.substring(3).split(",") : new String[0]) {
                List<JsonObject> reviews = reviewsOf(server, productId, "");
                if (reviews.isEmpty()) continue;
                JsonObject product = new JsonObject();
                product.addProperty("ProductId", productId);
                product.add("ReviewStatistics", statistics(reviews));
                JsonObject entry = new JsonObject();
                entry.add("ProductStatistics", product);
                results.add(entry);
            }
            JsonObject answer = new JsonObject();
            answer.add("Results", results);
            answer.addProperty("TotalResults", results.size());
            answer.addProperty("HasErrors", false);
            return answer;
        }
        return null;
    }

    /**
     * A review's feedback: a helpfulness vote adds one to its positive or negative feedback count, a report marks it
     * ("Reported"); the reviews are kept with the change. A review that isn't there answers an error.
     */
    private static JsonElement feedback(StandInServer server, String query) throws IOException {
        JsonElement all = server.kept("reviews");
        if (all == null) all = server.data("rest/reviews.json");
        JsonObject answer = new JsonObject();
        String id = parameter(query, "ContentId");
        if (all != null && all.isJsonArray() && "review".equals(parameter(query, "ContentType"))) {
            JsonArray reviews = all.deepCopy().getAsJsonArray();
            for (JsonElement element : reviews) {
                JsonObject review = element.getAsJsonObject();
                if (!review.has("Id") || !review.get("Id").getAsString().equals(id)) continue;
                if ("inappropriate".equals(parameter(query, "FeedbackType"))) {
                    review.addProperty("Reported", true);
                } else {
                    String count = "negative".equals(parameter(query, "Vote")) ? "TotalNegativeFeedbackCount" : "TotalPositiveFeedbackCount";
                    review.addProperty(count, (review.has(count) ? review.get(count).getAsInt() : 0) + 1);
                }
                server.keep("reviews", reviews);
                answer.addProperty("HasErrors", false);
                return answer;
            }
        }
        JsonObject error = new JsonObject();
        error.addProperty("Message", "No review " + id);
        JsonArray errors = new JsonArray();
        errors.add(error);
        answer.addProperty("HasErrors", true);
        answer.add("Errors", errors);
        return answer;
    }

    /** A product's review statistics: the average rating, the count, and the count by star rating. */
    private static JsonObject statistics(List<JsonObject> reviews) {
        double sum = 0;
        int[] stars = new int[5];
        for (JsonObject review : reviews) {
            double rating = review.has("Rating") ? review.get("Rating").getAsDouble() : 0;
            sum += rating;
            if (rating >= 1 && rating <= 5) stars[(int) rating - 1]++;
        }
        JsonObject distribution = new JsonObject();
        String[] names = {"One", "Two", "Three", "Four", "Five"};
        for (int i = 0; i < 5; i++) distribution.addProperty(names[i] + "StarCount", stars[i]);
        JsonObject statistics = new JsonObject();
        statistics.addProperty("AverageOverallRating", sum / reviews.size());
        statistics.addProperty("TotalReviewCount", reviews.size());
        statistics.add("RatingDistribution", distribution);
        return statistics;
    }

    private static List<JsonObject> reviewsOf(StandInServer server, String productId, String sort) throws IOException {
        JsonElement all = server.kept("reviews");
        if (all == null) all = server.data("rest/reviews.json");
        List<JsonObject> reviews = new ArrayList<>();
        if (all != null && all.isJsonArray()) {
            for (JsonElement review : all.getAsJsonArray()) {
                JsonObject object = review.getAsJsonObject();
                if (object.has("ProductId") && object.get("ProductId").getAsString().equals(productId)) reviews.add(object);
            }
        }
        int colon = sort.indexOf(':');
        if (colon > 0) {
            String field = sort.substring(0, colon);
            Comparator<JsonObject> order = Comparator.comparing(review -> review.has(field) ? review.get(field).getAsString() : "");
            if ("Rating".equals(field)) {
                order = Comparator.comparingDouble(review -> review.has(field) ? review.get(field).getAsDouble() : 0);
            }
            reviews.sort("desc".equalsIgnoreCase(sort.substring(colon + 1)) ? order.reversed() : order);
        }
        return reviews;
    }

    private static JsonArray page(List<JsonObject> reviews, int offset, int limit) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < Math.min(reviews.size(), offset + limit); i++) page.add(reviews.get(i));
        return page;
    }

    private static String filterValue(String filter, String field) {
        return filter.startsWith(field + ":") ? filter.substring(field.length() + 1) : "";
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String parameter(String query, String name) {
        for (String pair : query.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0 && pair.substring(0, at).equals(name)) {
                return URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
