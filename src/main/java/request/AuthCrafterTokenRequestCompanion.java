/*
 * Returns the shared AuthCrafterTokenRequestSerializer instance as this token request's kotlinx
 * serializer.
 */
package request;

import providers.model.request.AuthCrafterTokenRequestSerializer;
import kotlinx.serialization.KSerializer;

public final class AuthCrafterTokenRequestCompanion {
    public final KSerializer serializer() {
        return AuthCrafterTokenRequestSerializer.INSTANCE;
    }
}
