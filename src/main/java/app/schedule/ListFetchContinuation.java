/*
 * Holds the state of SchedulerUtils.fetchList while it is suspended: the Function2 action, a List
 * and an extra slot, result2.
 */
package app.schedule;

import app.util.SchedulerUtils;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ListFetchContinuation extends ContinuationImpl {
    public Function2 action;
    public List result;
    public Object result2;
    public Object value;
    public int label;

    public ListFetchContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes into `value`, not into `result`. The high bit of label then tells
        // fetchList that this is a resume.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return SchedulerUtils.fetchList(null, null, null, this);
    }
}
