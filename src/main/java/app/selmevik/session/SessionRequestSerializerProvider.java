/*
 * Returns the single SelmeVikSessionRequestSerializer instance each time serializer is called.
 */
package app.selmevik.session;

import kotlinx.serialization.KSerializer;

public final class SessionRequestSerializerProvider {
    public final KSerializer serializer() {
        return SelmeVikSessionRequestSerializer.INSTANCE;
    }
}
