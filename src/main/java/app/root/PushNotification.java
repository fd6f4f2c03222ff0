/*
 * Stateless singleton DetailKey. Every instance equals every other, and its serializer is built
 * lazily from ConfigFactory(9) on first use.
 */
package app.root;

import app.support.LazyFactory;
import navigation.ConfigFactory;

@kotlinx.serialization.Serializable
public final class PushNotification implements DetailKey {
    public static final PushNotification INSTANCE = new PushNotification();

    public static final Object lazySerializer = LazyFactory.create(kotlin.LazyThreadSafetyMode.PUBLICATION, new ConfigFactory(9));

    /**
     * Instances have no fields, so the type check alone settles equality.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushNotification)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The constant hash stays consistent with equals, which treats all instances as equal.
        return 1670466479;
    }

    @Override
    public String toString() {
        return "PushNotification";
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) lazySerializer).getValue();
    }
}
