/*
 * Singleton DetailKey without state, so all instances compare equal. serializer() lazily builds
 * its value once from ConfigFactory(8).
 */
package app.root;

import app.support.LazyFactory;
import navigation.ConfigFactory;

@kotlinx.serialization.Serializable
public final class LoveItList implements DetailKey {
    public static final LoveItList INSTANCE = new LoveItList();

    /**
     * PUBLICATION mode lets concurrent first callers each run the initializer, but a single value
     * is kept and returned to all of them.
     */
    public static final Object lazySerializer = LazyFactory.create(kotlin.LazyThreadSafetyMode.PUBLICATION, new ConfigFactory(8));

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

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
