/*
 * descriptionIcon wraps kind 0, the filled Info icon with a fixed English description, created
 * once.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

public abstract class LocalizedDescriptionHolder {
    public static final J0.c_2 descriptionIcon;

    static {
        ComposableLambdas lambda = ComposableLambdas.descriptionIconLambda;
        descriptionIcon = new J0.c_2(lambda, false, 1922640658);
    }
}
