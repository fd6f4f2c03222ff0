/*
 * Immutable job description copied out of a JobSpecBuilder, with equals and hashCode based on all
 * eight field values. The constructor replaces a null component name with an empty string and null
 * extras with mk.c_2.b, and copies the rate-limit ids into its own set. newBuilder supplies the
 * defaults, and the builder's build() requires only a non-null action.
 */
package app.scheduler;

import java.util.HashSet;
import java.util.Objects;

/**
 * Info for processing a job.
 */
public final class JobSpec {

    public final String action;
    public final String airshipComponentName;
    public final mk.c_2 extras;
    public final boolean networkRequired;
    public final long minDelayMs;
    public final int conflictStrategy;
    public final long initialBackOffMs;
    public final HashSet rateLimitIds;

    /**
     * Default constructor.
     *
     * @param builder A JobSpecBuilder instance.
     */
    public JobSpec(JobSpecBuilder builder) {
        this.action = builder.action;
        // A null name and an empty name therefore produce equal specs.
        this.airshipComponentName = builder.airshipComponentName == null ? "" : builder.airshipComponentName;
        this.extras = builder.extras == null ? mk.c_2.b : builder.extras;
        this.networkRequired = builder.networkRequired;
        this.minDelayMs = builder.minDelayMs;
        this.conflictStrategy = builder.conflictStrategy;
        this.initialBackOffMs = builder.initialBackOffMs;
        // Copying detaches the spec from later changes to the builder's set. A null set throws
        // NullPointerException, which newBuilder avoids by starting with an empty one.
        this.rateLimitIds = new HashSet(builder.rateLimitIds);
    }

    /**
     * New builder helper method.
     *
     * @return A new JobSpecBuilder instance.
     */
    public static JobSpecBuilder newBuilder() {
        JobSpecBuilder builder = new JobSpecBuilder();
        builder.conflictStrategy = 0;
        // The default initial backoff is 30000 ms, i.e. 30 seconds.
        builder.initialBackOffMs = 30000;
        builder.minDelayMs = 0;
        builder.rateLimitIds = new HashSet();
        return builder;
    }

    @Override
    public final String toString() {
        // The output is labelled JobInfo and shows networkRequired as isNetworkAccessRequired.
        return "JobInfo{" +
                "action='" + action + '\'' +
                ", airshipComponentName='" + airshipComponentName + '\'' +
                ", isNetworkAccessRequired=" + networkRequired +
                ", minDelayMs=" + minDelayMs +
                ", conflictStrategy=" + conflictStrategy +
                ", initialBackOffMs=" + initialBackOffMs +
                ", extras=" + extras +
                ", rateLimitIds=" + rateLimitIds +
                '}';
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        JobSpec jobInfo = (JobSpec) o;
        // Set comparison ignores insertion order, so ids added as a, b and as b, a still match.
        return networkRequired == jobInfo.networkRequired &&
                minDelayMs == jobInfo.minDelayMs &&
                conflictStrategy == jobInfo.conflictStrategy &&
                initialBackOffMs == jobInfo.initialBackOffMs &&
                Objects.equals(extras, jobInfo.extras) &&
                Objects.equals(action, jobInfo.action) &&
                Objects.equals(airshipComponentName, jobInfo.airshipComponentName) &&
                Objects.equals(rateLimitIds, jobInfo.rateLimitIds);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields that equals compares, so equal specs always hash alike.
        return Objects.hash(extras,
                action,
                airshipComponentName,
                networkRequired,
                minDelayMs,
                conflictStrategy,
                initialBackOffMs,
                rateLimitIds);
    }
}
