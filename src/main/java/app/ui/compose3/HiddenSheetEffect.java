/*
 * A coroutine body that reads a modal bottom sheet's current value once per launch. When the sheet
 * is Hidden, it runs the ScreenAction stored in a ComponentDelegate's state field. create rebuilds
 * the effect with the same sheet state and delegate for each continuation. invoke executes it
 * immediately and returns Unit.
 */
package app.ui.compose3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.torrebex.DismissType;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import app.navigation.ComponentDelegate;
import app.root.ScreenAction;
import kotlinx.coroutines.CoroutineScope;
import app.support.ResultUnwrapper;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.O0_2;

public final class HiddenSheetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComponentDelegate owner;
    public final ModalBottomSheetState sheetState;

    public HiddenSheetEffect(ModalBottomSheetState sheetState, ComponentDelegate componentDelegate, Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
        this.owner = componentDelegate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HiddenSheetEffect(this.sheetState, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HiddenSheetEffect hiddenSheetEffect = (HiddenSheetEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        hiddenSheetEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        // Any value other than Hidden skips the action. The delegate's state must hold a
        // ScreenAction, otherwise the cast throws. A failure carried in the resume value is
        // rethrown before the check.
        if (this.sheetState.getCurrentValue() == O0_2.Hidden) {
            DismissType dismissType = DismissType.ContinueAsGuest;
            ((ScreenAction) this.owner.state).invoke();
        }
        return Unit.INSTANCE;
    }
}
