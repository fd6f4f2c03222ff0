/*
 * Returns the shared ContactInfoSerializer instance, which ContactInfo.Companion hands out.
 */
package app.profile.model;

import kotlinx.serialization.KSerializer;

public final class ContactInfoCompanion {
    public final KSerializer serializer() {
        return ContactInfoSerializer.INSTANCE;
    }
}
