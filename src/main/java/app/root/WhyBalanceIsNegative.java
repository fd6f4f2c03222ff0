package app.root;

import navigation.ConfigFactory;
import app.support.LazyFactory;

/**
 * Singleton key; all instances compare equal and share one hash code, so it acts as a single
 * destination.
 */
@no.i_2
public final class WhyBalanceIsNegative implements DetailKey {
    public static final WhyBalanceIsNegative INSTANCE = new WhyBalanceIsNegative();
    /**
     * Serializer is created lazily once, in publication mode, and reused by every call to
     * serializer().
     */
    public static final Object $cachedSerializer$delegate = LazyFactory.lazy(hm.j_2.PUBLICATION, new ConfigFactory(13));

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
        return 1584388637;
    }

    public final no.b_2 serializer() {
        return (no.b_2) ((hm.i_2) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "WhyBalanceIsNegative";
    }
}
