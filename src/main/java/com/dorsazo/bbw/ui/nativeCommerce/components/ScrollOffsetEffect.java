package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.ResultKt;

import androidx.compose.material3.u2_2;
import androidx.compose.material3.x2_2;

import snackbar.SnackbarType;

public final class ScrollOffsetEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VisibilityState $state;
    public final float $yOffset;
    public final x2_2 $visibilityState;
    public final androidx.compose.runtime.MutableState $previousHolder;
    public final B0.o0_2 $offsetState;

    public ScrollOffsetEffect(VisibilityState visibilityState, float f, x2_2 sheetState, androidx.compose.runtime.MutableState mutableState, B0.o0_2 offsetState, kotlin.coroutines.Continuation continuation) {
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
        ScrollOffsetEffect effect = (ScrollOffsetEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = hm.UnitValue.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    /**
     * Runs once per launch. A ShowEvent whose type matches the previously shown type adds this
     * yOffset to the stored offset, so offsets stack: 10 then 10 gives 20. Any other state leaves
     * the offset and previous type untouched.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        VisibilityState visibilityState = this.$state;
        if (visibilityState instanceof ShowEvent) {
            ShowEvent showEvent = (ShowEvent) visibilityState;
            SnackbarType type = showEvent.type;
            SnackbarType previousType = (SnackbarType) this.$previousHolder.getValue();
            float f = this.$yOffset;
            B0.o0_2 offsetState = this.$offsetState;
            // The previous type is read before it is overwritten below, so this comparison sees
            // the prior event's type. On the first event it is whatever the holder started with.
            if (type == previousType) {
                offsetState.e(offsetState.d() + f);
            } else {
                // A different type replaces the snackbar currently shown
                u2_2 currentSnackbar = this.$visibilityState.a();
                if (currentSnackbar != null) {
                    currentSnackbar.a();
                }
                // After a type change the offset restarts from this event's yOffset and does not
                // add to the old total.
                offsetState.e(f);
            }
            // Stored last, so the next event compares against this one.
            this.$previousHolder.setValue(showEvent.type);
        }
        return hm.UnitValue.a;
    }
}
