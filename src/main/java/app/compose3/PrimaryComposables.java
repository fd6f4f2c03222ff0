/*
 * Holds one ComposableLambda, created once at class load, wrapping
 * SkippableComposable.primaryInstance.
 */
package app.compose3;

import app.gesture.ComposableLambda;

public abstract class PrimaryComposables {

    public static final ComposableLambda lambda = new ComposableLambda(SkippableComposable.primaryInstance, false, 241382933);
}
