package app.reviews;

/**
 * The outcome of a reviews request; ReviewsAvailable carries the total count and the reviews.
 */
public abstract class ReviewsResponse {
}
