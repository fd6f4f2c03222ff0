/*
 * Pairs a Compose MutableState holding a Boolean with a callback and exposes both as a no-argument
 * Kotlin function. Each call writes the flag first, then invokes the callback, so the state
 * already holds the new value when the callback runs. The value written is true, false or the
 * negation, depending on variant, and the result is always Unit.
 */
package app.basket.ui;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class FlagSetAction implements Function0 {
    // Selects how the flag is changed before the callback runs.
    public final int variant;
    public final MutableState flagState;
    public final Function0 onComplete;

    /**
     * This argument order fixes variant 1, which sets the flag to true.
     */
    public FlagSetAction(MutableState mutableState, Function0 function0) {
        this.variant = 1;
        this.flagState = mutableState;
        this.onComplete = function0;
    }

    public FlagSetAction(Function0 function0, MutableState mutableState, int i) {
        this.variant = i;
        this.onComplete = function0;
        this.flagState = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.flagState;
        Function0 action = this.onComplete;
        switch (this.variant) {
            case 0:
                state.setValue(Boolean.TRUE);
                action.invoke();
                return Unit.INSTANCE;

            case 1:
                state.setValue(Boolean.TRUE);
                action.invoke();
                return Unit.INSTANCE;

            case 2:
                // The current value must be a non-null Boolean, or the cast or unboxing throws;
                // false becomes true and true becomes false.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                action.invoke();
                return Unit.INSTANCE;

            case 3:
                state.setValue(Boolean.FALSE);
                action.invoke();
                return Unit.INSTANCE;

            default:
                state.setValue(Boolean.TRUE);
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
