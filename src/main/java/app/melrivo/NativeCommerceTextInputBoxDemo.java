/*
 * Stateless singleton demo config; serializer() yields, on first call, the ObjectSerializer from
 * DemoFactory index 0, which encodes this object with no fields and decodes back to INSTANCE.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class NativeCommerceTextInputBoxDemo implements DemoConfig {
    public static final NativeCommerceTextInputBoxDemo INSTANCE = new NativeCommerceTextInputBoxDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NativeCommerceTextInputBoxDemo;
    }

    @Override
    public final int hashCode() {
        return 480516878;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NativeCommerceTextInputBoxDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        // DemoFactory index 0 pairs the long NativeCommerceTextInputBoxDemo serial name with
        // INSTANCE, so that string, not toString, names this object when serialized.
        DemoFactory factory = new DemoFactory(0);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
