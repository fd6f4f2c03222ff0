package app.scheduler;

/**
 * Represents a specific rate limit.
 */
public final class RateLimit {

    public final long delayMs;

    /**
     * Minimum spacing in milliseconds, counted from the newest recorded event for an id.
     */
    public RateLimit(long delayMs) {
        this.delayMs = delayMs;
    }

}
