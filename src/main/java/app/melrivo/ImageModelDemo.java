package app.melrivo;

import app.support.LazyFactory;

@no.i_2
public final class ImageModelDemo implements DemoConfig {
    public static final ImageModelDemo INSTANCE = new ImageModelDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ImageModelDemo;
    }

    @Override
    public final int hashCode() {
        return -951632516;
    }

    public final no.b_2 serializer() {
        // Builds the serializer on first use; later calls return the cached one.
        return (no.b_2) ((hm.i_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "ImageModelDemo";
    }

    static {
        hm.j_2 lazyMode = hm.j_2.PUBLICATION;
        // Case 18 of DemoConfigFactory must yield this type's serializer; renumbering cases breaks
        // the lookup.
        DemoConfigFactory factory = new DemoConfigFactory(18);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
