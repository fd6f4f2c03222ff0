package app.profile.model;

import no.KSerializer;

/**
 * Returns the serializer used for Profile.
 */
public final class ProfileCompanion {
    public final KSerializer serializer() {
        return RemoveGiftCardCrafterRequestBodySerializer.INSTANCE;
    }
}
