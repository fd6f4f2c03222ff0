/*
 * Supplies the shared OrderPlaceSerializer instance whenever serializer() is called.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;

public final class PaymentSerializers {
    public final KSerializer serializer() {
        return OrderPlaceSerializer.INSTANCE;
    }
}
