package app.root;

import app.support.LazyFactory;
import navigation.ConfigFactory;

/**
 * A singleton key: every TestingMenu is equal to every other, and its hash code is fixed.
 */
@no.i_2
public final class TestingMenu implements DetailKey {
    public static final TestingMenu INSTANCE = new TestingMenu();

    /**
     * The serializer is built on first use through ConfigFactory(12), and that one result is kept.
     */
    public static final Object lazySerializer = LazyFactory.create(hm.j_2.PUBLICATION, new ConfigFactory(12));

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TestingMenu)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 6827717;
    }

    @Override
    public String toString() {
        return "TestingMenu";
    }

    public final no.b_2 serializer() {
        return (no.b_2) ((hm.i_2) lazySerializer).getValue();
    }
}
