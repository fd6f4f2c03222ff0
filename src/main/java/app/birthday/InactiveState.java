/*
 * A FieldState value for which all instances are equal. Its hash is Boolean.hashCode(false), which
 * is 1237, and its string is a fixed text.
 */
package app.birthday;

import fields.FieldState;

public final class InactiveState extends FieldState {
    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof InactiveState);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "Enabled(isActive=false)";
    }
}
