/*
 * Hands out the shared PromoDetailsSerializer instance as a kotlinx KSerializer.
 */
package app.components;

import kotlinx.serialization.KSerializer;

public final class SnapshotSerializerHolder {
    public final KSerializer serializer() { return PromoDetailsSerializer.instance; }
}
