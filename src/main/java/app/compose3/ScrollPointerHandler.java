/*
 * Stateless pointer-input handler, shared through the instance singleton. It delegates to X1_2.e
 * with a ReducerLambda(23) callback. When that call suspends it passes COROUTINE_SUSPENDED back
 * up; otherwise it returns Unit.
 */
package app.compose3;

import androidx.compose.foundation.gestures.X1_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import shop.ReducerLambda;

public final class ScrollPointerHandler implements PointerInputEventHandler {
    public static final ScrollPointerHandler instance = new ScrollPointerHandler();

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerScope, kotlin.coroutines.Continuation continuation) {
        Object result = X1_2.e(pointerScope, null, new ReducerLambda(23), continuation, 7);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
