/*
 * Checked exception raised by QueueSession.start when a request is already running.
 */
package solronor;

public final class QueueException extends Exception {
    public QueueException(String message) {
        super(message);
    }
}
