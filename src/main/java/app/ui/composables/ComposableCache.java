/*
 * Holds one shared ComposableLambda, built once from the DefaultSpacerLambda singleton with key
 * -209244950.
 */
package app.ui.composables;

import app.gesture.ComposableLambda;

public abstract class ComposableCache {
    public static final ComposableLambda composableLambda = new ComposableLambda(DefaultSpacerLambda.instance, false, -209244950);
}
