package app.scent.config;

import app.config.data.ScentScriptionConfigData;

/**
 * Holds one config value so it can be passed around as a single typed object.
 */
public final class ConfigWrapper {
    public final ScentScriptionConfigData config;

    public ConfigWrapper(ScentScriptionConfigData config) {
        this.config = config;
    }

    /** The service's client, under the name the repositories read it by. */
    public ScentScriptionConfigData getClient() {
        return config;
    }
}
