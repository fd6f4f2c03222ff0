/*
 * Continuation for ShopTabLoader.loadPromotionBackgrounds. invokeSuspend records the resumed
 * value, sets the top bit of stateBits and calls the method again on the owner with this
 * continuation. Its Collection and Iterator fields leave room for iteration state.
 */
package app.sync.flow;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IterateContinuation extends ContinuationImpl {
    public final ShopTabLoader owner;
    public int stateBits;
    public Object input;
    public ShopTabLoader source;
    public Collection collection;
    public Iterator iterator;

    public IterateContinuation(ShopTabLoader shopTabLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = shopTabLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // The first argument is null; the call is carried by this continuation instead.
        return this.owner.loadPromotionBackgrounds(null, this);
    }
}
