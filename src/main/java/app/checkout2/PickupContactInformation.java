/*
 * Stateless checkout step kept as a single shared instance; its serializer is built lazily on the
 * first serializer() call and then reused.
 */
package app.checkout2;

import app.shared.FactoryLambda;
import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class PickupContactInformation implements CheckoutStep {
    public static final PickupContactInformation INSTANCE = new PickupContactInformation();
    /**
     * PUBLICATION mode allows several threads to run the factory at once on first access, but only
     * the first stored serializer is ever returned.
     */
    public static final Object serializerLazy = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, new FactoryLambda(16));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on type, so any instance matches INSTANCE and the constant
        // hashCode stays consistent with equals.
        if (!(obj instanceof PickupContactInformation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1915193234;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "PickupContactInformation";
    }
}
