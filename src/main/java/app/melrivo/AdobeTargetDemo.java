/*
 * Serializable screen config where any two instances are equal and share one hash, and whose
 * KSerializer comes from a lazily created shared value.
 */
package app.melrivo;

import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final /* data */ class AdobeTargetDemo implements DemoScreenConfig {
    public static final AdobeTargetDemo INSTANCE = new AdobeTargetDemo();
    public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new com.adobe.marketing.mobile.SerializerInitializer(29));

    /**
     * Casts the stored object to Lazy and reads its value, so the first call runs the initializer
     * and later calls reuse its result.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    public String toString() {
        return "AdobeTargetDemo";
    }

    public int hashCode() {
        return -407930920;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdobeTargetDemo)) {
            return false;
        }
        return true;
    }
}
