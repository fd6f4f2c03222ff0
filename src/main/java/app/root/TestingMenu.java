/*
 * Singleton DetailKey without state, in which any instance equals any other. Its serializer is
 * created lazily, one time, from ConfigFactory(12).
 */
package app.root;

import app.support.LazyFactory;
import navigation.ConfigFactory;

@kotlinx.serialization.Serializable
public final class TestingMenu implements DetailKey {
    public static final TestingMenu INSTANCE = new TestingMenu();

    /**
     * PUBLICATION mode may run the factory more than once under contention but publishes a single
     * value.
     */
    public static final Object lazySerializer = LazyFactory.create(kotlin.LazyThreadSafetyMode.PUBLICATION, new ConfigFactory(12));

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

    /**
     * The fixed hash matches equals, which makes all instances equal.
     */
    @Override
    public int hashCode() {
        return 6827717;
    }

    @Override
    public String toString() {
        return "TestingMenu";
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
