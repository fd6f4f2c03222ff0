/*
 * Holds a shared singleton instance and the J0.h.d default context.
 */
package app.functions;

public final class CompositionDefaults {

    public static final CompositionDefaults INSTANCE = new CompositionDefaults();
    public static final J0.h defaultContext = J0.h.d;
}
