// Stand-in for the product-reviews SDK's product page request: one product with its review statistics and first
// reviews (see BVSDK).
package com.valdelio.bvandroidsdk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProductDisplayPageRequest {

    final String productId;
    final Map<String, String> parameters;

    private ProductDisplayPageRequest(Builder builder) {
        this.productId = builder.productId;
        this.parameters = builder.parameters;
    }

    public static final class Builder {
        private final String productId;
        private final Map<String, String> parameters = new LinkedHashMap<>();

        public Builder(String productId) {
            this.productId = productId;
            parameters.put("Filter", "Id:" + productId);
        }

        public Builder addIncludeContent(PDPContentType type, int limit) {
            parameters.put("Include", type.name());
            parameters.put("Limit_" + type.name(), String.valueOf(limit));
            return this;
        }

        public Builder addIncludeStatistics(PDPContentType type) {
            parameters.put("Stats", type.name());
            return this;
        }

        public Builder addReviewSort(ReviewOptions.Sort sort, SortOrder order) {
            parameters.put("Sort_Reviews", sort.name() + ":" + order.name().toLowerCase());
            return this;
        }

        public ProductDisplayPageRequest build() {
            return new ProductDisplayPageRequest(this);
        }
    }
}
