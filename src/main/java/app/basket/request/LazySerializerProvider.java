/*
 * Returns the serializer held in PaymentMethod's lazy field, computing it on first access and
 * reusing it afterwards.
 */
package app.basket.request;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class LazySerializerProvider {

    public LazySerializerProvider() {
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PaymentMethod.serializerLazy).getValue();
    }
}
