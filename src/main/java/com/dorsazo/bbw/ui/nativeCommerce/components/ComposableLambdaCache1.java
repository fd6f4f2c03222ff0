/*
 * Holds one shared c_2, built once when the class loads, from ComposableLambdas.menuIconLambda,
 * the value false and a fixed integer key.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import J0.c_2;

public abstract class ComposableLambdaCache1 {
    public static final c_2 cachedLambda;

    static {
        ComposableLambdas composableLambdas = ComposableLambdas.menuIconLambda;
        cachedLambda = new c_2(composableLambdas, false, -1489166588);
    }
}
