/*
 * Stateless singleton demo config; its KSerializer is created lazily from DemoConfigFactory index
 * 17 and shared through the static serializerLazy.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class IconDemo implements DemoConfig {
    public static final IconDemo INSTANCE = new IconDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof IconDemo;
    }

    @Override
    public final int hashCode() {
        return 373265959;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "IconDemo";
    }

    static {
        // Under kotlin.Lazy rules, PUBLICATION lets concurrent first callers each run the factory
        // while only one result is kept, so the factory must tolerate running more than once.
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoConfigFactory factory = new DemoConfigFactory(17);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
