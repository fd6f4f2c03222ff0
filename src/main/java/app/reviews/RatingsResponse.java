package app.reviews;

/**
 * The outcome of a ratings request; RatingsAvailable carries the ratings.
 */
public abstract class RatingsResponse {
}
