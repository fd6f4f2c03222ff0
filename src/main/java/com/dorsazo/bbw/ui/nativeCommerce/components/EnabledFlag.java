/*
 * Immutable value carrying one boolean, with equality and hashing based only on that boolean and
 * on the exact class.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import com.squareup.picasso.r_2;

public final class EnabledFlag extends CommerceComposables {
    public final boolean active;

    public EnabledFlag(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An EnabledState with the same flag is not equal, since the check requires this class.
        if (!(obj instanceof EnabledFlag)) {
            return false;
        }
        return this.active == ((EnabledFlag) obj).active;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.active);
    }

    @Override
    public final boolean shouldShowSecondary() {
        // Returns true for both values of active.
        return true;
    }

    @Override
    public final String toString() {
        return r_2.o(new StringBuilder("Enabled(isActive="), this.active, ")");
    }
}
