/*
 * Serializable screen config with a shared INSTANCE, a constant hash and type-only equality, and a
 * KSerializer created on first demand.
 */
package app.melrivo;

import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final /* data */ class ProductTileDemo implements DemoScreenConfig {
    public static final ProductTileDemo INSTANCE = new ProductTileDemo();
    public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoFactory(9));

    /**
     * The field is typed Object, so it is cast to Lazy here and its value is cast to KSerializer;
     * a non-Lazy value would throw ClassCastException.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    public String toString() {
        return "ProductTileDemo";
    }

    public int hashCode() {
        return 2101595445;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductTileDemo)) {
            return false;
        }
        return true;
    }
}
