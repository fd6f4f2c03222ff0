/*
 * Stateless singleton demo config whose serializer is the ObjectSerializer that DemoFactory index
 * 1 creates, built lazily on the first serializer() call.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class NativeCommerceToggleDemo implements DemoConfig {
    public static final NativeCommerceToggleDemo INSTANCE = new NativeCommerceToggleDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NativeCommerceToggleDemo;
    }

    @Override
    public final int hashCode() {
        return -579895500;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NativeCommerceToggleDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        // DemoFactory case 1 ties the NativeCommerceToggleDemo serial name to INSTANCE; the two
        // must stay in step, because changing the name changes what encoded data carries.
        DemoFactory factory = new DemoFactory(1);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
