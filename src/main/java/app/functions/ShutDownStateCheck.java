/*
 * Suspend lambda that checks whether a RecomposerState is ShutDown and returns a boxed Boolean
 * without suspending. invoke builds a fresh instance through create, stores the state argument in
 * it, and runs invokeSuspend on that new instance immediately. The receiver's own state field is
 * therefore never read.
 */
package app.functions;

import kotlin.Unit;

public final class ShutDownStateCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object state;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ShutDownStateCheck suspendLambda = new ShutDownStateCheck(2, continuation);
        suspendLambda.state = obj;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a RecomposerState, or this cast throws ClassCastException.
        return ((ShutDownStateCheck) create((RecomposerState) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Jf.P2_2.f(obj);
        Object obj2 = (RecomposerState) this.state;
        // Returns true only for ShutDown, so a null state yields false.
        return Boolean.valueOf(obj2 == RecomposerState.ShutDown);
    }

    public ShutDownStateCheck(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
