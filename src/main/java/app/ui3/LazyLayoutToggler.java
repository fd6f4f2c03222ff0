/*
 * A coroutine body that keeps a PinnableContainer pin in step with a boolean. When the condition
 * is true, it pins and stores the handle in the activator state; when false, it releases the
 * stored handle and clears that state. Each outcome is reported to the function held in the
 * callback state as Right(TRUE), Right(FALSE) or Left(exception).
 */
package app.ui3;

import androidx.compose.ui.layout.PinnableContainer;
import androidx.compose.runtime.MutableState;
import app.store.Left;
import app.store.Right;
import app.support.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LazyLayoutToggler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $callbackState;
    public final boolean $condition;
    public final MutableState $lazyLayoutActivatorState;
    public final PinnableContainer $manager;

    public LazyLayoutToggler(boolean z, PinnableContainer manager, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$condition = z;
        this.$manager = manager;
        this.$lazyLayoutActivatorState = mutableState;
        this.$callbackState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LazyLayoutToggler(this.$condition, this.$manager, this.$lazyLayoutActivatorState, this.$callbackState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LazyLayoutToggler toggler = (LazyLayoutToggler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned; the body never suspends.
        toggler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        PinnableContainer.PinnedHandle pinned = null;
        boolean condition = this.$condition;
        // A stored handle blocks a second pin. Example: true with an empty state pins; true again
        // with a handle stored skips both branches and changes nothing.
        if (condition && this.$lazyLayoutActivatorState.getValue() == null) {
            try {
                PinnableContainer manager = this.$manager;
                PinnableContainer.PinnedHandle handle = manager.pin();
                ((Function1) this.$callbackState.getValue()).invoke(new Right(Boolean.TRUE));
                // Assigned only after the callback returns, so if pin or the callback throws, null
                // is what gets stored below.
                pinned = handle;
            } catch (Exception e) {
                ((Function1) this.$callbackState.getValue()).invoke(new Left(e));
            }
            this.$lazyLayoutActivatorState.setValue(pinned);
        } else if (!condition && this.$lazyLayoutActivatorState.getValue() != null) {
            try {
                PinnableContainer.PinnedHandle value = (PinnableContainer.PinnedHandle) this.$lazyLayoutActivatorState.getValue();
                if (value != null) {
                    value.release();
                    ((Function1) this.$callbackState.getValue()).invoke(new Right(Boolean.FALSE));
                }
            } catch (Exception e2) {
                ((Function1) this.$callbackState.getValue()).invoke(new Left(e2));
            }
            // Cleared whether release succeeded or threw, so the next true condition pins afresh.
            this.$lazyLayoutActivatorState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
