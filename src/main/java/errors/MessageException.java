package errors;

/** An exception carrying only a message. */
public final class MessageException extends Exception {
    /**
     * Passes the message straight to Exception; no cause is attached.
     */
    public MessageException(String message) {
        super(message);
    }

}
