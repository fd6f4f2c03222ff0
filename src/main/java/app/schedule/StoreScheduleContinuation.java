/*
 * Holds the state of AutomationStore.u, keeping two Strings in L$0 and L$1 while it is suspended.
 * Resuming stores the value, flags the high bit of label and calls u again with the store and this
 * frame.
 */
package app.schedule;

import com.urbanairship.automation.engine.AutomationStore;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreScheduleContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public Object result;
    public int label;
    public final /* synthetic */ AutomationStore this$0;

    public StoreScheduleContinuation(AutomationStore automationStore, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = automationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AutomationStore.u(this.this$0, null, null, this);
    }
}
