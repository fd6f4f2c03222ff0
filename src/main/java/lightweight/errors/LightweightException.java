package lightweight.errors;

/** A throwable that does not fill in its stack trace. */
public final class LightweightException extends Throwable {
    /**
     * The message is kept as given; no cause is set.
     */
    public LightweightException(String message) {
        super(message);
    }

    /**
     * Returns this without capturing a stack, so traces on this throwable are empty.
     */
    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

}
