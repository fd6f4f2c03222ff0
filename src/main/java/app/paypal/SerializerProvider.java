/*
 * Each serializer() call returns the shared PaypalPaymentErrorSerializer.INSTANCE as a
 * KSerializer.
 */
package app.paypal;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return PaypalPaymentErrorSerializer.INSTANCE;
    }
}
