/*
 * serializer() returns PickUpContactInfoDataSerializer.INSTANCE as its kotlinx KSerializer.
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class PickUpContactInfo {
    public final KSerializer serializer() {
        return PickUpContactInfoDataSerializer.INSTANCE;
    }
}
