package app.melrivo;

import app.support.LazyFactory;

@no.i_2
public final class NativeCommerceSnackbarDemo implements DemoConfig {
    public static final NativeCommerceSnackbarDemo INSTANCE = new NativeCommerceSnackbarDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NativeCommerceSnackbarDemo;
    }

    @Override
    public final int hashCode() {
        return -1011291867;
    }

    public final no.b_2 serializer() {
        // Builds the serializer on first use; later calls return the cached one.
        return (no.b_2) ((hm.i_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NativeCommerceSnackbarDemo";
    }

    static {
        hm.j_2 lazyMode = hm.j_2.PUBLICATION;
        // Case 27 of DemoConfigFactory must yield this type's serializer; renumbering cases breaks
        // the lookup.
        DemoConfigFactory factory = new DemoConfigFactory(27);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
