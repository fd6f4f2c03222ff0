/*
 * Immutable failure screen state that pairs a reload status with whether the search bar shows.
 * withReloadState swaps only the status, and equality, hashing and text all cover both fields.
 */
package app.home.state;

import app.guesthome.ReloadState;

public final class FailureState extends ScreenState {
    public final ReloadState reloadState;
    public final boolean shouldShowSearchBar;

    public FailureState(ReloadState reloadState, boolean z) {
        this.reloadState = reloadState;
        this.shouldShowSearchBar = z;
    }

    /**
     * Returns a new state and leaves the given one unchanged; the flag is read from the argument
     * first, so a null argument fails there.
     */
    public static FailureState withReloadState(FailureState failureState, ReloadState reloadState) {
        boolean z = failureState.shouldShowSearchBar;
        failureState.getClass();
        return new FailureState(reloadState, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureState)) {
            return false;
        }
        FailureState failureState = (FailureState) obj;
        // reloadState is compared by reference, not with equals.
        return this.reloadState == failureState.reloadState && this.shouldShowSearchBar == failureState.shouldShowSearchBar;
    }

    @Override
    public final int hashCode() {
        // Gives 31 * reloadState.hashCode() plus the flag's hash (1231 for true, 1237 for false);
        // a null reloadState throws here.
        return Boolean.hashCode(this.shouldShowSearchBar) + (this.reloadState.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return com.squareup.picasso.r_2.o(new StringBuilder("Failure(reloadState=").append(this.reloadState)
                .append(", shouldShowSearchBar="), this.shouldShowSearchBar, ")");
    }
}
