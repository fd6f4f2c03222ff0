/*
 * Stateless singleton demo config: equals accepts any ImageModelDemo, hashCode and toString are
 * fixed, and serializer() resolves a KSerializer from DemoConfigFactory index 18 on first call.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class ImageModelDemo implements DemoConfig {
    public static final ImageModelDemo INSTANCE = new ImageModelDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ImageModelDemo;
    }

    @Override
    public final int hashCode() {
        return -951632516;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        // The lazy is created in the static block, so it exists before any call here; only its
        // value is deferred.
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "ImageModelDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoConfigFactory factory = new DemoConfigFactory(18);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
