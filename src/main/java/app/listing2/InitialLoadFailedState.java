/*
 * Stateless Suggest value with one shared INSTANCE; any two InitialLoadFailedState objects compare
 * equal and share one fixed hash, so a new instance matches INSTANCE.
 */
package app.listing2;

import app.util.Suggest;

public final class InitialLoadFailedState extends Suggest {
    public static final InitialLoadFailedState INSTANCE = new InitialLoadFailedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof InitialLoadFailedState;
    }

    @Override
    public final int hashCode() {
        return 1162155384;
    }

    @Override
    public final String toString() {
        return "InitialLoadFailed";
    }
}
