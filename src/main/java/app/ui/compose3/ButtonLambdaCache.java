/*
 * Builds one ComposableLambda around ComposeLambda.BUTTON at class load and shares it across
 * callers.
 */
package app.ui.compose3;

import app.gesture.ComposableLambda;

public abstract class ButtonLambdaCache {
    public static final ComposableLambda ButtonLambda;

    static {
        ComposeLambda composeLambda = ComposeLambda.BUTTON;
        ButtonLambda = new ComposableLambda(composeLambda, false, 387516246);
    }
}
