/*
 * Checked exception that carries only a message string.
 */
package app.sync2;

public final class ValidationException extends Exception {
    public ValidationException(String str) {
        super(str);
    }
}
