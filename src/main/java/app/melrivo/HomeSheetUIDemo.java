package app.melrivo;

import app.support.LazyFactory;

@no.i_2
public final class HomeSheetUIDemo implements DemoConfig {
    public static final HomeSheetUIDemo INSTANCE = new HomeSheetUIDemo();
    public static final Object serializerLazy;

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof HomeSheetUIDemo;
    }

    @Override
    public final int hashCode() {
        return -2053755956;
    }

    public final no.b_2 serializer() {
        // Builds the serializer on first use; later calls return the cached one.
        return (no.b_2) ((hm.i_2) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "HomeSheetUIDemo";
    }

    static {
        hm.j_2 lazyMode = hm.j_2.PUBLICATION;
        // Case 15 of DemoConfigFactory must yield this type's serializer; renumbering cases breaks
        // the lookup.
        DemoConfigFactory factory = new DemoConfigFactory(15);
        serializerLazy = LazyFactory.create(lazyMode, factory);
    }
}
