// Stand-in for the product-reviews SDK's request for a page of one product's reviews (see BVSDK).
package com.valdelio.bvandroidsdk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ReviewsRequest {

    final Map<String, String> parameters;

    private ReviewsRequest(Builder builder) {
        this.parameters = builder.parameters;
    }

    public static final class Builder {
        private final Map<String, String> parameters = new LinkedHashMap<>();

        public Builder(String productId, int limit, int offset) {
            parameters.put("Filter", "ProductId:" + productId);
            parameters.put("Limit", String.valueOf(limit));
            parameters.put("Offset", String.valueOf(offset));
        }

        public Builder addSort(ReviewOptions.Sort sort, SortOrder order) {
            parameters.put("Sort", sort.name() + ":" + order.name().toLowerCase());
            return this;
        }

        public ReviewsRequest build() {
            return new ReviewsRequest(this);
        }
    }
}
