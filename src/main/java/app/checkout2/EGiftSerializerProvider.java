/*
 * Hands out the GuestLoyaltyBillingAddressSerializer singleton from each serializer() call.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;

public final class EGiftSerializerProvider {
    public final KSerializer serializer() {
        return GuestLoyaltyBillingAddressSerializer.INSTANCE;
    }
}
