/*
 * Singleton DetailKey with no state, so any two instances are equal. Its serializer is built once,
 * lazily, from ConfigFactory(10).
 */
package app.root;

import app.support.LazyFactory;
import navigation.ConfigFactory;

@kotlinx.serialization.Serializable
public final class ResetPassword implements DetailKey {
    public static final ResetPassword INSTANCE = new ResetPassword();

    /**
     * In PUBLICATION mode, concurrent first calls may each build a serializer, but only one value
     * is published.
     */
    public static final Object lazySerializer = LazyFactory.create(kotlin.LazyThreadSafetyMode.PUBLICATION, new ConfigFactory(10));

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResetPassword)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return -1869774144;
    }

    @Override
    public String toString() {
        return "ResetPassword";
    }

    /**
     * The cast assumes the lazy value is a KSerializer; a value of any other type throws
     * ClassCastException here.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
