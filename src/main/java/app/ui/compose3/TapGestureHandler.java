/*
 * A stateless pointer-input handler, shared through INSTANCE. It passes the pointer scope, a
 * ReducerLambda built with 23, the continuation and 7 to X1_2.e.
 */
package app.ui.compose3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import shop.ReducerLambda;

import androidx.compose.foundation.gestures.X1_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class TapGestureHandler implements PointerInputEventHandler {
    public static final TapGestureHandler INSTANCE = new TapGestureHandler();

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        Object objE = X1_2.e(pointerScope, null, new ReducerLambda(23), continuation, 7);
        // Returns the suspended marker unchanged so the caller suspends; any other result becomes
        // Unit.
        return objE == CoroutineSingletons.COROUTINE_SUSPENDED ? objE : Unit.INSTANCE;
    }
}
