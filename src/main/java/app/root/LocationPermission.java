/*
 * Stateless singleton DetailKey. Any instance equals any other, and its serializer is created
 * lazily, one time, from ConfigFactory(7).
 */
package app.root;

import app.support.LazyFactory;
import navigation.ConfigFactory;

@kotlinx.serialization.Serializable
public final class LocationPermission implements DetailKey {
    public static final LocationPermission INSTANCE = new LocationPermission();

    public static final Object lazySerializer = LazyFactory.create(kotlin.LazyThreadSafetyMode.PUBLICATION, new ConfigFactory(7));

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationPermission)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash is required so that all instances, which equals treats as equal, hash
        // alike.
        return 558497646;
    }

    @Override
    public String toString() {
        return "LocationPermission";
    }

    /**
     * Each call reads the lazy value and casts it, so a value that is not a KSerializer throws
     * ClassCastException here.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
