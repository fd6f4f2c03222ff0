/*
 * Stateless singleton demo config; serializer() resolves lazily through DemoConfigFactory index
 * 26, and the result is held in serializerLazy afterwards.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class NativeCommerceSearchBarDemo implements DemoConfig {
    public static final NativeCommerceSearchBarDemo INSTANCE = new NativeCommerceSearchBarDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NativeCommerceSearchBarDemo;
    }

    @Override
    public final int hashCode() {
        // A constant is enough because every NativeCommerceSearchBarDemo is equal, and equal
        // objects must share a hash code for hash-based collections.
        return 153890001;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NativeCommerceSearchBarDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoConfigFactory factory = new DemoConfigFactory(26);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
