/*
 * A suspend lambda run on a CoroutineScope. It passes the repository's items, together with
 * CancelAndWrapFunction.CANCEL_SCHEDULE, to t_2.y, then finishes with Unit without suspending.
 */
package app.schedule;

import app.support.ResultUnwrapper;
import im.t_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScheduleCancelLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ ScheduleRepository this$0;

    public ScheduleCancelLambda(ScheduleRepository scheduleRepository, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = scheduleRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ScheduleCancelLambda(this.this$0, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast so that create can be called, and it plays no part in
        // the body.
        ScheduleCancelLambda scheduleCancelLambda = (ScheduleCancelLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        // invokeSuspend always returns Unit here, so discarding its result and returning Unit
        // directly gives the same value.
        scheduleCancelLambda.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is passed to ResultUnwrapper.throwOnFailure before anything touches
        // items.
        ResultUnwrapper.throwOnFailure(obj);
        t_2.y(this.this$0.items, CancelAndWrapFunction.CANCEL_SCHEDULE);
        return Unit.INSTANCE;
    }
}
