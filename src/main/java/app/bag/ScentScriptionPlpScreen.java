/*
 * Singleton screen key: equals holds for any instance of the class, hashCode is a fixed constant,
 * and serializer() returns a KSerializer that is created lazily and shared.
 */
package app.bag;

import app.functions.SerializerInitializer;
import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ScentScriptionPlpScreen implements BagScreen {
    public static final ScentScriptionPlpScreen INSTANCE = new ScentScriptionPlpScreen();
    public static final Object serializerLazy;

    static {
        // PUBLICATION mode allows the initializer to run concurrently on first access, but only
        // the first result is stored and handed to all readers.
        serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION,  new SerializerInitializer(8));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ScentScriptionPlpScreen) ? true : false;
    }

    public int hashCode() {
        return -807186066;
    }

    public final KSerializer serializer() {
        // Casts the Object field to Lazy and its value to KSerializer on each call.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    public String toString() {
        return "ScentScriptionPLP";
    }
}
