package app.melrivo;

import app.support.LazyFactory;
import core.LazyMode;
import core.LazyValue;
import serialization.ValueSerializer;

/**
 * Stateless singleton config. Every instance is interchangeable, so equality depends only on type.
 */
@serialization.Serializable2
public final class ConstructorPageDemo implements DemoConfig {
    public static final ConstructorPageDemo INSTANCE = new ConstructorPageDemo();
    /**
     * The serializer is created lazily on first use from variant 8 of DemoConfigFactory, using the
     * PUBLICATION mode.
     */
    public static final Object $cachedSerializer$delegate = LazyFactory.create(LazyMode.PUBLICATION, new DemoConfigFactory(8));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConstructorPageDemo)) {
            return false;
        }
        return true;
    }

    /**
     * Constant hash, consistent with the type-only equals.
     */
    @Override
    public final int hashCode() {
        return -1517678047;
    }

    public final ValueSerializer serializer() {
        return (ValueSerializer) ((LazyValue) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "ConstructorPageDemo";
    }
}
