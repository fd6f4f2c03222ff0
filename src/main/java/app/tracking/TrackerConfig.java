/*
 * Holds tracking settings for one environment and creates that environment's storage directory
 * during construction. The constructor keeps the caller's key and tag sets as given and starts
 * with empty pending-event, query-parameter, queue and listener collections. It sets batching and
 * persistence to true and builds storageDir under the app's files directory.
 */
package app.tracking;

import com.dorsazo.bbw.BBWApplication;

import env.HashCombiner;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Configuration object for tracking setup.
 */
public final class TrackerConfig {

    /**
     * retryCount is the only field that is not final, and it starts at 0.
     */
    public int retryCount;

    public final BBWApplication application;

    public final int environment;
    public final Set includedKeys;
    public final Set excludedKeys;
    public final Set tags;

    public final LinkedHashSet pendingEvents;

    public final File storageDir;

    public final LinkedHashMap queryParams;

    public final boolean batchingEnabled;
    public final boolean persistenceEnabled;

    public final ArrayList queue;

    public final ArrayList listeners;

    public TrackerConfig(
            BBWApplication application,
            int environment,
            Set includedKeys,
            Set excludedKeys,
            Set tags) {

        com.squareup.picasso.r_2.x(environment, "environment");
        this.application = application;
        this.environment = environment;
        // The three sets are stored by reference, so later changes the caller makes to them are
        // visible through this config.
        this.includedKeys = includedKeys;
        this.excludedKeys = excludedKeys;
        this.tags = tags;
        this.pendingEvents = new LinkedHashSet<>();

        // <filesDir>/tealium/<account>/main/<environment name>
        String s1 =
                String.valueOf(application.getFilesDir())
                + File.separatorChar + "tealium"
                + File.separatorChar + "acme"
                + File.separatorChar + "main"
                + File.separatorChar + HashCombiner.environmentName(environment);

        this.storageDir = new File(s1);

        queryParams = new LinkedHashMap<>();
        // Both flags are final and are set to true by the only constructor, so every instance has
        // them on.
        batchingEnabled = true;
        persistenceEnabled = true;
        queue = new ArrayList<>();
        listeners = new ArrayList<>();

        // mkdirs also creates missing parent directories, and it returns false if the directory
        // already exists or cannot be made; construction continues in either case.
        storageDir.mkdirs();
    }
}
