/*
 * A Function1 that receives a Continuation and runs an AutomationStoreSession batch over a fixed
 * list. Selector 0 hands the list to RetryRunner.runChunked with a ScheduleBatchLambda. Any other
 * value hands it to mapChunked with a ScheduleCountLambda.
 */
package app.schedule;

import batch.RetryRunner;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class ScheduleRunner implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final AutomationStoreSession this$0;
    public final List values;

    public ScheduleRunner(AutomationStoreSession automationStoreSession, List list, int i) {
        this.$r8$classId = i;
        this.this$0 = automationStoreSession;
        this.values = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        Continuation continuation2 = (Continuation) obj;
        List list = this.values;
        switch (i) {
            case 0:
                ScheduleBatchLambda scheduleBatchLambda = new ScheduleBatchLambda(this.this$0, null);
                // 999 matches SQLite's default limit on bound variables per statement
                Object batchResult = RetryRunner.INSTANCE.runChunked(999, list, scheduleBatchLambda, continuation2);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object obj2 = Unit.INSTANCE;
                // Any outcome of runChunked other than suspension is replaced by Unit, so this
                // path yields only Unit or COROUTINE_SUSPENDED.
                if (batchResult != coroutineSingletons) {
                    batchResult = obj2;
                }
                if (batchResult == coroutineSingletons) {
                    return batchResult;
                }
                return obj2;
            default:
                AutomationStoreSession automationStoreSession = this.this$0;
                // getClass() throws a NullPointerException if the session is null, before
                // ScheduleCountLambda captures it.
                automationStoreSession.getClass();
                // Unlike path 0, this path returns mapChunked's result as is, so its value reaches
                // the caller.
                return RetryRunner.INSTANCE.mapChunked(list, new ScheduleCountLambda(automationStoreSession, null), continuation2);
        }
    }
}
