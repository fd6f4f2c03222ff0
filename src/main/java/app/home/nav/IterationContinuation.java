/*
 * Saved suspension state for BottomNavRepository.loadTopOffersBackgrounds, including a loop
 * position: on resume it records the value, flags label and re-enters that method with null as its
 * first argument and itself.
 */
package app.home.nav;

import java.util.Collection;
import java.util.Iterator;

public final class IterationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Not set here; together with items, keeps an in-progress iteration across a suspension so the
     * loop can go on from the same position.
     */
    public Iterator iterator;
    public int label;
    public final BottomNavRepository owner;
    public Object result;
    public Collection items;
    public BottomNavRepository state;

    public IterationContinuation(BottomNavRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark as resumed so the suspend function continues from the saved label
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadTopOffersBackgrounds(null, this);
    }
}
