/*
 * serializer() returns AddressSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class Coupon {
    public final KSerializer serializer() {
        return AddressSerializer.INSTANCE;
    }
}
