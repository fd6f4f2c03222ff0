package app.melrivo;

import app.support.LazyFactory;
import core.LazyMode;
import core.LazyValue;
import serialization.ValueSerializer;

/**
 * Stateless singleton config. Every instance is interchangeable, so equality depends only on type.
 */
@serialization.Serializable2
public final class AnalyticsDemo implements DemoConfig {
    public static final AnalyticsDemo INSTANCE = new AnalyticsDemo();
    /**
     * The serializer is created lazily on first use from variant 0 of DemoConfigFactory, using the
     * PUBLICATION mode.
     */
    public static final Object $cachedSerializer$delegate = LazyFactory.create(LazyMode.PUBLICATION, new DemoConfigFactory(0));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnalyticsDemo)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, consistent with the type-only equals.
     */
    @Override
    public final int hashCode() {
        return -321982146;
    }

    public final ValueSerializer serializer() {
        return (ValueSerializer) ((LazyValue) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "AnalyticsDemo";
    }
}
