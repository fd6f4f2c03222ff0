package app.scheduler;

/**
 * Exception thrown if the job scheduler failed to schedule a job info.
 */
public final class JobSchedulerException extends Exception {

    /**
     * Default constructor.
     *
     * @param message The error message's text.
     * @param cause A throwable to include as the cause of the exception.
     */
    public JobSchedulerException(String message, Throwable cause) {
        // scheduleWithDelay catches this and queues the job, retrying after one second.
        super(message, cause);
    }
}
