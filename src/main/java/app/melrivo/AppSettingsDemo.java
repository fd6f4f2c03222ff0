/*
 * Singleton demo config with no state. All instances are equal, hash to one constant and print the
 * class name, and they share a serializer that DemoConfigFactory case 1 builds on first request.
 */
package app.melrivo;

import app.support.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class AppSettingsDemo implements DemoConfig {
    /**
     * Created during class initialization, so it is already set when a serializer built by the
     * factory later reads it.
     */
    public static final AppSettingsDemo INSTANCE = new AppSettingsDemo();
    public static final Object $cachedSerializer$delegate = LazyFactory.create(LazyThreadSafetyMode.PUBLICATION, new DemoConfigFactory(1));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppSettingsDemo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1378764508;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "AppSettingsDemo";
    }
}
