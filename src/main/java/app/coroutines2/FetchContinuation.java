/*
 * Resume state for fetchProductsForItems: on resume, it saves the value, sets the top bit of
 * stateLabel and calls fetchProductsForItems again with a null first argument and itself.
 */
package app.coroutines2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int stateLabel;
    public final StoryTellingRepository owner;

    public FetchContinuation(StoryTellingRepository storyTellingRepository,
            ContinuationImpl continuation) {
        super(continuation);
        this.owner = storyTellingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.fetchProductsForItems(null, this);
    }
}
