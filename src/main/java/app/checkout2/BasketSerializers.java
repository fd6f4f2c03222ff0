package app.checkout2;

import no.KSerializer;

public final class BasketSerializers {
    public final KSerializer serializer() {
        // Always returns the shared SelectedPaymentIdSerializer instance.
        return SelectedPaymentIdSerializer.instance;
    }
}
