/*
 * No-op click callback. The two shared instances differ only in kind, and invoke returns Unit for
 * every kind without touching any state.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.Unit;

public final class NoOpAction implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction DEFAULT = new NoOpAction(0);
    public static final NoOpAction ALTERNATE = new NoOpAction(1);
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
