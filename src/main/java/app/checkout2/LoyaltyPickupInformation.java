/*
 * Stateless checkout step kept as one shared instance, with a serializer that is built lazily the
 * first time it is requested.
 */
package app.checkout2;

import app.shared.FactoryLambda;
import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class LoyaltyPickupInformation implements CheckoutStep {
    public static final LoyaltyPickupInformation INSTANCE = new LoyaltyPickupInformation();
    /**
     * PUBLICATION mode lets concurrent first calls each run the factory, but every caller then
     * sees the first serializer that was stored.
     */
    public static final Object serializerLazy = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, new FactoryLambda(12));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class counts as equal, so a second instance created elsewhere still
        // matches INSTANCE; the constant hashCode agrees with this.
        if (!(obj instanceof LoyaltyPickupInformation)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 782925940;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "LoyaltyPickupInformation";
    }
}
