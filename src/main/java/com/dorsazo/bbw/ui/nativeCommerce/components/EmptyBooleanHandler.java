/*
 * Shared do-nothing Boolean callback; the argument is unboxed and dropped, so a non-Boolean or
 * null argument fails.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.Unit;

public final class EmptyBooleanHandler implements kotlin.jvm.functions.Function1 {
    public static final EmptyBooleanHandler INSTANCE = new EmptyBooleanHandler();

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
