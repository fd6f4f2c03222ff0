/*
 * Stateless checkout step held as a single shared instance; its serializer is created lazily on
 * the first serializer() call.
 */
package app.checkout2;

import app.shared.FactoryLambda;
import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class LoyaltyShippingAddress implements CheckoutStep {
    public static final LoyaltyShippingAddress INSTANCE = new LoyaltyShippingAddress();
    /**
     * With PUBLICATION mode the factory may run more than once under concurrent first access, but
     * only the first result is kept and returned.
     */
    public static final Object serializerLazy = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, new FactoryLambda(13));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type alone decides equality, so a separately created instance equals INSTANCE, and the
        // fixed hashCode stays consistent with that.
        if (!(obj instanceof LoyaltyShippingAddress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1997689546;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "LoyaltyShippingAddress";
    }
}
