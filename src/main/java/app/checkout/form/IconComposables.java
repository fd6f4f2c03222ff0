/*
 * Holds one shared ComposableLambda that wraps the IconComposable singleton.
 */
package app.checkout.form;

import app.gesture.ComposableLambda;

public abstract class IconComposables {
    public static final ComposableLambda lambda = new ComposableLambda(IconComposable.instance, false, 772294374);
}
