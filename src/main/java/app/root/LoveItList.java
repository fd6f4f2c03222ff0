package app.root;

import app.support.LazyFactory;
import navigation.ConfigFactory;

/**
 * A singleton key: every LoveItList is equal to every other, and its hash code is fixed.
 */
@no.i_2
public final class LoveItList implements DetailKey {
    public static final LoveItList INSTANCE = new LoveItList();

    /**
     * The serializer is built on first use through ConfigFactory(8), and that one result is kept.
     */
    public static final Object lazySerializer = LazyFactory.create(hm.j_2.PUBLICATION, new ConfigFactory(8));

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoveItList)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return -974831483;
    }

    @Override
    public String toString() {
        return "LoveItList";
    }

    public final no.b_2 serializer() {
        return (no.b_2) ((hm.i_2) lazySerializer).getValue();
    }
}
