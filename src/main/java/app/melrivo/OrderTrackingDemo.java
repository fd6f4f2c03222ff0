/*
 * Serializable screen config whose instances all compare equal, backed by a lazily built
 * KSerializer created from DemoFactory(4).
 */
package app.melrivo;

import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final /* data */ class OrderTrackingDemo implements DemoScreenConfig {
    public static final OrderTrackingDemo INSTANCE = new OrderTrackingDemo();
    public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoFactory(4));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    public String toString() {
        return "OrderTrackingDemo";
    }

    public int hashCode() {
        return 689792989;
    }

    /**
     * Null or any other type fails the instanceof test and yields false; any OrderTrackingDemo,
     * not only INSTANCE, yields true.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderTrackingDemo)) {
            return false;
        }
        return true;
    }
}
