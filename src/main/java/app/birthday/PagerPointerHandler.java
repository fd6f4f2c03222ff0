/*
 * Pointer input handler that passes the input scope and a PagerPointerScope, built from the index,
 * a coroutine scope and the PagerState, to the suspending call X1_2.e, along with the
 * continuation.
 */
package app.birthday;

import androidx.compose.foundation.gestures.X1_2;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import functions.PagerPointerScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PagerPointerHandler implements PointerInputEventHandler {
    public final CoroutineScope handler;
    public final PagerState state;
    public final int index;

    public PagerPointerHandler(int i, CoroutineScope coroutineScope, PagerState pagerState) {
        this.handler = coroutineScope;
        this.state = pagerState;
        this.index = i;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation frame) {
        PagerState pagerState = this.state;
        int i = this.index;
        CoroutineScope coroutineScope = this.handler;
        Object result = X1_2.e(pointerInputScope, null, new PagerPointerScope(i, coroutineScope, pagerState), frame, 7);
        // Returning COROUTINE_SUSPENDED lets the caller suspend until the call resumes; any other
        // result means it finished at once, and Unit is returned in its place.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
