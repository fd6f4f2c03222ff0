/*
 * Status whose isEnabled is always true and which carries one isActive flag; equals, hashCode and
 * toString depend only on that flag.
 */
package app.birthday;

import status.MessageParser;

public final class EnabledStatus extends MessageParser {
    public final boolean isActive;

    public EnabledStatus(boolean z) {
        this.isActive = z;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnabledStatus)) {
            return false;
        }
        // Two instances with the same isActive value are equal, which matches the Boolean.hashCode
        // used for hashing.
        if (this.isActive != ((EnabledStatus) obj).isActive) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isActive);
    }

    @Override
    public final String toString() {
        return com.squareup.picasso.r_2.o(new StringBuilder("Enabled(isActive="), this.isActive, ")");
    }
}
