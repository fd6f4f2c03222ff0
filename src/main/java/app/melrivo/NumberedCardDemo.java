/*
 * Stateless singleton demo config; its serializer is the ObjectSerializer from DemoFactory index
 * 3, made lazily and held in serializerLazy.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class NumberedCardDemo implements DemoConfig {
    public static final NumberedCardDemo INSTANCE = new NumberedCardDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NumberedCardDemo;
    }

    @Override
    public final int hashCode() {
        return 1840892934;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NumberedCardDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        // Index 3 must match the DemoFactory case that names NumberedCardDemo; a wrong index would
        // still compile and return another object's serializer or a non-serializer.
        DemoFactory factory = new DemoFactory(3);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
