/*
 * Holds the state of AutomationStore.s. When resumed, it records the incoming value, marks label
 * as a resume with Integer.MIN_VALUE, and calls s again with the store, a null argument and
 * itself.
 */
package app.schedule;

import com.urbanairship.automation.engine.AutomationStore;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreSessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ AutomationStore this$0;

    public StoreSessionContinuation(AutomationStore automationStore, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = automationStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AutomationStore.s(this.this$0, null, this);
    }
}
