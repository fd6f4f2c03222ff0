/*
 * Singleton DetailKey used as an entry in the root navigation stack. Its serializer is built
 * lazily by ConfigFactory(3) on first request.
 */
package app.root;

import navigation.ConfigFactory;
import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class AccountDetails implements DetailKey {
    public static final AccountDetails INSTANCE = new AccountDetails();
    public static final Object $cachedSerializer$delegate = LazyFactory.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ConfigFactory(3));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed constant. This stays consistent with equals, which treats every AccountDetails as
        // equal.
        return 904025183;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "AccountDetails";
    }
}
