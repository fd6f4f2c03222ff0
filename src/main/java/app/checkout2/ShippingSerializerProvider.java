/*
 * serializer() always hands back the PaymentInfoSerializer singleton instance.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;

public final class ShippingSerializerProvider {
    public final KSerializer serializer() {
        return PaymentInfoSerializer.INSTANCE;
    }
}
