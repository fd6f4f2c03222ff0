package app.scheduler;

import app.util.CommerceActionBarKt;

import java.util.HashSet;

/**
 * Builds job specs.
 */
public final class JobSpecBuilder {

    /**
     * The job action.
     */
    public String action;

    /**
     * The component name to be run in, or null for an empty name.
     */
    public String airshipComponentName;

    /**
     * Extra data for the job.
     */
    public mk.c_2 extras;

    /**
     * If the job requires network access.
     */
    public boolean networkRequired;

    /**
     * The conflict strategy.
     */
    public int conflictStrategy;

    /**
     * The initial backoff for the job.
     */
    public long initialBackOffMs;

    /**
     * Delay before we actually start the job.
     */
    public long minDelayMs;

    /**
     * The rate limit identifiers.
     */
    public HashSet rateLimitIds;

    /**
     * Builds the job spec.
     *
     * @return The JobSpec.
     */
    public JobSpec build() {
        // action is the only checked field, so a null action fails before any spec exists.
        CommerceActionBarKt.checkArgumentNotNull(action, "Missing action.");
        // rateLimitIds must be non-null here, because JobSpec copies the set. newBuilder sets it
        // to an empty set.
        return new JobSpec(this);
    }

}
