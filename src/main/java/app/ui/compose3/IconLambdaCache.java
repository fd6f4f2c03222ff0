/*
 * Builds one ComposableLambda around ComposeLambda.ICON at class load and shares it across
 * callers.
 */
package app.ui.compose3;

import app.gesture.ComposableLambda;

public abstract class IconLambdaCache {
    public static final ComposableLambda IconLambda;

    static {
        ComposeLambda composeLambda = ComposeLambda.ICON;
        IconLambda = new ComposableLambda(composeLambda, false, -953355483);
    }
}
