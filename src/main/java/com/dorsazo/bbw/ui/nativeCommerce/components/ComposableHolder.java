package com.dorsazo.bbw.ui.nativeCommerce.components;

/**
 * Holds the title lambda from ComponentComposableLambdas under its own key.
 */
public abstract class ComposableHolder {
    public static final J0.c_2 title;

    static {
        ComponentComposableLambdas lambda = ComponentComposableLambdas.titleLambda;
        title = new J0.c_2(lambda, false, -331954868);
    }
}
