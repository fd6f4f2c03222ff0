/*
 * Coroutine body that brings two Boolean states in line with a target OverlayVisibility, then
 * starts a separate coroutine to move a material3 SheetState. invoke makes a copy through create,
 * which ignores the CoroutineScope it is given, and runs its body at once. The body does not
 * suspend, so both states are written before invoke returns. The sheet move runs later in scope,
 * not inside this body.
 */
package app.compose3;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import app.support.BottomSheetComponent;
import app.support.ResultUnwrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SheetSettleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState isExpandedState;

    public final MutableState isHiddenState;

    public final CoroutineScope scope;

    public final OverlayVisibility sheetValue;

    public final SheetState sheetState;

    public final Continuation create(Object obj, Continuation continuation2) {
        return new SheetSettleCoroutine(this.sheetValue, this.scope, this.isExpandedState, this.isHiddenState, this.sheetState, continuation2);
    }

    public final Object invoke(Object obj, Object obj2) {
        SheetSettleCoroutine sheetSettleCoroutine = (SheetSettleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = Unit.INSTANCE;
        sheetSettleCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.unwrap(obj);
        // Example: a target of HALF_EXPANDED writes false; any other value writes true.
        this.isExpandedState.setValue(Boolean.valueOf(this.sheetValue != OverlayVisibility.HALF_EXPANDED));
        MutableState mutableState = this.isHiddenState;
        // Whatever isHiddenFor returns for this target is stored unchanged.
        Boolean isHiddenFor = BottomSheetComponent.isHiddenFor(this.sheetValue);
        mutableState.setValue(isHiddenFor);
        // The launched job is neither kept nor awaited, so the states above already show the
        // target while the sheet may still be moving.
        CoroutineLauncher.launch(this.scope, null, null, new SheetExpandContinuation(this.sheetValue, sheetState, null), 3);
        return Unit.INSTANCE;
    }

    /**
     * Argument order is the target value, the scope, the expanded state, the hidden state and then
     * the sheet; create passes them back in that order.
     */
    public SheetSettleCoroutine(OverlayVisibility overlayVisibility, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, SheetState sheetState, Continuation continuation2) {
        super(2, continuation2);
        this.sheetValue = overlayVisibility;
        this.scope = coroutineScope;
        this.isExpandedState = mutableState;
        this.isHiddenState = mutableState2;
        this.sheetState = sheetState;
    }
}
