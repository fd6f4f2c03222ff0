/*
 * Stateless checkout step kept as one shared instance, whose serializer is built lazily the first
 * time serializer() is called.
 */
package app.checkout2;

import app.shared.FactoryLambda;
import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class PaymentMethod implements CheckoutStep {
    public static final PaymentMethod INSTANCE = new PaymentMethod();
    /**
     * PUBLICATION mode tolerates racing initialisers; whichever serializer is stored first is what
     * every later caller receives.
     */
    public static final Object serializerLazy = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, new FactoryLambda(14));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Every instance of the class compares equal, matching the constant hashCode even for
        // copies made outside INSTANCE.
        if (!(obj instanceof PaymentMethod)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1988334013;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "PaymentMethod";
    }
}
