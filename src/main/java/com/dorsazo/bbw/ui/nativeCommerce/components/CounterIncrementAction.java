/*
 * Click action that asks onCountChange for the next count while count is below limit.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class CounterIncrementAction implements kotlin.jvm.functions.Function0 {
    public final int count;
    public final int limit;
    public final MutableIntState countState;
    public final kotlin.jvm.functions.Function1 onCountChange;

    public CounterIncrementAction(int count, int limit, MutableIntState countState, kotlin.jvm.functions.Function1 onCountChange) {
        this.count = count;
        this.limit = limit;
        this.countState = countState;
        this.onCountChange = onCountChange;
    }

    @Override
    public final Object invoke() {
        // The guard uses the count captured at creation, while the new value comes from countState
        // at click time. Count 2, limit 3 and a state of 2 send 3; count 3 and limit 3 send
        // nothing. The state itself is not written here.
        if (this.count < this.limit) {
            Integer oneTimeSideEffectWithInt = this.countState.getIntValue() + 1;
            this.onCountChange.invoke(oneTimeSideEffectWithInt);
        }
        return Unit.INSTANCE;
    }
}
