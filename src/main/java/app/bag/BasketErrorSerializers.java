/*
 * serializer() hands back the shared ErrorResponseSerializer.INSTANCE on every call.
 */
package app.bag;

import kotlinx.serialization.KSerializer;

public final class BasketErrorSerializers {
    public final KSerializer serializer() {
        return ErrorResponseSerializer.INSTANCE;
    }
}
