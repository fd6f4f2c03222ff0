/*
 * Serializable screen config whose instances all compare equal and hash alike; serializer() hands
 * out a KSerializer built on first use.
 */
package app.melrivo;

import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final /* data */ class ProductCarouselDemo implements DemoScreenConfig {
    public static final ProductCarouselDemo INSTANCE = new ProductCarouselDemo();
    /**
     * Created during class initialization alongside INSTANCE, but the serializer inside is not
     * built until the first getValue call.
     */
    public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoFactory(7));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    public String toString() {
        return "ProductCarouselDemo";
    }

    public int hashCode() {
        return -2097950489;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductCarouselDemo)) {
            return false;
        }
        return true;
    }
}
