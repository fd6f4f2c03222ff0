/*
 * Loaded state carrying the list of credit card options, with equality and hash taken from that
 * list alone.
 */
package app.checkout2;

import app.functions.NumberFormatter;
import java.util.List;

public final class PaymentInstrumentsLoaded extends PaymentInstrumentsState {
    public final List<CreditCardOption> paymentInstruments;

    public PaymentInstrumentsLoaded(List<CreditCardOption> list) {
        this.paymentInstruments = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentInstrumentsLoaded)) {
            return false;
        }
        PaymentInstrumentsLoaded other = (PaymentInstrumentsLoaded) obj;
        // List equality is element by element and order-sensitive, so the same cards in a
        // different order make a different state.
        if (!this.paymentInstruments.equals(other.paymentInstruments)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the list's hash to match equals; a null list makes both equals and hashCode throw
        // NullPointerException.
        return this.paymentInstruments.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InitialLoadSucceeded(paymentInstruments=");
        return NumberFormatter.format(this.paymentInstruments, ")", builder);
    }
}
