/*
 * Returns the shared VirtualGiftCardProductRequestSerializer singleton each time serializer() is
 * called on it.
 */
package app.basket.request;

import kotlinx.serialization.KSerializer;

public final class VoucherSerializerProvider {

    public VoucherSerializerProvider() {
    }

    public final KSerializer serializer() {
        return VirtualGiftCardProductRequestSerializer.INSTANCE;
    }
}
