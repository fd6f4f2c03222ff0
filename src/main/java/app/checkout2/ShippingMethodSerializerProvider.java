/*
 * Returns ShippingMethodSerializer.INSTANCE, the serializer ShippingMethod cites for missing
 * fields.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;

public final class ShippingMethodSerializerProvider {
    public final KSerializer serializer() {
        return ShippingMethodSerializer.INSTANCE;
    }
}
