/*
 * serializer() returns BillingAddressDataSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Order2 {
    public final KSerializer serializer() {
        return BillingAddressDataSerializer.INSTANCE;
    }
}
