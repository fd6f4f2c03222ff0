/*
 * Pointer input handler for the account details screen that hands gesture handling to X1_2.e with
 * an InputHandler built for the component; variant 0 uses InputHandler variant 6 and every other
 * variant uses 7.
 */
package app.ui4;

import androidx.compose.foundation.gestures.X1_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.account2.AccountDetailsComponent;
import app.account2.InputHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import pointer.PointerScope;

import kotlin.Unit;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int variant;
    public final AccountDetailsComponent component;

    public PointerInputHandler(AccountDetailsComponent accountDetailsComponent, int i) {
        this.variant = i;
        this.component = accountDetailsComponent;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, Continuation continuation) {
        int i = this.variant;
        AccountDetailsComponent accountDetailsComponent = this.component;
        switch (i) {
            case 0:
                Object gestureResult = X1_2.e(pointerScope, null, new InputHandler(accountDetailsComponent, 6), continuation, 7);
                // A COROUTINE_SUSPENDED result is returned as is so the caller suspends; any other
                // result is replaced by Unit, so the handler never exposes the call's own value.
                if (gestureResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return gestureResult;
            default:
                // Mirrors branch 0 apart from the InputHandler variant.
                Object secondGestureResult = X1_2.e(pointerScope, null, new InputHandler(accountDetailsComponent, 7), continuation, 7);
                if (secondGestureResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return secondGestureResult;
        }
    }
}
