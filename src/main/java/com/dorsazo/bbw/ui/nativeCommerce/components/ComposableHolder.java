package com.dorsazo.bbw.ui.nativeCommerce.components;

/**
 * Holds the title lambda from ComponentLambda2 under its own key.
 */
public abstract class ComposableHolder {
    public static final J0.c_2 title;

    static {
        ComponentLambda2 lambda = ComponentLambda2.title;
        title = new J0.c_2(lambda, false, -331954868);
    }
}
