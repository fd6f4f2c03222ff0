package app.scheduler;

/**
 * Pending job that couldn't be scheduled yet.
 */
public final class PendingJob {

    public final JobSpec jobInfo;
    /**
     * Kept so a later flush schedules the job with the delay first requested.
     */
    public final long delayMs;

    public PendingJob(JobSpec jobInfo, long delayMs) {
        this.jobInfo = jobInfo;
        this.delayMs = delayMs;
    }

}
