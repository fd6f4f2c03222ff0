/*
 * Holds one ComposableLambda for ComposableSlot.itemContent, created once during class
 * initialization and shared by all callers.
 */
package app.ui4;

import app.gesture.ComposableLambda;

public abstract class ItemContentLambdas {
    public static final ComposableLambda composableCache;

    static {
        ComposableSlot composableSlot = ComposableSlot.itemContent;
        composableCache = new ComposableLambda(composableSlot, false, 900478927);
    }
}
