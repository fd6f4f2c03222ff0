/*
 * Three-argument coroutine body that combines two Boolean flags into one. invoke unboxes both
 * flags into a fresh instance that keeps the same requireFirst setting and runs it at once.
 */
package app.sync2;

import app.support.ResultUnwrapper;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class CombineContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean first;
    public boolean second;
    public final boolean requireFirst;

    public CombineContinuation(boolean z, kotlin.coroutines.Continuation continuation2) {
        super(3, continuation2);
        this.requireFirst = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null flag fails the unboxing with NullPointerException, and a non-Boolean fails the
        // cast with ClassCastException.
        boolean firstValue = ((Boolean) obj).booleanValue();
        boolean secondValue = ((Boolean) obj2).booleanValue();
        CombineContinuation combineContinuation = new CombineContinuation(this.requireFirst, (kotlin.coroutines.Continuation) obj3);
        combineContinuation.first = firstValue;
        combineContinuation.second = secondValue;
        return combineContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwFailure(obj);
        boolean z = this.first;
        // The second flag is always required, and the first only when requireFirst is set. With
        // first false and second true, the result is false if requireFirst is set and true if it
        // is not.
        return Boolean.valueOf((!this.requireFirst || z) && this.second);
    }
}
