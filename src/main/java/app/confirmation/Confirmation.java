/*
 * Stateless singleton that is serializable and compares equal to any other Confirmation; its
 * serializer is built lazily once and handed out by serializer().
 */
package app.confirmation;

import app.support.LazyFactory;

import com.adobe.marketing.mobile.t_2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class Confirmation implements ConfirmationCompanionHolder {
    public static final Confirmation INSTANCE = new Confirmation();

    /**
     * PUBLICATION mode lets racing first calls each build a serializer, but only one result is
     * kept and returned afterwards.
     */
    public static final Object serializerHolder = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new t_2(19));

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof Confirmation);
    }

    @Override
    public final int hashCode() {
        return 1170061832;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerHolder).getValue();
    }

    @Override
    public final String toString() {
        return "Confirmation";
    }
}
