/*
 * Each serializer() call returns the CvvValidationStateSerializer singleton.
 */
package app.checkout2;

import kotlinx.serialization.KSerializer;

public final class PickupSerializerProvider {
    public final KSerializer serializer() {
        return CvvValidationStateSerializer.INSTANCE;
    }
}
