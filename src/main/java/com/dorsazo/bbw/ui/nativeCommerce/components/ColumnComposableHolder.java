package com.dorsazo.bbw.ui.nativeCommerce.components;

/**
 * Holds the column lambda from ComponentComposableLambdas.
 */
public abstract class ColumnComposableHolder {
    public static final J0.c_2 column;

    static {
        ComponentComposableLambdas lambda = ComponentComposableLambdas.columnLambda;
        // The key must stay unique among the holders.
        column = new J0.c_2(lambda, false, -1495306940);
    }
}
