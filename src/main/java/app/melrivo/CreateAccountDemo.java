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
public final class CreateAccountDemo implements DemoConfig {
    public static final CreateAccountDemo INSTANCE;
    public static final Object lazy;

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateAccountDemo)) {
            return false;
        }
        // There are no fields, so any instance of this type is equal to any other.
        return true;
    }

    @Override
    public int hashCode() {
        return 389063497;
    }

    @Override
    public String toString() {
        return "CreateAccountDemo";
    }

    static {
        INSTANCE = new CreateAccountDemo();
        // The serializer is built on first use through a DemoConfigFactory with kind 10;
        // PUBLICATION mode may run the factory more than once under contention.
        lazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoConfigFactory(10));
    }

    public final KSerializer serializer() {
        return (KSerializer)((Lazy)CreateAccountDemo.lazy).getValue();
    }
}
