/*
 * Stateless singleton demo config: every instance equals every other, hashCode and toString are
 * constants, and serializer() hands out a KSerializer made on first use from DemoConfigFactory
 * index 15.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class HomeSheetUIDemo implements DemoConfig {
    public static final HomeSheetUIDemo INSTANCE = new HomeSheetUIDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof HomeSheetUIDemo;
    }

    @Override
    public final int hashCode() {
        return -2053755956;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        // Reads the static lazy; the factory runs on first access, not at class load, and the cast
        // throws if it yields something other than a KSerializer.
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "HomeSheetUIDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoConfigFactory factory = new DemoConfigFactory(15);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
