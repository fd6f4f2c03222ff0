/*
 * Checked exception created from either a text message or an underlying cause.
 */
package app.queue;

public final class ProcessorException extends Exception {
    public ProcessorException(String message) {
        super(message);
    }

    public ProcessorException(Throwable cause) {
        super(cause);
    }
}
