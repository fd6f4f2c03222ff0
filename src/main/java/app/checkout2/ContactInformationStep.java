/*
 * Stateless contact-information checkout step used through the INSTANCE singleton, which
 * CheckoutActionRunner index 4 places on the stack. Any two instances are equal and share a fixed
 * hash, and toString gives "ContactInformation". serializer() resolves a lazily built serializer:
 * the first call creates it and later calls reuse the published value.
 */
package app.checkout2;

import app.shared.FactoryLambda;
import app.support.LazyFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ContactInformationStep implements CheckoutStep {
    public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new FactoryLambda(10));
    public static final ContactInformationStep INSTANCE = new ContactInformationStep();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ContactInformationStep;
    }

    public int hashCode() {
        return -249596042;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    public String toString() {
        return "ContactInformation";
    }
}
