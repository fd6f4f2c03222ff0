package app.profile.model;

import kotlinx.serialization.KSerializer;

/**
 * Hands out RemoveGiftCardCrafterRequestBodySerializer.INSTANCE as the serializer behind
 * Profile.Companion.
 */
public final class ProfileCompanion {
    public final KSerializer serializer() {
        return RemoveGiftCardCrafterRequestBodySerializer.INSTANCE;
    }
}
