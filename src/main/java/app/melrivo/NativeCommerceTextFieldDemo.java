/*
 * Stateless singleton demo config; its KSerializer is produced on first demand by
 * DemoConfigFactory index 29 and reused after.
 */
package app.melrivo;

import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class NativeCommerceTextFieldDemo implements DemoConfig {
    public static final NativeCommerceTextFieldDemo INSTANCE = new NativeCommerceTextFieldDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        // Any NativeCommerceTextFieldDemo equals any other, which pairs with the constant hashCode
        // so hashing stays consistent with equality.
        return this == other || other instanceof NativeCommerceTextFieldDemo;
    }

    @Override
    public final int hashCode() {
        return 711515731;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        // Returns only the class name, since there are no fields to show.
        return "NativeCommerceTextFieldDemo";
    }

    static {
        kotlin.LazyThreadSafetyMode lazyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;
        DemoConfigFactory factory = new DemoConfigFactory(29);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
