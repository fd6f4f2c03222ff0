/*
 * Immutable value that counts how many ratings fall on each star level from one to five, with
 * equality, hashing and text form based on all five counts.
 */
package app.demo;

public final class RatingDistribution2 {
    public final int oneStarCount;
    public final int twoStarCount;
    public final int threeStarCount;
    public final int fourStarCount;
    public final int fiveStarCount;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatingDistribution2)) {
            return false;
        }
        RatingDistribution2 ratingDistribution2 = (RatingDistribution2) other;
        // Equal only when all five counts match; any other type, including null, gives false.
        return this.oneStarCount == ratingDistribution2.oneStarCount && this.twoStarCount == ratingDistribution2.twoStarCount && this.threeStarCount == ratingDistribution2.threeStarCount && this.fourStarCount == ratingDistribution2.fourStarCount && this.fiveStarCount == ratingDistribution2.fiveStarCount;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with base 31 over the counts in star order. For example, counts 1, 2, 3,
        // 4, 5 give (((1*31+2)*31+3)*31+4)*31+5 = 986115. Large counts wrap silently in int
        // arithmetic.
        return (((((((Integer.hashCode(this.oneStarCount) * 31) + Integer.hashCode(this.twoStarCount)) * 31) + Integer.hashCode(this.threeStarCount)) * 31) + Integer.hashCode(this.fourStarCount)) * 31) + Integer.hashCode(this.fiveStarCount);
    }

    @Override
    public final String toString() {
        // Output is labelled RatingDistribution and lists the five counts from one star to five.
        return "RatingDistribution(oneStarCount=" + this.oneStarCount + ", twoStarCount=" + this.twoStarCount + ", threeStarCount=" + this.threeStarCount + ", fourStarCount=" + this.fourStarCount + ", fiveStarCount=" + this.fiveStarCount + ')';
    }

    /**
     * No range check is made, so negative counts are stored as given.
     */
    public RatingDistribution2(int oneStarCount, int twoStarCount, int threeStarCount, int fourStarCount, int fiveStarCount) {
        this.oneStarCount = oneStarCount;
        this.twoStarCount = twoStarCount;
        this.threeStarCount = threeStarCount;
        this.fourStarCount = fourStarCount;
        this.fiveStarCount = fiveStarCount;
    }
}
