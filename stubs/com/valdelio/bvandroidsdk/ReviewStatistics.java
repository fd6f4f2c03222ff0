// Stand-in for the product-reviews SDK's review statistics of a product (see BVSDK).
package com.valdelio.bvandroidsdk;

public class ReviewStatistics {

    private float averageOverallRating;
    private int totalReviewCount;
    private RatingDistribution ratingDistribution;

    public float getAverageOverallRating() {
        return averageOverallRating;
    }

    public int getTotalReviewCount() {
        return totalReviewCount;
    }

    public RatingDistribution getRatingDistribution() {
        return ratingDistribution;
    }
}
