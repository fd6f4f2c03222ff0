package app.melrivo;

import app.support.LazyFactory;

@no.i_2
public final class NativeCommerceToggleDemo implements DemoConfig {
    public static final NativeCommerceToggleDemo INSTANCE = new NativeCommerceToggleDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NativeCommerceToggleDemo;
    }

    @Override
    public final int hashCode() {
        return -579895500;
    }

    public final no.b_2 serializer() {
        // Builds the serializer on first use; later calls return the cached one.
        return (no.b_2) ((hm.i_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NativeCommerceToggleDemo";
    }

    static {
        hm.j_2 lazyMode = hm.j_2.PUBLICATION;
        // Index 1 picks this config's serializer in DemoFactory; that pairing must stay in step.
        DemoFactory factory = new DemoFactory(1);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
