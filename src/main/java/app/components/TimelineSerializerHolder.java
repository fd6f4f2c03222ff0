/*
 * Hands out the shared ShopProductSerializer singleton as a kotlinx KSerializer.
 */
package app.components;

import kotlinx.serialization.KSerializer;

public final class TimelineSerializerHolder {
    public final KSerializer serializer() { return ShopProductSerializer.INSTANCE; }
}
