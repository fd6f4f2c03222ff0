package app.scheduler;

/**
 * JobResultCallback turns RETRY into FAILURE once the attempt limit is reached.
 */
public enum JobResult {
    /**
     * Job executed successfully.
     */
    SUCCESS,

    /**
     * Job execution failed and should be retried.
     */
    RETRY,

    /**
     * Job executed, but was unsuccessful. The job should not be retried.
     */
    FAILURE;

    JobResult() {
    }
}
