/*
 * Singleton screen key: any two instances are equal, the hash never changes, and serializer()
 * yields one KSerializer that is created lazily and shared by all callers.
 */
package app.bag;

import app.functions.SerializerInitializer;
import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class DeliveryOptionsScreen implements BagScreen {
    public static final DeliveryOptionsScreen INSTANCE = new DeliveryOptionsScreen();
    public static final Object serializerLazy;

    static {
        // Built in the static block, so the Lazy exists before INSTANCE can be used; the
        // serializer itself is created only on the first getValue().
        serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(6));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DeliveryOptionsScreen) ? true : false;
    }

    public int hashCode() {
        return 1321309926;
    }

    public final KSerializer serializer() {
        // The Object field needs a cast to Lazy and then to KSerializer on each read.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    public String toString() {
        return "DeliveryOptions";
    }
}
