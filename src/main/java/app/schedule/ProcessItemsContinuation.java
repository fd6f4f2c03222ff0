/*
 * Holds the state of a suspended EventCollector.processItems call, keeping a Migrator, an Iterator
 * and a ScheduleItem in L$0 to L$2. On resume, it stores the value, flags label's high bit and
 * calls processItems again with itself.
 */
package app.schedule;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessItemsContinuation extends ContinuationImpl {
    public Migrator L$0;
    public Iterator L$1;
    public ScheduleItem L$2;
    public Object result;
    public int label;
    public final /* synthetic */ EventCollector this$0;

    public ProcessItemsContinuation(EventCollector eventCollector, Continuation continuation2) {
        super(continuation2);
        this.this$0 = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.processItems(null, this);
    }
}
