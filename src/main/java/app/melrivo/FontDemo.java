/*
 * Singleton @Serializable demo configuration with no fields, so toString yields the bare class
 * name. The static block creates INSTANCE and a lazy serializer holder before either can be read,
 * and serializer() returns the holder's cached value cast to KSerializer.
 */
package app.melrivo;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.support.LazyFactory;

@Serializable
public final class FontDemo implements DemoConfig {
    public static final FontDemo INSTANCE;
    public static final Object lazy;

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // The class is final and has no fields, so this type test alone decides equality.
        if (!(other instanceof FontDemo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1476823805;
    }

    @Override
    public String toString() {
        return "FontDemo";
    }

    static {
        INSTANCE = new FontDemo();
        // The serializer is built on first use through a DemoConfigFactory with kind 12 and cached
        // by the lazy holder.
        lazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoConfigFactory(12));
    }

    public final KSerializer serializer() {
        return (KSerializer)((Lazy)FontDemo.lazy).getValue();
    }
}
