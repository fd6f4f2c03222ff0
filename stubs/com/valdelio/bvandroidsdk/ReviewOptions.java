// Stand-in for the product-reviews SDK's review options: the fields reviews are sorted by (see BVSDK).
package com.valdelio.bvandroidsdk;

public final class ReviewOptions {
    private ReviewOptions() {
    }

    public enum Sort { SubmissionTime, Rating }
}
