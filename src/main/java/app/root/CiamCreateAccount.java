/*
 * Stateless singleton DetailKey in which every instance equals every other. Its serializer is
 * built lazily from ConfigFactory(4) the first time it is requested.
 */
package app.root;

import app.support.LazyFactory;
import navigation.ConfigFactory;

@kotlinx.serialization.Serializable
public final class CiamCreateAccount implements DetailKey {
    public static final CiamCreateAccount INSTANCE = new CiamCreateAccount();

    /**
     * Under PUBLICATION mode, concurrent first calls may each build a serializer, but only one
     * value is published.
     */
    public static final Object lazySerializer = LazyFactory.create(kotlin.LazyThreadSafetyMode.PUBLICATION, new ConfigFactory(4));

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CiamCreateAccount)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The fixed hash matches equals, which treats all instances as equal.
        return 1861029461;
    }

    @Override
    public String toString() {
        return "CiamCreateAccount";
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
