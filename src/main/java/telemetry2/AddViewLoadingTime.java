/*
 * Wraps one overwritten flag as a value type. equals compares only that flag, hashCode adds the
 * flag's hash to a term built from constants, and toString prints two constant false fields before
 * it.
 */
package telemetry2;

import helpers.ComposerHelper;

import com.squareup.picasso.r_2;

public final class AddViewLoadingTime {
    public final boolean overwritten;

    public AddViewLoadingTime(boolean overwritten) {
        this.overwritten = overwritten;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddViewLoadingTime)) {
            return false;
        }
        AddViewLoadingTime that = (AddViewLoadingTime) other;
        that.getClass();
        return this.overwritten == that.overwritten;
    }

    // noView and noActiveView are always false.
    @Override
    public final int hashCode() {
        // The ComposerHelper.combine term receives only constants, so it is the same for every
        // instance. Two objects with equal overwritten flags therefore get equal hashes, which
        // matches equals.
        return Boolean.hashCode(this.overwritten) + ComposerHelper.combine(Boolean.hashCode(false) * 31, 31, false);
    }

    @Override
    public final String toString() {
        return r_2.o(new StringBuilder("AddViewLoadingTime(noView=false, noActiveView=false, overwritten="), this.overwritten, ")");
    }
}
