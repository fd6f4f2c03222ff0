/*
 * serializer() returns OfferRequestBodySerializer.INSTANCE, the same object on each call.
 */
package app.profile.model;

import kotlinx.serialization.KSerializer;

public final class ProfileSectionCompanion {
    public final KSerializer serializer() {
        return OfferRequestBodySerializer.INSTANCE;
    }
}
