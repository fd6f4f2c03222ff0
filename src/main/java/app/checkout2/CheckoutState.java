/*
 * Immutable value that records whether screenshots of sensitive data are enabled; two states are
 * equal exactly when that flag matches.
 */
package app.checkout2;

public final class CheckoutState {
    public final boolean sensitiveDataScreenshotEnabled;

    public CheckoutState(boolean z) {
        this.sensitiveDataScreenshotEnabled = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CheckoutState) && this.sensitiveDataScreenshotEnabled == ((CheckoutState) obj).sensitiveDataScreenshotEnabled;
    }

    /**
     * Yields 1231 for true and 1237 for false, the same values Boolean.hashCode gives.
     */
    public int hashCode() {
        boolean z = this.sensitiveDataScreenshotEnabled;
        int i = z ? 1231 : 1237;
        if (z) {
            return 1231;
        }
        return i;
    }

    public String toString() {
        return "State(isSensitiveDataScreenshotEnabled=" + this.sensitiveDataScreenshotEnabled + ")";
    }
}
