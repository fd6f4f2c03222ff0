/*
 * Builds the J0.c_2 once, during class initialization, and shares that single instance through a
 * static final field.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

/**
 * Holds the column lambda from ComponentLambda2.
 */
public abstract class ColumnComposableHolder {
    public static final J0.c_2 column;

    static {
        ComponentLambda2 lambda = ComponentLambda2.column;
        column = new J0.c_2(lambda, false, -1495306940);
    }
}
