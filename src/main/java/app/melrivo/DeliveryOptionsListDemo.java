package app.melrivo;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.support.LazyFactory;

/**
 * Stateless singleton config; all instances compare equal, so INSTANCE can stand for any of them.
 */
@Serializable
public final class DeliveryOptionsListDemo implements DemoConfig {
    public static final DeliveryOptionsListDemo INSTANCE;
    public static final Object lazy;

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeliveryOptionsListDemo)) {
            return false;
        }
        // There are no fields, so any instance of this type is equal to any other.
        return true;
    }

    @Override
    public int hashCode() {
        return 1375518272;
    }

    @Override
    public String toString() {
        return "DeliveryOptionsListDemo";
    }

    static {
        INSTANCE = new DeliveryOptionsListDemo();
        // The serializer is built on first use through a DemoConfigFactory with kind 11 and cached
        // by the lazy holder; the kind must stay distinct from the other configs'.
        lazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoConfigFactory(11));
    }

    public final KSerializer serializer() {
        return (KSerializer)((Lazy)DeliveryOptionsListDemo.lazy).getValue();
    }
}
