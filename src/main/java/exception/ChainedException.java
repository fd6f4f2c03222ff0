/*
 * Abstract unchecked base exception that passes a message and an optional cause straight to
 * RuntimeException.
 */
package exception;

public abstract class ChainedException extends RuntimeException {
    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }
}
