/*
 * Zero-argument action that boxes the captured int and hands it to the captured one-argument
 * callback.
 */
package app.ui.composables;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerActionRunner implements Function0 {
    public final Function1 $callback;
    public final int variant;
    public final int $value;

    /**
     * Order is value first, then variant, then callback. So new IntegerActionRunner(5, 2, cb)
     * stores variant 2 and value 5.
     */
    public IntegerActionRunner(int i, int i2, Function1 function1) {
        this.variant = i2;
        this.$callback = function1;
        this.$value = i;
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same call, so for value 5 the callback receives Integer 5
        // whichever case runs.
        switch (this.variant) {
            case 1:
                this.$callback.invoke(Integer.valueOf(this.$value));
                return Unit.INSTANCE;
            case 2:
                this.$callback.invoke(Integer.valueOf(this.$value));
                return Unit.INSTANCE;
            case 3:
                this.$callback.invoke(Integer.valueOf(this.$value));
                return Unit.INSTANCE;
            default:
                this.$callback.invoke(Integer.valueOf(this.$value));
                return Unit.INSTANCE;
        }
    }
}
