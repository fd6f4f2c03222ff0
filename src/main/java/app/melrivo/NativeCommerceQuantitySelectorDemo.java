package app.melrivo;

import app.support.LazyFactory;

@no.i_2
public final class NativeCommerceQuantitySelectorDemo implements DemoConfig {
    public static final NativeCommerceQuantitySelectorDemo INSTANCE = new NativeCommerceQuantitySelectorDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NativeCommerceQuantitySelectorDemo;
    }

    @Override
    public final int hashCode() {
        return -752072150;
    }

    public final no.b_2 serializer() {
        // Builds the serializer on first use; later calls return the cached one.
        return (no.b_2) ((hm.i_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NativeCommerceQuantitySelectorDemo";
    }

    static {
        hm.j_2 lazyMode = hm.j_2.PUBLICATION;
        // Case 25 of DemoConfigFactory must yield this type's serializer; renumbering cases breaks
        // the lookup.
        DemoConfigFactory factory = new DemoConfigFactory(25);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
