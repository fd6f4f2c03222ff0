/*
 * A ButtonState that always reports enabled and carries an isActive flag. Equality, hash and
 * string all depend only on that flag.
 */
package app.birthday;

import buttons.ButtonState;

public final class EnabledMode extends ButtonState {
    public final boolean isActive;

    public EnabledMode(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof EnabledMode)) {
            return false;
        }
        return this.isActive == ((EnabledMode) other).isActive;
    }

    @Override
    public final int hashCode() {
        // Equal instances hash alike: true gives 1231 and false gives 1237, following
        // Boolean.hashCode, so two EnabledMode(true) values are interchangeable as keys.
        return Boolean.hashCode(this.isActive);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final String toString() {
        return com.squareup.picasso.r_2.o(new StringBuilder("Enabled(isActive="), this.isActive, ")");
    }
}
