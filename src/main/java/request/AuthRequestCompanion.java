/*
 * Returns the shared AuthRequestSerializer instance as the auth request's kotlinx serializer.
 */
package request;

import providers.model.request.AuthRequestSerializer;
import kotlinx.serialization.KSerializer;

public final class AuthRequestCompanion {
    public final KSerializer serializer() {
        return AuthRequestSerializer.INSTANCE;
    }
}
