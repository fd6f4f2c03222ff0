/*
 * Serializable screen config with constant hash and type-based equality, exposing a KSerializer
 * that is built once on first access.
 */
package app.melrivo;

import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final /* data */ class SampleViewDemo implements DemoScreenConfig {
    /**
     * DemoClickAction pushes this INSTANCE at index 27; because equality is by type, a new
     * SampleViewDemo would match it as well.
     */
    public static final SampleViewDemo INSTANCE = new SampleViewDemo();
    public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoFactory(12));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    public String toString() {
        return "SampleViewDemo";
    }

    public int hashCode() {
        return 2092179933;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SampleViewDemo)) {
            return false;
        }
        return true;
    }
}
