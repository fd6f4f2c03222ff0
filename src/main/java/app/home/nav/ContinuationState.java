/*
 * Saved suspension state for BottomNavRepository.loadBottomNavigation: on resume it records the
 * value in result, flags label and re-enters loadBottomNavigation with itself so work continues
 * from the saved step.
 */
package app.home.nav;

import api.model.ApiResponse;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Not set here; a slot that carries an ApiResponse across a suspension so it is still there
     * after resumption.
     */
    public ApiResponse flow;
    public int label;
    public final BottomNavRepository owner;
    public Object result;
    public BottomNavRepository state;

    public ContinuationState(BottomNavRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark as resumed so the suspend function continues from the saved label
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadBottomNavigation(this);
    }
}
