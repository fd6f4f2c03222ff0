/*
 * Unchecked exception that keeps an arbitrary value; when that value is a Throwable it also
 * becomes the cause.
 */
package exception;

public final class ValueException extends ChainedException {
    public final Object value;

    public ValueException(Object value, String message) {
        // Null and non-Throwable values leave the cause null.
        super(message, value instanceof Throwable ? (Throwable) value : null);
        this.value = value;
    }
}
