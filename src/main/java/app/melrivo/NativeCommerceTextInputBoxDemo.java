package app.melrivo;

import app.support.LazyFactory;

@no.i_2
public final class NativeCommerceTextInputBoxDemo implements DemoConfig {
    public static final NativeCommerceTextInputBoxDemo INSTANCE = new NativeCommerceTextInputBoxDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NativeCommerceTextInputBoxDemo;
    }

    @Override
    public final int hashCode() {
        return 480516878;
    }

    public final no.b_2 serializer() {
        // Builds the serializer on first use; later calls return the cached one.
        return (no.b_2) ((hm.i_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "NativeCommerceTextInputBoxDemo";
    }

    static {
        hm.j_2 lazyMode = hm.j_2.PUBLICATION;
        // Index 0 picks this config's serializer in DemoFactory; that pairing must stay in step.
        DemoFactory factory = new DemoFactory(0);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
