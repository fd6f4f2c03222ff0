/*
 * Value type holding a single boolean; two instances are equal exactly when both are EnabledState
 * and their active values match, and hashCode follows the same boolean.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import com.squareup.picasso.r_2;

public final class EnabledState extends CommerceComposables {
    public final boolean active;

    public EnabledState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects EnabledFlag too, even though it holds the same field and prints the same text.
        if (!(obj instanceof EnabledState)) {
            return false;
        }
        return this.active == ((EnabledState) obj).active;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.active);
    }

    @Override
    public final boolean shouldShowSecondary() {
        return true;
    }

    @Override
    public final String toString() {
        return r_2.o(new StringBuilder("Enabled(isActive="), this.active, ")");
    }
}
