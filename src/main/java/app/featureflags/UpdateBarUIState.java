/*
 * Immutable wrapper around a single flag for whether an update bar is shown, with equality and
 * hashing taken from that flag alone.
 */
package app.featureflags;

public final class UpdateBarUIState {
    public final boolean showUpdateBar;

    public UpdateBarUIState(boolean showUpdateBar) {
        this.showUpdateBar = showUpdateBar;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateBarUIState)) {
            return false;
        }
        if (this.showUpdateBar != ((UpdateBarUIState) obj).showUpdateBar) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.showUpdateBar);
    }

    public final String toString() {
        // The label reads showUpdateBarUI even though the field is named showUpdateBar.
        return "UpdateBarUIState(showUpdateBarUI=" + this.showUpdateBar + ")";
    }
}
