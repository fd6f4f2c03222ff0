package app.profile.model;

import no.KSerializer;

/**
 * Returns the serializer used for ContactInfo.
 */
public final class ContactInfoCompanion {
    public final KSerializer serializer() {
        return GetGiftCardCrafterRequestBodySerializer.INSTANCE;
    }
}
