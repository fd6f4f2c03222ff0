/*
 * Stateless singleton demo config, named without the Demo suffix but built like its siblings, with
 * its serializer produced lazily by DemoConfigFactory index 24.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class NativeCommerceFeaturedPLPCard implements DemoConfig {
    public static final NativeCommerceFeaturedPLPCard INSTANCE = new NativeCommerceFeaturedPLPCard();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NativeCommerceFeaturedPLPCard;
    }

    @Override
    public final int hashCode() {
        return 1943833945;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NativeCommerceFeaturedPLPCard";
    }

    static {
        // The mode is fixed before the factory is made; both are passed to LazyFactory.create
        // once, when the class initializes.
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoConfigFactory factory = new DemoConfigFactory(24);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
