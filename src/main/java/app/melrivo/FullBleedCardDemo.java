/*
 * Field-less demo configuration kept as one shared INSTANCE and marked @Serializable. Because it
 * holds no state, equals accepts any FullBleedCardDemo, hashCode is a constant and toString is the
 * class name. Its serializer sits behind a lazy holder from the static block, which serializer()
 * unwraps on every call.
 */
package app.melrivo;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.support.LazyFactory;

@Serializable
public final class FullBleedCardDemo implements DemoConfig {
    public static final FullBleedCardDemo INSTANCE;
    public static final Object lazy;

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FullBleedCardDemo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -302927789;
    }

    @Override
    public String toString() {
        return "FullBleedCardDemo";
    }

    static {
        INSTANCE = new FullBleedCardDemo();
        // The serializer is built on first use through a DemoConfigFactory with kind 13 and cached
        // by the lazy holder.
        lazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoConfigFactory(13));
    }

    /**
     * An instance can exist only after the static block has run, so the holder is already set
     * whenever this is called.
     */
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)FullBleedCardDemo.lazy).getValue();
    }
}
