/*
 * Stateless singleton screen key whose equality depends only on class, whose hash is constant, and
 * whose KSerializer is made lazily on the first serializer() call.
 */
package app.bag;

import app.functions.SerializerInitializer;
import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class GiftCardNotSupportScreen implements BagScreen {
    public static final GiftCardNotSupportScreen INSTANCE = new GiftCardNotSupportScreen();
    public static final Object serializerLazy;

    static {
        // With PUBLICATION mode the initializer can run on several threads at once, but only one
        // result is kept and then returned to every caller.
        serializerLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION,  new SerializerInitializer(7));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns true for any GiftCardNotSupportScreen, which keeps equals consistent with the
        // constant hashCode.
        return (obj instanceof GiftCardNotSupportScreen) ? true : false;
    }

    public int hashCode() {
        return 463167904;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    public String toString() {
        return "GiftCardNotSupport";
    }
}
