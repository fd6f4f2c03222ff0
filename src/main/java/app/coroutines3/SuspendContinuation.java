/*
 * Continuation holding the suspended state of PointHistoryRepository.loadPointsPage; its fields
 * keep locals across suspension, and invokeSuspend resumes that method with this object.
 */
package app.coroutines3;

import app.rewards.history.PageHandle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public PointHistoryRepository handler;
    public PageHandle session;
    public int state;
    public final PointHistoryRepository outer;

    public SuspendContinuation(PointHistoryRepository pointHistoryRepository, ContinuationImpl continuation) {
        super(continuation);
        this.outer = pointHistoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its low bits as the resume point, then
        // re-enters loadPointsPage.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadPointsPage(null, this);
    }
}
