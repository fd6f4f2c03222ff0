/*
 * A suspend lambda over a ScrollScope whose body only checks the resumed result and returns Unit.
 * create ignores the passed value and builds a new arity-2 instance for the given continuation.
 * invoke creates that instance and runs its body straight away, and the body never suspends.
 */
package app.home.compose;

import androidx.compose.foundation.gestures.ScrollScope;

import app.support.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EmptySuspendEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The constructor accepts any arity, but create always passes 2, matching the two arguments of
     * invoke.
     */
    public EmptySuspendEffect(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        EmptySuspendEffect effect = new EmptySuspendEffect(2, completion);
        return effect;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((EmptySuspendEffect) this.create((ScrollScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        return Unit.INSTANCE;
    }
}
