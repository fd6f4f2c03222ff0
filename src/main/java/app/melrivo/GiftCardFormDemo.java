/*
 * Stateless @Serializable demo configuration shared through INSTANCE; with no fields, equality
 * depends only on the type, the hash is one constant and toString prints the class name. A lazy
 * holder built in the static block supplies the serializer, which serializer() fetches and casts
 * to KSerializer each time it is called.
 */
package app.melrivo;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.support.LazyFactory;

@Serializable
public final class GiftCardFormDemo implements DemoConfig {
    public static final GiftCardFormDemo INSTANCE;
    public static final Object lazy;

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // Null fails the instanceof test, so equals(null) returns false.
        if (!(other instanceof GiftCardFormDemo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1078342258;
    }

    @Override
    public String toString() {
        return "GiftCardFormDemo";
    }

    static {
        INSTANCE = new GiftCardFormDemo();
        // The serializer is built on first use through a DemoConfigFactory with kind 14 and cached
        // by the lazy holder.
        lazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoConfigFactory(14));
    }

    public final KSerializer serializer() {
        return (KSerializer)((Lazy)GiftCardFormDemo.lazy).getValue();
    }
}
