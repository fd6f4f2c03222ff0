/*
 * Singleton demo config with no state. Instances are equal by type, the hash and text are
 * constants, and serializer() returns one lazily made serializer. The 14 it passes indexes
 * DemoFactory, not DemoConfigFactory, so it is unrelated to that factory's case 14.
 */
package app.melrivo;

import app.support.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class StandardCardsDemo implements DemoConfig {
    public static final StandardCardsDemo INSTANCE = new StandardCardsDemo();
    /**
     * The serializer is created lazily on first use from DemoFactory variant 14, using the
     * PUBLICATION mode.
     */
    public static final Object $cachedSerializer$delegate = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, new DemoFactory(14));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StandardCardsDemo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2083580382;
    }

    public final KSerializer serializer() {
        // getValue runs the initializer only while nothing is stored yet; after that it returns
        // the kept serializer.
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "StandardCardsDemo";
    }
}
