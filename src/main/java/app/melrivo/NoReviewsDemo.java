/*
 * Stateless singleton demo config serialized by the ObjectSerializer from DemoFactory index 2,
 * created on first use.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class NoReviewsDemo implements DemoConfig {
    public static final NoReviewsDemo INSTANCE = new NoReviewsDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NoReviewsDemo;
    }

    @Override
    public final int hashCode() {
        return -993190190;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        // Decoding with the returned ObjectSerializer gives back INSTANCE itself, so the type-only
        // equals also holds for decoded values.
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NoReviewsDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoFactory factory = new DemoFactory(2);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
