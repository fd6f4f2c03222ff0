/*
 * Holds a successful reviews result, a total count plus a list of reviews, with value equality
 * over both.
 */
package app.reviews;

import dispatch.CameraUtils;

import java.util.ArrayList;

public final class ReviewsAvailable extends ReviewsResponse {
    public final int totalCount;
    public final ArrayList reviews;

    public ReviewsAvailable(int totalCount, ArrayList reviews) {
        this.totalCount = totalCount;
        this.reviews = reviews;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            if (other instanceof ReviewsAvailable) {
                ReviewsAvailable that = (ReviewsAvailable) other;
                // Equal only when the counts match and the lists are equal element by element, in
                // order.
                if (this.totalCount == that.totalCount && this.reviews.equals(that.reviews)) {
                    result = true;
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int result = this.totalCount;
        // Folds the count first: with totalCount 2 and a reviews hash of 5 the result is 31 * 2 +
        // 5 = 67.
        int hash = 31 * Integer.hashCode(result) + this.reviews.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Available(totalCount=");
        sb.append(this.totalCount).append(", reviews=");
        return CameraUtils.appendList(sb, this.reviews, ")");
    }
}
