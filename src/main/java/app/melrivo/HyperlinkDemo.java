/*
 * Stateless singleton demo config whose serializer comes lazily from DemoConfigFactory index 16;
 * equality ignores identity, so any HyperlinkDemo matches INSTANCE.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class HyperlinkDemo implements DemoConfig {
    public static final HyperlinkDemo INSTANCE = new HyperlinkDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        // The type check alone decides equality, which keeps it consistent with the constant
        // hashCode below: equal objects must hash alike, and here every instance does.
        return this == other || other instanceof HyperlinkDemo;
    }

    @Override
    public final int hashCode() {
        return -1747534306;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "HyperlinkDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoConfigFactory factory = new DemoConfigFactory(16);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
