package app.clearalldata;

import hm.UnitValue;

import kotlin.jvm.functions.Function2;

/**
 * Both arguments are ignored. Every kind returns the same UnitValue.a value.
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
                return UnitValue.a;
            default:
                return UnitValue.a;
        }
    }
}
