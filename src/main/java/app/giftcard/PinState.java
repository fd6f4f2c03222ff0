/*
 * Immutable value pairing a current index with a show-PIN flag, with equality, hashing and text
 * form all based on those two fields.
 */
package app.giftcard;

public final class PinState {
    public final int currentIndex;
    public final boolean shouldShowPin;

    public PinState(int currentIndex, boolean shouldShowPIN) {
        this.currentIndex = currentIndex;
        this.shouldShowPin = shouldShowPIN;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinState)) {
            return false;
        }
        PinState state = (PinState) obj;
        return this.currentIndex == state.currentIndex && this.shouldShowPin == state.shouldShowPin;
    }

    @Override
    public final int hashCode() {
        // The index hash times 31 plus the flag's hash: index 2 with true gives 62 + 1231 = 1293.
        return Boolean.hashCode(this.shouldShowPin) + ((Integer.hashCode(this.currentIndex)) * 31);
    }

    @Override
    public final String toString() {
        // Prints as State(...) with the key shouldShowPIN, not the class or field name.
        return "State(currentIndex=" + this.currentIndex + ", shouldShowPIN=" + this.shouldShowPin + ")";
    }
}
