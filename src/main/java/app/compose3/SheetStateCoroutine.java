/*
 * Runs the same sequence as SheetSettleCoroutine, but for a material ModalBottomSheetState. It
 * writes the expanded and hidden flags for the target OverlayVisibility, then launches
 * SheetHideContinuation in scope to act on the sheet. invoke runs the copy made by create at once.
 * Having no suspension point, the body sets the flags before invoke returns, and the sheet work
 * follows later.
 */
package app.compose3;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.MutableState;
import app.support.BottomSheetComponent;
import app.support.ResultUnwrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SheetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState isExpandedState;

    public final MutableState isHiddenState;

    public final CoroutineScope scope;

    public final OverlayVisibility sheetValue;

    public final ModalBottomSheetState sheetState;

    public final Continuation create(Object obj, Continuation continuation2) {
        return new SheetStateCoroutine(this.sheetValue, this.scope, this.isExpandedState, this.isHiddenState, this.sheetState, continuation2);
    }

    public final Object invoke(Object obj, Object obj2) {
        SheetStateCoroutine sheetStateCoroutine = (SheetStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = Unit.INSTANCE;
        sheetStateCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.unwrap(obj);
        // Example: a target of HALF_EXPANDED leaves isExpandedState false, while any other target
        // sets it true.
        this.isExpandedState.setValue(Boolean.valueOf(this.sheetValue != OverlayVisibility.HALF_EXPANDED));
        MutableState mutableState = this.isHiddenState;
        Boolean isHiddenFor = BottomSheetComponent.isHiddenFor(this.sheetValue);
        // isHiddenFor decides the hidden flag, and its Boolean is stored without change.
        mutableState.setValue(isHiddenFor);
        // The launched job is neither kept nor joined, so a caller cannot wait for the sheet to
        // finish; only the two flags are settled when this body ends.
        CoroutineLauncher.launch(this.scope, null, null, new SheetHideContinuation(this.sheetValue, sheetState, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * The expanded state must come before the hidden state; swapping them would write each flag
     * into the other's state.
     */
    public SheetStateCoroutine(OverlayVisibility overlayVisibility, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, ModalBottomSheetState sheetState, Continuation continuation2) {
        super(2, continuation2);
        this.sheetValue = overlayVisibility;
        this.scope = coroutineScope;
        this.isExpandedState = mutableState;
        this.isHiddenState = mutableState2;
        this.sheetState = sheetState;
    }
}
