/*
 * Singleton DetailKey with no state, so any two instances are equal. serializer() returns a value
 * built once, lazily, from ConfigFactory(5).
 */
package app.root;

import app.support.LazyFactory;
import navigation.ConfigFactory;

@kotlinx.serialization.Serializable
public final class CustomerCare implements DetailKey {
    public static final CustomerCare INSTANCE = new CustomerCare();

    public static final Object lazySerializer = LazyFactory.create(kotlin.LazyThreadSafetyMode.PUBLICATION, new ConfigFactory(5));

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerCare)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 286112665;
    }

    @Override
    public String toString() {
        return "CustomerCare";
    }

    /**
     * The cast assumes the lazy value is a KSerializer; if it is not, a ClassCastException is
     * thrown here.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
