/*
 * Checkout effect carrying a loaded address list, with equality and hash taken from that list
 * alone.
 */
package app.checkout2;

import app.functions.NumberFormatter;
import java.util.List;

public final class AddressesLoaded extends CheckoutEffect {
    /**
     * Typed Object but only ever set from the constructor's List; equals and hashCode call it
     * directly, so a null list makes them throw NullPointerException.
     */
    public final Object addresses;

    public AddressesLoaded(List list) {
        this.addresses = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddressesLoaded)) {
            return false;
        }
        AddressesLoaded other = (AddressesLoaded) obj;
        // Delegates to the list's equals, so events match only when their lists hold equal
        // elements in the same order.
        if (!this.addresses.equals(other.addresses)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.addresses.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InitialLoadSucceeded(addresses=");
        return NumberFormatter.format(this.addresses, ")", builder);
    }
}
