package app.root;

import app.support.LazyFactory;
import navigation.ConfigFactory;

/**
 * A singleton key: every TabBar is equal to every other, and its hash code is fixed.
 */
@no.i_2
public final class TabBar implements DetailKey {
    public static final TabBar INSTANCE = new TabBar();

    /**
     * The serializer is built on first use through ConfigFactory(11), and that one result is kept.
     */
    public static final Object lazySerializer = LazyFactory.create(hm.j_2.PUBLICATION, new ConfigFactory(11));

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabBar)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return -929825976;
    }

    @Override
    public String toString() {
        return "TabBar";
    }

    public final no.b_2 serializer() {
        return (no.b_2) ((hm.i_2) lazySerializer).getValue();
    }
}
