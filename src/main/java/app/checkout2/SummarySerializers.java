/*
 * Supplies the shared PaymentSerializer instance whenever serializer() is called.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;

public final class SummarySerializers {
    public final KSerializer serializer() {
        return PaymentSerializer.INSTANCE;
    }
}
