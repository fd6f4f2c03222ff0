/*
 * Finds startup components named in a metadata bundle and creates each one after its declared
 * dependencies, caching every created object per class in one process-wide instance.
 * discoverComponents keeps keys whose value equals a marker string, loads them as classes and
 * keeps those that implement ColorDataAdapter4. It then calls initialize on each one, which
 * recurses depth-first through the dependencies. The visited set catches cycles, and the instances
 * map ensures each class is created only once.
 */
package app.startup2;

import app.support.TraceNames;
import app.tracing.TraceSettings;
import app.ui.root.HttpStatusException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Provides discovery and initialization of components during application startup.
 */
public final class StartupInitializer {

    /**
     * Volatile, so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile StartupInitializer instance;
    public static final Object lock = new Object();

    public final Context appContext;
    public final HashSet pendingInitializers;
    public final HashMap instances;

    public StartupInitializer(Context context) {
        // Keeps the application context rather than the caller's, because this object is held in a
        // static field.
        this.appContext = context.getApplicationContext();
        this.pendingInitializers = new HashSet();
        this.instances = new HashMap();
    }

    public static StartupInitializer getInstance(Context context) {
        // Only the first call's context is used; later calls get the same instance whatever
        // context they pass.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle metadata) {
        String marker = appContext.getString(2131886109);
        if (metadata != null) {
            try {
                HashSet tracker = new HashSet();
                for (String key : metadata.keySet()) {
                    if (marker.equals(metadata.getString(key, null))) {
                        Class componentClass = Class.forName(key);
                        if (ColorDataAdapter4.class.isAssignableFrom(componentClass)) {
                            pendingInitializers.add(componentClass);
                        }
                    }
                }
                // Walks every class collected so far, including ones added by earlier calls;
                // classes already created come back from the cache.
                for (Object componentClass : pendingInitializers) {
                    initialize((Class) componentClass, tracker);
                }
            } catch (ClassNotFoundException e) {
                // Only Class.forName failures are caught here; failures from initialize arrive
                // already wrapped and pass straight through.
                throw new HttpStatusException(22, e);
            }
        }
    }

    public final Object initialize(Class clazz, HashSet visited) {
        boolean tracing = TraceSettings.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(TraceNames.sectionName(clazz.getSimpleName()));
            }
            // Example: A depends on B and B depends on A. initialize(A) marks A, recurses into B,
            // marks B, recurses into A and throws here; each enclosing level's catch then wraps
            // the error again.
            if (visited.contains(clazz)) {
                throw new IllegalStateException(
                        "Cannot initialize " + clazz.getName() + ". Cycle detected."
                );
            }
            Object instance;
            if (!instances.containsKey(clazz)) {
                visited.add(clazz);
                try {
                    ColorDataAdapter4 initializer = (ColorDataAdapter4)
                            clazz.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Object dep : dependencies) {
                            Class depClass = (Class) dep;
                            if (!instances.containsKey(depClass)) {
                                initialize((Class) dep, visited);
                            }
                        }
                    }
                    // A class is cached only after create succeeds, so a failed creation leaves no
                    // entry in instances.
                    instance = initializer.create(appContext);
                    visited.remove(clazz);
                    instances.put(clazz, instance);
                } catch (Throwable e) {
                    throw new HttpStatusException(22, e);
                }
            } else {
                instance = instances.get(clazz);
            }
            return instance;
        } finally {
            // The section is always closed, even when tracing is disabled.
            Trace.endSection();
        }
    }
}
