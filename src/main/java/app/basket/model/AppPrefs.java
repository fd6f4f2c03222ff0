/*
 * Immutable flag for whether the coupon field is hidden, with equality, hashing and a text form
 * based on that flag.
 */
package app.basket.model;

public final class AppPrefs {
    public final boolean hideCouponField;

    public AppPrefs(boolean hideCouponField) {
        this.hideCouponField = hideCouponField;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppPrefs)) {
            return false;
        }
        if (this.hideCouponField != ((AppPrefs) obj).hideCouponField) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two values hash
        // differently.
        return Boolean.hashCode(this.hideCouponField);
    }

    public final String toString() {
        return "AppPrefs(hideCouponField=" + this.hideCouponField + ")";
    }
}
