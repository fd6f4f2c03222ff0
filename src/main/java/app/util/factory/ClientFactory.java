/*
 * Builds Store instances: each call makes a new Scheduler from n and pairs it with the given
 * supplier, the shared static ConfigMapper and the constant 10.
 */
package app.util.factory;

import store.Store;

import scheduling.Scheduler;

import consent.config.ConfigMapper;

public abstract class ClientFactory {
    /**
     * Created once, with argument 8, and shared by every Store that create returns.
     */
    public static final ConfigMapper DEFAULT_SCHEDULER = new ConfigMapper(8);

    public static Store create(int n, ValueSupplier valueSupplier) {
        Scheduler scheduler = new Scheduler(n);
        ConfigMapper configMapper = ClientFactory.DEFAULT_SCHEDULER;
        return new Store(scheduler, valueSupplier, configMapper, 10);
    }
}
