/*
 * Stateless singleton demo config with its KSerializer supplied lazily by DemoConfigFactory index
 * 27; all instances compare equal.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class NativeCommerceSnackbarDemo implements DemoConfig {
    public static final NativeCommerceSnackbarDemo INSTANCE = new NativeCommerceSnackbarDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NativeCommerceSnackbarDemo;
    }

    @Override
    public final int hashCode() {
        return -1011291867;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NativeCommerceSnackbarDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        // Only the lazy is created here; the factory is not invoked until serializer() first reads
        // the value, so class loading does no serializer work.
        DemoConfigFactory factory = new DemoConfigFactory(27);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
