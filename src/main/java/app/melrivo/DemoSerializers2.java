/*
 * Returns the GiftCardProductDetailPageDemoSerializer singleton from serializer() on each call.
 */
package app.melrivo;

import kotlinx.serialization.KSerializer;

public final class DemoSerializers2 {
    public final KSerializer serializer() {
        return GiftCardProductDetailPageDemoSerializer.INSTANCE;
    }
}
