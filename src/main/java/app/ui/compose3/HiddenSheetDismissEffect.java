/*
 * A coroutine body that checks a modal bottom sheet once per launch. If the sheet is hidden, it
 * invokes the stateHolder of a DelegatingStoreLocatorComponent. create copies the sheet state and
 * owner into a new instance tied to the given continuation. invoke runs that instance's
 * invokeSuspend right away and returns Unit.
 */
package app.ui.compose3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.support.ResultUnwrapper;
import shop.DelegatingStoreLocatorComponent;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.O0_2;

public final class HiddenSheetDismissEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DelegatingStoreLocatorComponent owner;
    public final ModalBottomSheetState sheetState;

    public HiddenSheetDismissEffect(ModalBottomSheetState sheetState, DelegatingStoreLocatorComponent delegatingStoreLocatorComponent, Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
        this.owner = delegatingStoreLocatorComponent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HiddenSheetDismissEffect(this.sheetState, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HiddenSheetDismissEffect hiddenSheetDismissEffect = (HiddenSheetDismissEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        hiddenSheetDismissEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        // The check reads currentValue a single time. Any value other than Hidden leaves the owner
        // untouched. A failure carried in the resume value is rethrown by throwOnFailure before
        // this comparison.
        if (this.sheetState.getCurrentValue() == O0_2.Hidden) {
            this.owner.stateHolder.invoke();
        }
        return Unit.INSTANCE;
    }
}
