package app.clearalldata;

import hm.A_2;

import wm.n_2;

/**
 * Both arguments are ignored. Every kind returns the same A_2.a value.
 */
public final class UnitFunction implements n_2 {
    public final int kind;

    public UnitFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches return the same value, so the value of kind changes nothing.
        switch (kind) {
            case 0:
                return A_2.a;
            default:
                return A_2.a;
        }
    }
}
