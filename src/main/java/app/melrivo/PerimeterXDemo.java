/*
 * Serializable screen config with one shared INSTANCE, a serializer built lazily from
 * DemoFactory(6), and equality that depends only on the type.
 */
package app.melrivo;

import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final /* data */ class PerimeterXDemo implements DemoScreenConfig {
    public static final PerimeterXDemo INSTANCE = new PerimeterXDemo();
    public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoFactory(6));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    public String toString() {
        // Returns the bare class name with no fields, because the class holds no per-instance
        // state.
        return "PerimeterXDemo";
    }

    public int hashCode() {
        return 116139081;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerimeterXDemo)) {
            return false;
        }
        return true;
    }
}
