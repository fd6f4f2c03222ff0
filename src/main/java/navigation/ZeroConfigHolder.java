package navigation;

import app.functions.CompositionLocal;

/** Holds a composition local backed by the factory with index 0. */
public abstract class ZeroConfigHolder {
    public static final CompositionLocal config;

    static {
        // Index 0 makes ConfigFactory read this same field, so that read starts this initialiser.
        ConfigFactory f = new ConfigFactory(0);
        config = new CompositionLocal(f);
    }

}
