/*
 * Holds one ComposableLambda wrapping EmptyComposable, built once in the static initializer and
 * shared by every caller.
 */
package app.ui4;

import app.gesture.ComposableLambda;

public abstract class EmptyContentLambdas {
    public static final ComposableLambda composableCache;

    static {
        EmptyComposable emptyComposable = EmptyComposable.INSTANCE;
        composableCache = new ComposableLambda(emptyComposable, false, -1727019893);
    }
}
