/*
 * Checked IOException for an offline device, with one shared OFFLINE instance; equals accepts any
 * OfflineException and hashCode is constant, so all instances compare equal whatever their
 * message.
 */
package exception;

import java.io.IOException;

public final class OfflineException extends IOException {
    public static final OfflineException OFFLINE = new OfflineException("The device is offline");

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof OfflineException;
    }

    @Override
    public final int hashCode() {
       return -155984151;
    }

    @Override
    public final String toString() {
        // Returns only the class name, so the message is absent from this string form.
        return "OfflineException";
    }

    public OfflineException(String message) {
        super(message);
    }
}
