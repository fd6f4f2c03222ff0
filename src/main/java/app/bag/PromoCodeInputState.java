/*
 * Immutable value pairing a ButtonStatus with a flag for clearing the error; equals, hashCode and
 * toString cover both fields.
 */
package app.bag;

public final class PromoCodeInputState {

    public final ButtonStatus buttonStatus;
    public final boolean shouldClearError;

    public PromoCodeInputState(ButtonStatus buttonStatus, boolean shouldClearError) {
        this.buttonStatus = buttonStatus;
        this.shouldClearError = shouldClearError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromoCodeInputState)) {
            return false;
        }
        PromoCodeInputState promoCodeInputState = (PromoCodeInputState) obj;
        // buttonStatus is compared by reference, so equal state needs the same ButtonStatus object
        // and not just an equal one.
        if (this.buttonStatus == promoCodeInputState.buttonStatus) {
            if (this.shouldClearError == promoCodeInputState.shouldClearError) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 × buttonStatus.hashCode() + Boolean.hashCode(flag). For
        // example, a status hash of 2 with true gives 62 + 1231 = 1293. A null buttonStatus throws
        // here.
        return Boolean.hashCode(this.shouldClearError) + (this.buttonStatus.hashCode() * 31);
    }

    public final String toString() {
        return "PromoCodeInputState(buttonStatus=" + this.buttonStatus + ", shouldClearError=" + this.shouldClearError + ")";
    }
}
