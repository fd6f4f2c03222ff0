/*
 * Coroutine body run when a visibility state arrives. For a Show, it compares the shown type with
 * the one recorded in a MutableState, then either grows the shared float offset or dismisses the
 * current snackbar and restarts the offset. create copies the five captured values into a fresh
 * instance bound to the given continuation, and invoke runs such an instance at once. Other
 * states, such as HideState, change nothing.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.ResultKt;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostState;

import app.snackbar.SnackBarType;
import kotlin.Unit;

public final class ScrollOffsetEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VisibilityState $state;
    public final float $yOffset;
    public final SnackbarHostState $visibilityState;
    /**
     * Holds the last SnackBarType seen in a Show. If it starts out null, the first Show of a
     * non-null type takes the replacing branch.
     */
    public final androidx.compose.runtime.MutableState $previousHolder;
    public final androidx.compose.runtime.MutableFloatState $offsetState;

    public ScrollOffsetEffect(VisibilityState visibilityState, float f, SnackbarHostState sheetState, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableFloatState offsetState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$state = visibilityState;
        this.$yOffset = f;
        this.$visibilityState = sheetState;
        this.$previousHolder = mutableState;
        this.$offsetState = offsetState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ScrollOffsetEffect(this.$state, this.$yOffset, this.$visibilityState, this.$previousHolder, this.$offsetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension points, so its return value is dropped and Unit is returned
        // directly.
        ScrollOffsetEffect effect = (ScrollOffsetEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    /**
     * Runs once per launch. A Show whose type matches the previously shown type adds this
     * yOffset to the stored offset, so offsets stack: 10 then 10 gives 20. Any other state leaves
     * the offset and previous type untouched.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        VisibilityState visibilityState = this.$state;
        if (visibilityState instanceof Show) {
            Show showEvent = (Show) visibilityState;
            SnackBarType type = showEvent.getType();
            SnackBarType previousType = (SnackBarType) this.$previousHolder.getValue();
            float f = this.$yOffset;
            androidx.compose.runtime.MutableFloatState offsetState = this.$offsetState;
            if (type == previousType) {
                offsetState.setFloatValue(offsetState.getFloatValue() + f);
            } else {
                // A different type replaces the snackbar currently shown
                SnackbarData currentSnackbar = this.$visibilityState.getCurrentSnackbarData();
                if (currentSnackbar != null) {
                    currentSnackbar.dismiss();
                }
                // Example: with SUCCESS recorded, a Show of another type and yOffset 10 dismisses
                // any visible snackbar and sets the offset to 10, whatever it was before.
                offsetState.setFloatValue(f);
            }
            // Recorded on both branches so the next Show compares against this one.
            this.$previousHolder.setValue(showEvent.getType());
        }
        return Unit.INSTANCE;
    }
}
