/*
 * cartIcon wraps kind 3, which draws the same resource icon as kinds 1, 6 and 7.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

public abstract class LabelComposableHolder {
    public static final J0.c_2 cartIcon;

    static {
        ComposableLambdas lambda = ComposableLambdas.cartIconLambda;
        cartIcon = new J0.c_2(lambda, false, -1591597319);
    }
}
