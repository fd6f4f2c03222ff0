/*
 * Supplies the shared SelectedPaymentIdSerializer instance whenever serializer() is called.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;

public final class BasketSerializers {
    public final KSerializer serializer() {
        return SelectedPaymentIdSerializer.instance;
    }
}
