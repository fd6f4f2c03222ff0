// Stand-in for the product-reviews SDK's page of reviews (see BVSDK).
package com.valdelio.bvandroidsdk;

import java.util.List;

public class ReviewResponse extends ConversationsResponse {

    private List<Review> results;
    private int totalResults;

    public List<Review> getResults() {
        return results;
    }

    public int getTotalResults() {
        return totalResults;
    }
}
