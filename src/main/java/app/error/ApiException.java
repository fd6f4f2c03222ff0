/*
 * Checked exception that carries a message and, optionally, the underlying cause it wraps.
 */
package app.error;

public final class ApiException extends Exception {
    public ApiException(String str) {
        super(str);
    }

    public ApiException(String str, Throwable th) {
        super(str, th);
    }
}
