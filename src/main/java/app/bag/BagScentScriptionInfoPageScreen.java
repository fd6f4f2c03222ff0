/*
 * Singleton screen key with no state: equals accepts any instance of the class, hashCode is a
 * fixed constant that stays consistent with that, and serializer() returns a lazily created
 * KSerializer.
 */
package app.bag;

import app.functions.SerializerInitializer;
import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class BagScentScriptionInfoPageScreen implements BagScreen {
    public static final BagScentScriptionInfoPageScreen INSTANCE = new BagScentScriptionInfoPageScreen();
    public static final Object serializerLazy;

    static {
        // The lazy is created once during class initialization; under PUBLICATION the initializer
        // may run more than once concurrently, yet every reader sees the same first published
        // serializer.
        serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(5));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BagScentScriptionInfoPageScreen) ? true : false;
    }

    public int hashCode() {
        return 1979074947;
    }

    public final KSerializer serializer() {
        // The field is typed as Object, so it is cast to Lazy and then to KSerializer on each
        // call.
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    public String toString() {
        return "BagScentScriptionInfoPage";
    }
}
