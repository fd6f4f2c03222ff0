/*
 * Two-argument function that ignores both arguments and returns Unit for every kind, so kind never
 * changes its behaviour.
 */
package app.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpAction implements Function2 {
    public final int kind;

    public NoOpAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
