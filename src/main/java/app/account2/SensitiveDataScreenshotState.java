/*
 * Immutable value for whether screenshots of sensitive data are enabled. Equality and hash use
 * only that flag.
 */
package app.account2;

public final class SensitiveDataScreenshotState {
    public final boolean isSensitiveDataScreenshotEnabled;

    public SensitiveDataScreenshotState(boolean z) {
        this.isSensitiveDataScreenshotEnabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A single expression combines the type check and the flag comparison; any non-instance,
        // null included, returns false.
        return (obj instanceof SensitiveDataScreenshotState) && this.isSensitiveDataScreenshotEnabled == ((SensitiveDataScreenshotState) obj).isSensitiveDataScreenshotEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isSensitiveDataScreenshotEnabled);
    }

    @Override
    public final String toString() {
        // The text starts with "State(" rather than the class name, so logs show that shorter
        // label.
        return "State(isSensitiveDataScreenshotEnabled=" + this.isSensitiveDataScreenshotEnabled + ")";
    }
}
