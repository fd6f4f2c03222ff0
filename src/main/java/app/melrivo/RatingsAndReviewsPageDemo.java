/*
 * Serializable screen config whose KSerializer is built lazily and whose instances are
 * interchangeable, since equality and hash ignore identity.
 */
package app.melrivo;

import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final /* data */ class RatingsAndReviewsPageDemo implements DemoScreenConfig {
    /**
     * The shared instance that DemoTapAction pushes at index 3; a separately constructed one still
     * equals it and hashes the same.
     */
    public static final RatingsAndReviewsPageDemo INSTANCE = new RatingsAndReviewsPageDemo();
    public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoFactory(10));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    public String toString() {
        return "RatingsAndReviewsPageDemo";
    }

    public int hashCode() {
        return 2108879809;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingsAndReviewsPageDemo)) {
            return false;
        }
        return true;
    }
}
