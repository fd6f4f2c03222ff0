/*
 * Immutable wrapper around one visibility flag, equal to another exactly when the flags match;
 * toString labels it SiteConfigVisibilityWrapper.
 */
package app.checkout2;

public final class SiteConfigVisibility {
    public final boolean isVisible;

    public SiteConfigVisibility(boolean z) {
        this.isVisible = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SiteConfigVisibility) && this.isVisible == ((SiteConfigVisibility) obj).isVisible;
    }

    /**
     * Returns 1231 for true and 1237 for false, matching Boolean.hashCode.
     */
    public int hashCode() {
        boolean z = this.isVisible;
        int i = z ? 1231 : 1237;
        if (z) {
            return 1231;
        }
        return i;
    }

    public String toString() {
        return "SiteConfigVisibilityWrapper(isVisible=" + this.isVisible + ")";
    }
}
