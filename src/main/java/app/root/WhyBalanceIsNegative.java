/*
 * Singleton DetailKey used as a root navigation stack entry. Its serializer is created lazily by
 * ConfigFactory(13) on first request, in PUBLICATION mode.
 */
package app.root;

import navigation.ConfigFactory;
import app.support.LazyFactory;

@kotlinx.serialization.Serializable
public final class WhyBalanceIsNegative implements DetailKey {
    public static final WhyBalanceIsNegative INSTANCE = new WhyBalanceIsNegative();
    public static final Object $cachedSerializer$delegate = LazyFactory.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ConfigFactory(13));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WhyBalanceIsNegative)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed constant. This matches equals, which treats every WhyBalanceIsNegative as equal to
        // every other.
        return 1584388637;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "WhyBalanceIsNegative";
    }
}
