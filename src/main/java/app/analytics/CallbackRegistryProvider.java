/*
 * Gives access to the CallbackRegistry that a component's lifecycle callbacks register with.
 */
package app.analytics;

public interface CallbackRegistryProvider {
    CallbackRegistry getController();
}
