package app.profile.model;

import no.KSerializer;

/**
 * Returns the serializer used by the profile section type.
 */
public final class ProfileSectionCompanion {
    public final KSerializer serializer() {
        return OfferRequestBodySerializer.INSTANCE;
    }
}
