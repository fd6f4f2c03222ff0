/*
 * Stateless singleton demo config whose serializer is produced lazily by DemoConfigFactory index
 * 19 and kept in serializerLazy for later calls.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class ModalDemo implements DemoConfig {
    public static final ModalDemo INSTANCE = new ModalDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ModalDemo;
    }

    @Override
    public final int hashCode() {
        // A fixed hash suits type-only equality: all instances are equal, so they must share one
        // value.
        return -2023487643;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        // Gives just the class name, as there are no fields to print.
        return "ModalDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoConfigFactory factory = new DemoConfigFactory(19);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
