/*
 * Holds one ComposableLambda, created once at class load, wrapping
 * SkippableComposable.secondaryInstance.
 */
package app.compose3;

import app.gesture.ComposableLambda;

public abstract class SecondaryComposables {

    public static final ComposableLambda lambda = new ComposableLambda(SkippableComposable.secondaryInstance, false, -289712809);
}
