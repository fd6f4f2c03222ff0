// Stand-in for the product-reviews SDK's answer to a bulk ratings request (see BVSDK): one entry for each product
// that has reviews.
package com.valdelio.bvandroidsdk;

import java.util.List;

public class BulkRatingsResponse {

    private List<Statistics> results;

    public List<Statistics> getResults() {
        return results;
    }

    public static class Statistics {
        private ProductStatistics productStatistics;

        public ProductStatistics getProductStatistics() {
            return productStatistics;
        }
    }

    public static class ProductStatistics {
        private String productId;
        private ReviewStatistics reviewStatistics;

        public String getProductId() {
            return productId;
        }

        public ReviewStatistics getReviewStatistics() {
            return reviewStatistics;
        }
    }
}
