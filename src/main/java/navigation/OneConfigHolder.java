/*
 * Holds one composition local created around the index-1 config factory during class
 * initialisation.
 */
package navigation;

import app.functions.CompositionLocal;

public abstract class OneConfigHolder {
    public static final CompositionLocal config;

    static {
        ConfigFactory f = new ConfigFactory(1);
        config = new CompositionLocal(f);
    }

}
