/*
 * Turns a stream of booleans into a one-shot start callback. A Compose MutableState acts as a
 * latch, so the callback fires once for each rise from false to true.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.Unit;

public final class BooleanTriggerCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final boolean $isRefreshing;
    public final androidx.compose.runtime.MutableState $triggered$delegate;
    public final kotlin.jvm.functions.Function0 $onStartTriggered;

    public BooleanTriggerCollector(boolean z10, androidx.compose.runtime.MutableState mutableState, kotlin.jvm.functions.Function0 function0) {
        this.$isRefreshing = z10;
        this.$triggered$delegate = mutableState;
        this.$onStartTriggered = function0;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        boolean z10 = (Boolean) obj;
        androidx.compose.runtime.MutableState mutableState = this.$triggered$delegate;
        // Example: emissions true, true, false, true fire the callback twice. If $isRefreshing was
        // true at construction, true emissions never fire it.
        if (z10 && !this.$isRefreshing && !(Boolean) mutableState.getValue()) {
            mutableState.setValue(Boolean.TRUE);
            this.$onStartTriggered.invoke();
        }
        // A false value rearms the latch even while refreshing.
        if (!z10) {
            mutableState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
