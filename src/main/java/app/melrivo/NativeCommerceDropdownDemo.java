/*
 * Stateless singleton demo config with a KSerializer built lazily from DemoConfigFactory index 23
 * and kept in serializerLazy.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class NativeCommerceDropdownDemo implements DemoConfig {
    public static final NativeCommerceDropdownDemo INSTANCE = new NativeCommerceDropdownDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        // Type-only equality means a NativeCommerceDropdownDemo made apart from INSTANCE still
        // compares equal and hashes the same, so it acts as the same map key.
        return this == other || other instanceof NativeCommerceDropdownDemo;
    }

    @Override
    public final int hashCode() {
        return -2059674063;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NativeCommerceDropdownDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoConfigFactory factory = new DemoConfigFactory(23);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
