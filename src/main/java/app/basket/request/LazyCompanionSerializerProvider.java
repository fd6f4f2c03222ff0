/*
 * Returns the serializer stored lazily in LazySerializerHolder, computing it on first access and
 * reusing it afterwards.
 */
package app.basket.request;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LazyCompanionSerializerProvider {

    public LazyCompanionSerializerProvider() {
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) LazySerializerHolder.serializerLazy).getValue();
    }
}
