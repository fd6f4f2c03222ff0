/*
 * Serializable screen config with a shared INSTANCE, a constant hash and type-based equality,
 * whose KSerializer is created lazily on first request.
 */
package app.melrivo;

import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final /* data */ class PageLoadingSpinnerDemo implements DemoScreenConfig {
    public static final PageLoadingSpinnerDemo INSTANCE = new PageLoadingSpinnerDemo();
    public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoFactory(5));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    public String toString() {
        return "PageLoadingSpinnerDemo";
    }

    /**
     * A fixed value for every instance keeps hashing consistent with equals, which treats all
     * instances as one.
     */
    public int hashCode() {
        return 881604250;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageLoadingSpinnerDemo)) {
            return false;
        }
        return true;
    }
}
