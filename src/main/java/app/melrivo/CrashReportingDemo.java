/*
 * Stateless @Serializable singleton demo configuration: any two CrashReportingDemo objects compare
 * equal and print as the class name, so INSTANCE, built in the static block, stands for the whole
 * type. serializer() reads the lazy holder set up at class load and casts its value to
 * KSerializer.
 */
package app.melrivo;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.support.LazyFactory;

@Serializable
public final class CrashReportingDemo implements DemoConfig {
    public static final CrashReportingDemo INSTANCE;
    public static final Object lazy;

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrashReportingDemo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash agrees with equals, which treats all instances as equal.
        return -1409124555;
    }

    @Override
    public String toString() {
        return "CrashReportingDemo";
    }

    static {
        INSTANCE = new CrashReportingDemo();
        // The serializer is built on first use through a DemoConfigFactory with kind 9 and cached
        // by the lazy holder.
        lazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DemoConfigFactory(9));
    }

    public final KSerializer serializer() {
        return (KSerializer)((Lazy)CrashReportingDemo.lazy).getValue();
    }
}
