package com.dorsazo.bbw.ui.nativeCommerce.components;

/**
 * Holds closeIcon from kind 6, which draws the resource icon, and divider from
 * ComponentLambda2.
 */
public abstract class TrailingIconHolder {
    public static final J0.c_2 closeIcon;
    public static final J0.c_2 divider;

    static {
        ComposableLambdas closeIconLambda = ComposableLambdas.closeIconLambda;
        closeIcon = new J0.c_2(closeIconLambda, false, -692261384);
        ComponentLambda2 dividerLambda = ComponentLambda2.divider;
        divider = new J0.c_2(dividerLambda, false, 1980042959);
    }
}
