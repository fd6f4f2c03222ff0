/*
 * Continuation for ShopTabLoader.loadShopTab. When resumed, it saves the value in input, sets the
 * top bit of stateBits and calls loadShopTab again with two null arguments.
 */
package app.sync.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public final ShopTabLoader owner;
    public int stateBits;
    public Object input;
    public Object result;

    public ReadContinuation(ShopTabLoader shopTabLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = shopTabLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.loadShopTab(null, null, this);
    }
}
