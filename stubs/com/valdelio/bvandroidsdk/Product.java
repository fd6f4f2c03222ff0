// Stand-in for the product-reviews SDK's product of a product page answer: its statistics and the reviews that came
// with it (see BVSDK).
package com.valdelio.bvandroidsdk;

import java.util.List;

public class Product {

    private String id;
    private ReviewStatistics reviewStatistics;
    private List<String> reviewIds;
    transient List<Review> reviews;

    public String getId() {
        return id;
    }

    public ReviewStatistics getReviewStatistics() {
        return reviewStatistics;
    }

    List<String> getReviewIds() {
        return reviewIds;
    }

    public List<Review> getReviews() {
        return reviews;
    }
}
