/*
 * Exposes the CompositionDefaults singleton as a constant to implementers.
 */
package app.functions;

public interface DefaultsProvider {
    CompositionDefaults defaults = CompositionDefaults.INSTANCE;
}
