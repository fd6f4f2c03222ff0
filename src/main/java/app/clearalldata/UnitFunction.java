package app.clearalldata;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Both arguments are ignored. Every kind returns the same Unit.INSTANCE value.
 */
public final class UnitFunction implements Function2 {
    public final int kind;

    public UnitFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches return the same value, so the value of kind changes nothing.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
