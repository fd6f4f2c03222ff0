/*
 * Holds the suspended state of PlayerManager.loadAndPrepare, with fields for a manager and a
 * VideoState. On resumption it saves the result, sets label's sign bit, and re-enters
 * loadAndPrepare with itself and three null arguments.
 */
package app.ui3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollStateContinuation extends ContinuationImpl {
    public final PlayerManager this$0;
    public Object result;
    public int label;
    public PlayerManager manager;
    public VideoState state;

    public ScrollStateContinuation(PlayerManager playerManager, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playerManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAndPrepare(null, null, null, this);
    }
}
