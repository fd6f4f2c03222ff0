/*
 * ActionMarker that holds one AddToWalletCallback. Equality, hash and text all come from that
 * callback alone, so two markers wrapping equal callbacks are interchangeable as keys.
 */
package app.root;

import app.functional.AddToWalletCallback;

public final class AddGiftCardAsPaymentMethod implements ActionMarker {
    public final AddToWalletCallback onAddToWallet;

    public AddGiftCardAsPaymentMethod(AddToWalletCallback onAddToWallet) {
        this.onAddToWallet = onAddToWallet;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddGiftCardAsPaymentMethod)) return false;

        AddGiftCardAsPaymentMethod o = (AddGiftCardAsPaymentMethod) other;
        // This uses the callback's own equals, so a null callback makes it throw
        // NullPointerException.
        return onAddToWallet.equals(o.onAddToWallet);
    }

    @Override
    public int hashCode() {
        return onAddToWallet.hashCode();
    }

    @Override
    public String toString() {
        return "AddGiftCardAsPaymentMethod(onAddToWallet=" + onAddToWallet + ")";
    }
}
