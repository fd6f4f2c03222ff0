/*
 * A two-argument suspend lambda that returns its Boolean argument unchanged and boxed. create
 * copies the Boolean into Z$0 on a fresh instance, and invokeSuspend returns it without ever
 * suspending.
 */
package app.schedule;

import app.support.ResultUnwrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EnabledLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean Z$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        EnabledLambda enabledLambda = new EnabledLambda(2, continuation2);
        enabledLambda.Z$0 = ((Boolean) obj).booleanValue();
        return enabledLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        // A first argument that is not a Boolean fails the cast before any coroutine work starts,
        // and the second argument must be the caller's Continuation.
        return ((EnabledLambda) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to ResultUnwrapper.throwOnFailure before Z$0 is read, and is not
        // used otherwise.
        ResultUnwrapper.throwOnFailure(obj);
        return Boolean.valueOf(this.Z$0);
    }

    public EnabledLambda(int i, Continuation continuation2) {
        super(i, continuation2);
    }
}
