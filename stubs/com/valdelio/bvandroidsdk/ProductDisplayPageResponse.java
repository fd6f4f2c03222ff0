// Stand-in for the product-reviews SDK's product page answer (see BVSDK).
package com.valdelio.bvandroidsdk;

import java.util.List;
import java.util.Map;

public class ProductDisplayPageResponse {

    private List<Product> results;
    private int totalResults;
    private Includes includes;

    static class Includes {
        Map<String, Review> reviews;
    }

    public List<Product> getResults() {
        return results;
    }

    public int getTotalResults() {
        return totalResults;
    }

    /** Gives each product the included reviews it names, in its order. */
    void attachIncludedReviews() {
        if (results == null) return;
        for (Product product : results) {
            product.reviews = new java.util.ArrayList<>();
            if (product.getReviewIds() == null || includes == null || includes.reviews == null) continue;
            for (String id : product.getReviewIds()) {
                Review review = includes.reviews.get(id);
                if (review != null) product.reviews.add(review);
            }
        }
    }
}
