package app.profile.model;

import no.KSerializer;

/**
 * Returns the serializer for link data.
 */
public final class LinkCompanion {
    public final KSerializer serializer() {
        return SaveGiftCardCrafterRequestBodySerializer.INSTANCE;
    }
}
