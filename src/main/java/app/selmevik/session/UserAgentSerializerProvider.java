/*
 * Returns the single UserAgentSerializer instance each time serializer is called.
 */
package app.selmevik.session;

import kotlinx.serialization.KSerializer;

public final class UserAgentSerializerProvider {
    public final KSerializer serializer() {
        return UserAgentSerializer.INSTANCE;
    }
}
