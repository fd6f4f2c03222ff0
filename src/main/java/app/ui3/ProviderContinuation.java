/*
 * Holds the suspended state of PlayerSingleton.fetchOrDefault. On resumption it saves the result,
 * sets label's sign bit to mark a resumed call, and re-enters fetchOrDefault with itself.
 */
package app.ui3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderContinuation extends ContinuationImpl {
    public final PlayerSingleton this$0;
    public Object result;
    public int label;
    public PlayerSingleton singleton;

    public ProviderContinuation(PlayerSingleton playerSingleton, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playerSingleton;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchOrDefault(this);
    }
}
