/*
 * Serializable root screen config with a shared INSTANCE, type-only equality, a constant hash and
 * a lazily created KSerializer.
 */
package app.melrivo;

import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final /* data */ class RootDemo implements DemoScreenConfig {
    public static final RootDemo INSTANCE = new RootDemo();
    public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoFactory(11));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    public String toString() {
        // Prints "Root" rather than the class name, unlike the other demo configs here, whose text
        // matches their class names.
        return "Root";
    }

    public int hashCode() {
        return 998447757;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RootDemo)) {
            return false;
        }
        return true;
    }
}
