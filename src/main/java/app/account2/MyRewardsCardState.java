/*
 * Immutable value for whether the rewards card is expanded; instances with the same flag are equal
 * and share a hash.
 */
package app.account2;

public final class MyRewardsCardState {
    public final boolean isExpanded;

    public MyRewardsCardState(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyRewardsCardState)) {
            return false;
        }
        return this.isExpanded == ((MyRewardsCardState) obj).isExpanded;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only isExpanded.
        return Boolean.hashCode(this.isExpanded);
    }

    @Override
    public final String toString() {
        return "MyRewardsCardState(isExpanded=" + this.isExpanded + ")";
    }
}
