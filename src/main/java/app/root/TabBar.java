/*
 * Stateless singleton DetailKey. All instances compare equal, and serializer() returns a value
 * that ConfigFactory(11) builds lazily once.
 */
package app.root;

import app.support.LazyFactory;
import navigation.ConfigFactory;

@kotlinx.serialization.Serializable
public final class TabBar implements DetailKey {
    /**
     * Any other instance created besides INSTANCE still compares equal to it and shares its hash.
     */
    public static final TabBar INSTANCE = new TabBar();

    public static final Object lazySerializer = LazyFactory.create(kotlin.LazyThreadSafetyMode.PUBLICATION, new ConfigFactory(11));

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

    /**
     * Every call casts the lazy value, so a value that is not a KSerializer throws
     * ClassCastException here.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
