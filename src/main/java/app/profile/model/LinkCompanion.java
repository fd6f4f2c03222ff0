/*
 * serializer() returns SaveGiftCardCrafterRequestBodySerializer.INSTANCE, the same object on each
 * call.
 */
package app.profile.model;

import kotlinx.serialization.KSerializer;

public final class LinkCompanion {
    public final KSerializer serializer() {
        return SaveGiftCardCrafterRequestBodySerializer.INSTANCE;
    }
}
