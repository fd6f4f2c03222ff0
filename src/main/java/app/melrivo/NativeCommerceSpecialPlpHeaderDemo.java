/*
 * Stateless singleton demo config whose serializer comes lazily from DemoConfigFactory index 28;
 * it carries no fields, so equality is by type.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class NativeCommerceSpecialPlpHeaderDemo implements DemoConfig {
    public static final NativeCommerceSpecialPlpHeaderDemo INSTANCE = new NativeCommerceSpecialPlpHeaderDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NativeCommerceSpecialPlpHeaderDemo;
    }

    @Override
    public final int hashCode() {
        return 330252936;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        // serializer() builds nothing itself; it reads the shared lazy and casts, so repeated
        // calls return the stored KSerializer.
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NativeCommerceSpecialPlpHeaderDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoConfigFactory factory = new DemoConfigFactory(28);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
