/*
 * Returns the IneligibleZipRootSerializer singleton as the serializer for its owning type.
 */
package app.confirmation;

import kotlinx.serialization.KSerializer;

public final class ConfirmationSerializerHolder {
    public final KSerializer serializer() {
        return IneligibleZipRootSerializer.INSTANCE;
    }
}
