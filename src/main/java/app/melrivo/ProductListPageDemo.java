/*
 * Serializable screen config that DemoClickAction pushes at index 16; all instances compare equal,
 * and its KSerializer is produced lazily.
 */
package app.melrivo;

import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final /* data */ class ProductListPageDemo implements DemoScreenConfig {
    public static final ProductListPageDemo INSTANCE = new ProductListPageDemo();
    public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoFactory(8));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    public String toString() {
        return "ProductListPageDemo";
    }

    public int hashCode() {
        return -1874642604;
    }

    /**
     * Because the class is final, the instanceof check accepts exactly this class; this == obj is
     * only a shortcut for the same reference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductListPageDemo)) {
            return false;
        }
        return true;
    }
}
