/*
 * Builds one ComposableLambda around ComposeLambda.TEXT at class load and shares it across
 * callers.
 */
package app.ui.compose3;

import app.gesture.ComposableLambda;

public abstract class ComposableLambdaCache {
    public static final ComposableLambda lambda;

    static {
        ComposeLambda composeLambda = ComposeLambda.TEXT;
        lambda = new ComposableLambda(composeLambda, false, -1015508268);
    }
}
