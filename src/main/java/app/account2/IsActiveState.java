/*
 * Immutable single-flag value; equality and hash depend only on isActive, so any two instances
 * with the same flag compare equal.
 */
package app.account2;

public final class IsActiveState {
    public final boolean isActive;

    public IsActiveState(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsActiveState)) {
            return false;
        }
        return this.isActive == ((IsActiveState) obj).isActive;
    }

    @Override
    public final int hashCode() {
        // Uses the same single field as equals, which keeps equal instances in the same hash
        // bucket.
        return Boolean.hashCode(this.isActive);
    }

    @Override
    public final String toString() {
        return "IsActiveState(isActive=" + this.isActive + ")";
    }
}
