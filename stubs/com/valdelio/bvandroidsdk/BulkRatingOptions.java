// Stand-in for the product-reviews SDK's options of a bulk ratings request (see BVSDK): which statistics to count.
package com.valdelio.bvandroidsdk;

public final class BulkRatingOptions {

    private BulkRatingOptions() {
    }

    public enum StatsType {
        Reviews
    }
}
