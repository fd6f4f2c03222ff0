/*
 * Stateless singleton demo config; its KSerializer comes lazily from DemoConfigFactory index 22,
 * and equality, hashCode and toString involve no fields.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class NativeCommerceCheckBoxAndRadioDemo implements DemoConfig {
    public static final NativeCommerceCheckBoxAndRadioDemo INSTANCE = new NativeCommerceCheckBoxAndRadioDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NativeCommerceCheckBoxAndRadioDemo;
    }

    @Override
    public final int hashCode() {
        return 1088429895;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        // Several threads may call this; under PUBLICATION the lazy may run the factory more than
        // once, but every caller then sees the single stored value.
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NativeCommerceCheckBoxAndRadioDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoConfigFactory factory = new DemoConfigFactory(22);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
