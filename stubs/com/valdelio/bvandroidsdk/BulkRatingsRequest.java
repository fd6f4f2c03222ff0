// Stand-in for the product-reviews SDK's request for the rating statistics of several products at once (see BVSDK).
package com.valdelio.bvandroidsdk;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BulkRatingsRequest {

    final Map<String, String> parameters;

    private BulkRatingsRequest(Builder builder) {
        this.parameters = builder.parameters;
    }

    public static final class Builder {
        private final Map<String, String> parameters = new LinkedHashMap<>();

        public Builder(List<String> productIds, BulkRatingOptions.StatsType statsType) {
            parameters.put("Filter", "ProductId:eq:" + String.join(",", productIds));
            parameters.put("Stats", statsType.name());
        }

        public BulkRatingsRequest build() {
            return new BulkRatingsRequest(this);
        }
    }
}
