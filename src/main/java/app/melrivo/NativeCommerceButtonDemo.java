/*
 * Stateless singleton demo config; serializer() returns the KSerializer built on first access from
 * DemoConfigFactory index 21, while equality, hash and string form use no fields.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class NativeCommerceButtonDemo implements DemoConfig {
    public static final NativeCommerceButtonDemo INSTANCE = new NativeCommerceButtonDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        // Equality by type only: INSTANCE equals any NativeCommerceButtonDemo and nothing else,
        // including the other DemoConfig singletons.
        return this == other || other instanceof NativeCommerceButtonDemo;
    }

    @Override
    public final int hashCode() {
        return 631098386;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NativeCommerceButtonDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoConfigFactory factory = new DemoConfigFactory(21);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
