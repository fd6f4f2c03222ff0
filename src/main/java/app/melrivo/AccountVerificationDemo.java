/*
 * Defines a serializable screen config with one shared INSTANCE whose text, hash and equality are
 * fixed, so every instance counts as the same screen.
 */
package app.melrivo;

import app.support.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final /* data */ class AccountVerificationDemo implements DemoScreenConfig {
    public static final AccountVerificationDemo INSTANCE = new AccountVerificationDemo();
    /**
     * Built once on first access through serializer(); under Kotlin's PUBLICATION mode, racing
     * threads may each run the initializer but all of them see one published value.
     */
    public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new com.adobe.marketing.mobile.SerializerInitializer(28));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    public String toString() {
        return "AccountVerificationDemo";
    }

    public int hashCode() {
        return 959680352;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountVerificationDemo)) {
            return false;
        }
        return true;
    }
}
