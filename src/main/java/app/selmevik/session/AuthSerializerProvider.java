/*
 * Returns the single AuthSerializer instance each time serializer is called.
 */
package app.selmevik.session;

import kotlinx.serialization.KSerializer;

public final class AuthSerializerProvider {
    public final KSerializer serializer() {
        return AuthSerializer.INSTANCE;
    }
}
