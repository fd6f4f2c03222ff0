/*
 * Value type for a display duration in milliseconds, extending CommerceComposables2. Two instances
 * are equal exactly when their millisecond counts match, and the hash follows that same int.
 * toString builds text that starts with Automatic(displayDurationMilliseconds= and passes the
 * count to NumberFormatter.appendTail.
 */
package app.content.model;

import app.functions.NumberFormatter;

import app.util.CommerceComposables2;

public final class AutomaticDuration extends CommerceComposables2 {
    public final int displayDurationMilliseconds;

    public AutomaticDuration(int displayDurationMilliseconds) {
        this.displayDurationMilliseconds = displayDurationMilliseconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null and every other subclass of CommerceComposables2.
        if (!(other instanceof AutomaticDuration)) {
            return false;
        }
        AutomaticDuration duration = (AutomaticDuration) other;
        return displayDurationMilliseconds == duration.displayDurationMilliseconds;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(displayDurationMilliseconds);
    }

    @Override
    public final String toString() {
        return NumberFormatter.appendTail(new StringBuilder("Automatic(displayDurationMilliseconds="), displayDurationMilliseconds, ")");
    }
}
