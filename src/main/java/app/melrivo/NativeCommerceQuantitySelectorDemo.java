/*
 * Stateless singleton demo config whose KSerializer is created on first use from DemoConfigFactory
 * index 25; equality, hash and string form never depend on state.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class NativeCommerceQuantitySelectorDemo implements DemoConfig {
    public static final NativeCommerceQuantitySelectorDemo INSTANCE = new NativeCommerceQuantitySelectorDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NativeCommerceQuantitySelectorDemo;
    }

    @Override
    public final int hashCode() {
        return -752072150;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        // The static lazy is shared by every instance, so any NativeCommerceQuantitySelectorDemo
        // returns the same serializer once a value is stored.
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NativeCommerceQuantitySelectorDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoConfigFactory factory = new DemoConfigFactory(25);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
