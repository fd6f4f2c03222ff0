/*
 * Resume state for loadLandingPage: on resume, it saves the value in result, sets the top bit of
 * stateLabel and calls loadLandingPage again with a null first argument and itself.
 */
package app.coroutines2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectContinuation extends ContinuationImpl {
    public StoryTellingRepository repository;
    public Object result;
    public int stateLabel;
    public final StoryTellingRepository owner;

    public SelectContinuation(StoryTellingRepository storyTellingRepository,
            ContinuationImpl continuation) {
        super(continuation);
        this.owner = storyTellingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateLabel |= Integer.MIN_VALUE;
        return owner.loadLandingPage(null, this);
    }
}
