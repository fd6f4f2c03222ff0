/*
 * A two-argument suspend lambda that tests a Snapshot against a fixed date; create binds the
 * snapshot to a new copy, invoke runs that copy at once, and the check never suspends.
 */
package auth.state;

import app.support.ResultUnwrapper;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ExpiryCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object snapshot;
    public final long $dateMs;

    public ExpiryCheck(long j, Continuation continuation) {
        super(2, continuation);
        this.$dateMs = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ExpiryCheck expiryCheck = new ExpiryCheck(this.$dateMs, continuation);
        expiryCheck.snapshot = obj;
        return expiryCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each snapshot apart; Unit is only the start value handed
        // to invokeSuspend.
        return ((ExpiryCheck) create((Snapshot) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure.
        ResultUnwrapper.throwOnFailure(obj);
        // True when the snapshot is valid and not older than the given date.
        Snapshot snapshot = (Snapshot) this.snapshot;
        // With a date of 1000, a valid snapshot dated 1000 gives true, and one dated 999 gives
        // false.
        return Boolean.valueOf(snapshot.valid && snapshot.dateMs >= this.$dateMs);
    }
}
