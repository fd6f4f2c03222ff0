/*
 * Stateless singleton screen key: every instance equals every other, the hash is a fixed constant,
 * and the KSerializer is built on the first serializer() call and reused after that.
 */
package app.bag;

import app.functions.SerializerInitializer;
import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class BagNativeCommerceScreen implements BagScreen {
    public static final BagNativeCommerceScreen INSTANCE = new BagNativeCommerceScreen();
    public static final Object serializerLazy;

    static {
        // PUBLICATION mode lets racing threads each run the initializer, but all callers then get
        // the one value that was published first.
        serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(4));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by class alone, so an instance other than INSTANCE still matches it and
        // lands in the same hash bucket.
        return (obj instanceof BagNativeCommerceScreen) ? true : false;
    }

    public int hashCode() {
        return 749869590;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    public String toString() {
        return "BagNativeCommerce";
    }
}
