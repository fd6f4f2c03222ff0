/*
 * Holds the state of a suspended ConsentConfigLoader.loadConfig call, keeping a Schedule in L$0
 * and the resume value. When resumed, it calls loadConfig again with itself.
 */
package app.schedule;

import consent.ConsentConfigLoader;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public Schedule L$0;
    public Object result;
    public int label;
    public final /* synthetic */ ConsentConfigLoader this$0;

    public ConfigLoadContinuation(ConsentConfigLoader consentConfigLoader, ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = consentConfigLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label lets loadConfig tell that this frame is being resumed rather than
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadConfig(null, this);
    }
}
