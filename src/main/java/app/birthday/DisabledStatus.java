/*
 * Singleton status whose isEnabled reports false, with equality by type alone, so every
 * DisabledStatus equals disabledInstance and prints as Disabled.
 */
package app.birthday;

import status.MessageParser;

public final class DisabledStatus extends MessageParser {
    public static final DisabledStatus disabledInstance = new DisabledStatus();

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisabledStatus)) {
            return false;
        }
        return true;
    }

    /**
     * The fixed hash keeps hashCode consistent with equals, since all instances compare equal.
     */
    @Override
    public final int hashCode() {
        return -139112299;
    }

    @Override
    public final String toString() {
        return "Disabled";
    }
}
