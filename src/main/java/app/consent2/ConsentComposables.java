/*
 * Creates one ComposableLambda from LambdaHolder.a during class initialisation and shares it
 * through the static composable field.
 */
package app.consent2;

import app.gesture.ComposableLambda;

public abstract class ConsentComposables {
    public static final ComposableLambda composable;

    static {
        LambdaHolder lambdaHolder = LambdaHolder.a;
        ComposableLambda composableLambda = new ComposableLambda(lambdaHolder, false, 373991363);
        composable = composableLambda;
    }
}
