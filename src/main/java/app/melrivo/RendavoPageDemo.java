/*
 * Stateless singleton demo config with a KSerializer produced lazily by DemoConfigFactory index 20
 * and shared through serializerLazy.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class RendavoPageDemo implements DemoConfig {
    public static final RendavoPageDemo INSTANCE = new RendavoPageDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first as a shortcut, then any RendavoPageDemo counts as equal; null
        // fails instanceof and returns false.
        return this == other || other instanceof RendavoPageDemo;
    }

    @Override
    public final int hashCode() {
        return -957530284;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "RendavoPageDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoConfigFactory factory = new DemoConfigFactory(20);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
