/*
 * Stateless pointer-input handler, shared through one instance, that passes the scope, a
 * ReducerLambda built with 23 and the continuation to X1_2.e.
 */
package app.ui.compose4;

import shop.ReducerLambda;

import androidx.compose.ui.input.pointer.PointerInputScope;

import androidx.compose.foundation.gestures.X1_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;

public final class PointerTapHandler implements PointerInputEventHandler {
    public static final PointerTapHandler instance = new PointerTapHandler();

    @Override
    public final Object invoke(PointerInputScope scope, kotlin.coroutines.Continuation continuation) {
        Object result = X1_2.e(scope, null, new ReducerLambda(23), continuation, 7);
        // The suspension marker is returned as is so that the caller stays suspended; any other
        // result is reported as Unit.
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
